/*
 * Adds to SyncSource an abstract lookup that takes a String and suspends until it produces a T.
 */
package app.sync2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import lt.evtaro.datalib.models.dgs.ModelBase;

public abstract class ModelBaseDao<T extends ModelBase> extends SyncSource<T> {
    public abstract Function2<String, Continuation<? super T>, Object> lookupFunction();
}
