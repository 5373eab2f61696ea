package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base fragment whose view setup does nothing; subclasses override it to build their own content.
 */
open class ActivityFragment : Fragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    fun getActivityBase(): BaseActivity {
        // Throws ClassCastException when the host activity is not a BaseActivity.
        return d0() as BaseActivity
    }
}
