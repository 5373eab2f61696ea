package livedata

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.livedata.DataLoader

/** The screens' data source under the name its callers use; see [DataLoader]. */
open class LookupLiveData<T> @JvmOverloads constructor(
    loader: ((Bundle) -> LiveData<T>)? = null,
    apiCaller: (suspend (Bundle?) -> T?)? = null
) : DataLoader<T>(loader, apiCaller)
