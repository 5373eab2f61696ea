/*
 * Each refresh emits into the trigger, and switchMap asks the use case for a new LiveData with the
 * arguments current at that moment, so changed arguments take effect on the next refresh.
 */
package app.info

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.list.LiveDataViewModel
import app.state.Result

/**
 * Loads one item for an info screen through its use case with the screen's arguments.
 * [state] is the last load's result (loading, error or data), [item] the last item loaded,
 * which stays while a reload is under way. [refresh] loads again.
 */
class AppBarViewModel<T>(val useCase: LiveDataViewModel<T>, var arguments: Bundle?) : ViewModel() {

    /**
     * Because the trigger starts with a value, the first load begins as soon as state is observed.
     */
    private val refreshTrigger = MutableLiveData(Unit)

    @JvmField
    val state: LiveData<Result<T>> = refreshTrigger.switchMap { useCase.liveItems(arguments) }

    private val itemData = MutableLiveData<T>()

    @JvmField
    val item: LiveData<T> = itemData

    /** The item under the name some screens use for it. */
    @JvmField
    val liveData: LiveData<T> = itemData

    private val stateObserver = Observer<Result<T>> { result ->
        if (result is Result.Success) itemData.value = result.data
    }

    init {
        // Observing forever keeps the load running without any screen observer; onCleared removes
        // the observer so the chain does not outlive the view model.
        state.observeForever(stateObserver)
    }

    fun refresh() {
        refreshTrigger.value = Unit
    }

    override fun onCleared() {
        state.removeObserver(stateObserver)
    }
}
