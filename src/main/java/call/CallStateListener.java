/*
 * Turns phone state changes into call events. It remembers the previous state so that it can tell
 * incoming from outgoing calls, and answered from missed ones. For example, RINGING, then OFFHOOK,
 * then IDLE gives started(INCOMING), logged(INCOMING_ANSWERED), ended. OFFHOOK, then IDLE gives
 * started(OUTGOING), ended.
 */
package call;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.calls.CallDirection;
import app.calls.IncomingCallType;

public final class CallStateListener extends PhoneStateListener {

    /**
     * Starts at 0, the value of CALL_STATE_IDLE, so an IDLE report before any call produces no
     * event.
     */
    public int lastState;
    public final CallStateCallback callback;

    public CallStateListener(CallStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        // A repeated state is ignored, so each transition raises its events once.
        if (state == lastState) {
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                callback.onCallStarted(phoneNumber, CallDirection.INCOMING);
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Answering raises only the logged event. onCallStarted was already sent while
                // ringing.
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    // Incoming call was answered
                    callback.onCallLogged(phoneNumber, IncomingCallType.INCOMING_ANSWERED);
                } else {
                    callback.onCallStarted(phoneNumber, CallDirection.OUTGOING);
                }
                break;

            case TelephonyManager.CALL_STATE_IDLE:
                // Going from ringing straight to idle means the call was never picked up, so it is
                // logged as missed before the end event.
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    callback.onCallLogged(phoneNumber, IncomingCallType.INCOMING_MISSED);
                }
                //Ended
                callback.onCallEnded(phoneNumber);
                break;
        }

        lastState = state;
    }

    public interface CallStateCallback {
        void onCallStarted(String number, CallDirection direction);

        void onCallEnded(String number);

        void onCallLogged(String phoneNumber, IncomingCallType callType);
    }
}
