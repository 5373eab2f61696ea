/*
 * Lists the possible outcomes of a call, each paired with a numeric result code and an Android
 * string resource for its display label.
 */
package app.calls;

import lt.evtaro.dagosmanager.R;

public enum CallResult {
    CONNECTED(2, "OK", R.string.type_call_result_answered),
    NOT_ANSWERED(3, "NEA", R.string.type_call_result_not_connected),
    NO_OUT_OF_SERVICE_RANGE(4, "NRZ", R.string.type_call_result_no_out_of_service_range),
    NO_DOES_NOT_EXIST(5, "NEE", R.string.type_call_result_no_doesnt_exist),
    BUSY(6, "BUSY", R.string.type_call_result_busy),
    UNKNOWN(-1, "ERR", R.string.type_call_result_unknown);

    /**
     * Numeric outcome code: 2 to 6 for the known outcomes, -1 for UNKNOWN.
     */
    private final int result;
    /**
     * String resource id of the label shown for this outcome.
     */
    private final int nameResId;

    CallResult(int result, String desc, int nameResId ) {
        this.result = result;
        this.nameResId = nameResId;
    }

    public final int getNameResId() {
        return nameResId;
    }

    public final int getResult() {
        return result;
    }
}
