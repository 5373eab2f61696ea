/*
 * Shows the call form for one call log. Inside mainScope it reads the Long "inner_id" extra and
 * loads the matching call through the database's branch DAO. It then puts CallLogFormFragment into
 * fragment_container, with that call as the fragment's "item" argument. If the intent has no
 * extras bundle, the activity finishes at once.
 */
package lt.evtaro.customerlib.calls

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.room.Room
import calls.CallFormFragment as CallLogFormFragment
import customer.ActivityCallFormBinding
import kotlinx.coroutines.launch
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import app.ui.BaseActivity
import base.AppContextHolder

class CallFormActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCallFormBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        mainScope.launch {
            // Bundle.getLong returns 0 for a missing key, so only a missing bundle gives null
            // here. Extras without "inner_id" lead to a lookup of inner id 0.
            val innerId = intent.extras?.getLong("inner_id")
            if (innerId == null) {
                finish()
                return@launch
            }
            // The database is built lazily here when nothing has opened it yet; the null check
            // runs outside the lock, but DgsDatabase.getInstance builds it only once.
            if (DgsDatabase.instance == null) {
                synchronized(DgsDatabase::class) {
                    DgsDatabase.getInstance(AppContextHolder.context)
                }
            }
            val instance = DgsDatabase.instance!!
            val callDao = instance.getBranchDao()
            val call = callDao.getCallLogByInnerId(innerId)
            val fragment = CallLogFormFragment().apply {
                arguments = bundleOf("item" to call)
            }
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container, fragment, "tag_call_form")
                commit()
            }
        }
    }
}
