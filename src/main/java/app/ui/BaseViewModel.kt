package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** Base of the screens' view models. */
abstract class BaseViewModel : ViewModel() {
    /** The coroutine scope of the view model: its work is cancelled when the view model is cleared. */
    val scope: CoroutineScope get() = viewModelScope
}
