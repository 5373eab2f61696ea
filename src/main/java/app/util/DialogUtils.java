/*
 * Shows alert dialogs whose message may be text, a string resource or an exception. The static
 * entry points all funnel into showDialog. showDialog turns the message into text and adds an OK
 * button only when a positive listener is given. It always adds a Cancel button, which cancels the
 * dialog unless a listener replaces that action. Nothing is shown when the context is null.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import androidx.appcompat.app.AlertDialog;

import base.AppContextHolder;
import errors.MessageException;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import lt.evtaro.dagosmanager.R;

public final class DialogUtils {

    public static final DialogUtils INSTANCE = new DialogUtils();

    // The listener arguments are ignored; bit 4 of mask selects the error title.
    public static void showDialogWithDefaults(DialogUtils dialogUtils, Context context, Object content, int title, OnClickListener positiveListener, OnClickListener negativeListener, int mask) {
        // Mask 28 is 16 + 8 + 4, so bit 4 is set and the passed title is replaced by the error
        // title. The other bits have no effect here.
        dialogUtils.showDialog(context, content, (mask & 4) != 0 ? R.string.title_error : title, null, null);
    }

    public final void showDialog(Context context, Object message, int title, OnClickListener positiveListener, OnClickListener negativeListener) {
        Intrinsics.checkNotNullParameter(message, "message");
        // A null context returns quietly. The message was null-checked just before, so a null
        // message still throws.
        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        String text;
        if (message instanceof String) {
            text = (String) message;
        } else if (message instanceof Integer) {
            // An Integer is read as a string resource id and resolved through the application
            // context, not the dialog's context.
            text = AppContextHolder.getAppContext().getString(((Number) message).intValue());
            Intrinsics.checkNotNullExpressionValue(text, "ApplicationBase.appContext.getString(any)");
        } else if (message instanceof Character) {
            text = message.toString();
        } else if (message instanceof MessageException) {
            // Checked ahead of the general Exception branch, so only its message text is shown; a
            // null message prints as "null".
            text = String.valueOf(((MessageException) message).getMessage());
        } else if (message instanceof Exception) {
            // Any other exception shows its full stack trace.
            text = ExceptionsKt.stackTraceToString((Exception) message);
        } else {
            // Any other type, such as a Long, shows the word Unknown.
            text = "Unknown";
        }
        builder.setMessage(text);

        // Without a positive listener, the dialog has no OK button.
        if (positiveListener != null) {
            builder.setPositiveButton(R.string.btn_ok, positiveListener);
        }

        if (negativeListener == null) {
            // The shared listener cancels the dialog, which also dismisses it.
            builder.setNegativeButton(R.string.btn_cancel, (OnClickListener) CancelClickListener.INSTANCE);
        } else {
            builder.setNegativeButton(R.string.btn_cancel, negativeListener);
        }

        builder.show();
    }

    /** Shows the message under the error title with only the cancel button. */
    public static void showDialog(Context context, Object message) {
        // Title 0 never shows, because mask 28 swaps in the error title. Both listeners are null,
        // so only Cancel appears.
        showDialogWithDefaults(INSTANCE, context, message, 0, null, null, 28);
    }

    /** Asks the question: OK runs onConfirm, Cancel (or backing out) runs onCancel. */
    public static void showConfirmDialog(Context context, Object message, int title, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        INSTANCE.showDialog(context, message, title,
                (dialog, which) -> onConfirm.invoke(),
                (dialog, which) -> {
                    // Dismisses the dialog before running onCancel.
                    dialog.dismiss();
                    onCancel.invoke();
                });
    }

    private static final class CancelClickListener implements OnClickListener {
        /**
         * The listener holds no state, so one shared instance serves every dialog.
         */
        public static final CancelClickListener INSTANCE = new CancelClickListener();

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.cancel();
        }
    }
}
