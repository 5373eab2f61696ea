/*
 * Exposes a subclass-built DataLoader as LiveData of Result. Each liveItems call runs createSource
 * again, and a null source throws.
 */
package app.list;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import app.data.BaseDao;
import app.livedata.DataLoader;

import app.state.Result;

import java.util.Objects;

public abstract class LiveDataViewModel<T> extends BaseDao {
    public abstract DataLoader<T> createSource();

    public LiveData<Result<T>> liveItems(Bundle bundle) {
        return Objects.requireNonNull(this.createSource()).asLiveData(bundle);
    }
}
