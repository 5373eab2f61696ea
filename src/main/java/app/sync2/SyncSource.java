/*
 * Subclasses supply two suspend-style Kotlin functions, each taking a Continuation last: one
 * deletes by a list of Long ids, one returns every T.
 */
package app.sync2;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import lt.evtaro.datalib.models.dgs.ModelBase;

public abstract class SyncSource<T extends ModelBase> {
  public abstract Function2<List<Long>, Continuation<? super Unit>, Object> deleteByIds();

  public abstract Function1<Continuation<? super List<? extends T>>, Object> getAll();
}
