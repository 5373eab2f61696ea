/*
 * Tells an incoming call that was answered from one that was missed.
 */
package app.calls;

public enum IncomingCallType {
    INCOMING_ANSWERED,
    INCOMING_MISSED
}
