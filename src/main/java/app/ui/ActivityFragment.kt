/*
 * Base fragment with an empty onViewCreated that exposes the host activity as BaseActivity under
 * several aliases, all of which go through getActivityBase.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

open class ActivityFragment : Fragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    /** The host activity under the names the screens use for it. */
    val activityBase: BaseActivity @JvmName("activityBaseValue") get() = getActivityBase()
    val activityBase2: BaseActivity get() = getActivityBase()
    val mainActivity: BaseActivity get() = getActivityBase()
    val baseActivity: BaseActivity get() = getActivityBase()
    fun requireBaseActivity(): BaseActivity = getActivityBase()

    fun getActivityBase(): BaseActivity {
        // requireActivity throws if the fragment is detached, and the cast throws if the host is
        // not a BaseActivity.
        return requireActivity() as BaseActivity
    }
}
