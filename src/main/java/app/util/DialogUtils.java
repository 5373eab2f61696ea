package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import androidx.appcompat.app.AlertController;

import base.AppContextHolder;
import app.error.AppException;

import kotlin.jvm.internal.Intrinsics;

import lt.evtaro.dagosmanager.R;

public final class DialogUtils {

    public static final DialogUtils INSTANCE = new DialogUtils();

    // The listener arguments are ignored; bit 4 of mask selects the error title.
    public static void showDialogWithDefaults(DialogUtils dialogUtils, Context context, Object content, int title, OnClickListener positiveListener, OnClickListener negativeListener, int mask) {
        // Bit 4 replaces the title with R.string.title_error; both listeners are dropped, so only
        // the default cancel button appears.
        dialogUtils.showDialog(context, content, (mask & 4) != 0 ? R.string.title_error : title, null, null);
    }

    public final void showDialog(Context context, Object message, int title, OnClickListener positiveListener, OnClickListener negativeListener) {
        Intrinsics.checkNotNullParameter(message, "message");
        // A null context shows nothing and returns quietly.
        if (context == null) {
            return;
        }

        androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(context);
        AlertController.b_2 params = builder.a;
        params.d = params.a.getText(title);
        String text;
        // Strings are shown as is, Integers as string resource IDs, and AppException by its
        // message, checked before the general Exception branch.
        if (message instanceof String) {
            text = (String) message;
        } else if (message instanceof Integer) {
            text = AppContextHolder.getInstance().getString(((Number) message).intValue());
            Intrinsics.checkNotNullExpressionValue(text, "ApplicationBase.appContext.getString(any)");
        } else if (message instanceof Character) {
            text = message.toString();
        } else if (message instanceof AppException) {
            text = String.valueOf(((AppException) message).getMessage());
        } else if (message instanceof Exception) {
            text = a.h_2.D((Exception) message);
        } else {
            // Any other message type is shown as "Unknown".
            text = "Unknown";
        }
        builder.a.f = text;

        // The OK button appears only when a positive listener is given.
        if (positiveListener != null) {
            builder.d(R.string.btn_ok, positiveListener);
        }

        // A cancel button is always added, defaulting to a listener that just cancels the dialog.
        if (negativeListener == null) {
            builder.b(R.string.btn_cancel, (OnClickListener) CancelClickListener.INSTANCE);
        } else {
            builder.b(R.string.btn_cancel, negativeListener);
        }

        builder.g();
    }

    private static final class CancelClickListener implements OnClickListener {
        public static final CancelClickListener INSTANCE = new CancelClickListener();

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.cancel();
        }
    }
}
