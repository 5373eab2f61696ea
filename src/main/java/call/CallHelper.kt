package call

import android.util.Log
import app.admin.CustomerCallUseCases
import app.calls.CallDirection
import app.calls.IncomingCallType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.call.CallLog
import java.text.SimpleDateFormat
import java.util.Calendar

class CallHelper(
        private val onCallSaved: (CallLog) -> Unit
): CallStateListener.CallStateCallback {

    private val scope = CoroutineScope(Dispatchers.Default)

    private var startJob: Job? = null
    private var endJob: Job? = null
    private var currentCall: CallLog? = null

    override fun onCallLogged(phoneNo: String, state: IncomingCallType) {
    }

    /**
     * Repeated start events are ignored while the previous initialisation is still running, so one
     * call yields one log entry.
     */
    override fun onCallStarted(phoneNo: String, direction: CallDirection) {
        if (startJob?.isActive == true) {
            return
        }
        startJob = scope.launch {
            Log.d("PhoneCallReceiver", "${direction.name}, PhoneNo: ${phoneNo}")
            currentCall = CustomerCallUseCases.initCall(phoneNo, direction.dir)
        }
    }

    /**
     * Repeated end events are ignored while the previous end handling is still running.
     */
    override fun onCallEnded(phoneNo: String) {
        if (endJob?.isActive == true) {
            return
        }
        endJob = scope.launch {
            // wait until the started call has been registered
            while (startJob?.isActive == true) {
                delay(100)
            }
            currentCall?.also { call ->
                val sdf = SimpleDateFormat("yyyyMMddHHmmssSSS")
                val calendar = Calendar.getInstance()
                val time = calendar.time
                call.endTime = sdf.format(time)
                DgsDatabase.getAppDatabase().getBranchDao().updateCallLog(call)

                // Runs on a Dispatchers.Default thread, not the main thread.
                onCallSaved(call)
            }
            Log.d("PhoneCallReceiver", "CALL_ENDED, PhoneNo: ${phoneNo}")
        }
    }
}
