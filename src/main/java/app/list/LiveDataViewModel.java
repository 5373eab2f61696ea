package app.list;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.i_2;

import app.data.BaseDao;
import app.livedata.DataLoader;
import app.dgs.livedata.ResultLiveDataCoroutine;

import app.state.Result;

import java.util.Objects;

import w8.l0_2;

public abstract class LiveDataViewModel<T> extends BaseDao {
    public abstract DataLoader<T> createSource();

    public LiveData<Result<T>> liveItems(Bundle bundle) {
        // The loader must be non-null; each call builds a new LiveData running the source with the
        // given bundle.
        return i_2.n0(l0_2.b, 0L, new ResultLiveDataCoroutine(Objects.requireNonNull(this.createSource()), bundle, null), 2);
    }
}
