/*
 * Infers whether the soft keyboard is shown by comparing the root view height with the bottom of
 * the visible window frame on each global layout pass. The answer goes into a LiveData that starts
 * as false.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardWatcher {
    public final MutableLiveData<Boolean> keyboardVisible = new MutableLiveData<>(Boolean.FALSE);

    public KeyboardWatcher(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            final View contentView;

            {
                this.contentView = view;
            }

            @Override
            public final void onGlobalLayout() {
                Rect visibleAreaRect = new Rect();
                contentView.getWindowVisibleDisplayFrame(visibleAreaRect);
                View rootView = contentView.getRootView();
                Intrinsics.checkNotNullExpressionValue(rootView, "contentView.rootView");
                int rootHeight = rootView.getHeight();
                // This is the height hidden below the visible frame. For example, a root height of
                // 2000 and a frame bottom of 1400 give 600, which is above the 300 threshold, so
                // the keyboard counts as shown.
                int keypadHeight = rootHeight - visibleAreaRect.bottom;
                // setValue must run on the main thread, which is where global layout callbacks
                // arrive.
                MutableLiveData<Boolean> visible = keyboardVisible;
                // The keyboard counts as shown when it hides more than 15% of the root view.
                visible.setValue(keypadHeight > rootHeight * 0.15d);
            }
        });
    }
}
