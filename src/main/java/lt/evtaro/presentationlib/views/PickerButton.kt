/*
 * A button that damps repeated taps. It stays its own click listener, runs the listener callers
 * set, and then disables itself for 500 ms unless forceDisable is true.
 */
package lt.evtaro.presentationlib.views

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton

public class PickerButton constructor(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs), View.OnClickListener {

    var forceDisable: Boolean = false

    var listener: View.OnClickListener? = null

    init {
        // Registers this view as the real listener, so every tap passes through onClick.
        super.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (listener != null) {
            listener!!.onClick(v)
        }
        if (!forceDisable) {
            isEnabled = false
            // A Handler with no argument uses the current thread's looper, here the UI thread that
            // delivered the click.
            Handler().postDelayed(object : Runnable {
                public override fun run() {
                    this@PickerButton.isEnabled = true
                }
            }, 500.toLong())
        }
    }

    public override fun setOnClickListener(l: OnClickListener?) {
        // Storing this view as the listener would make onClick call itself without end, so only
        // other listeners are kept; passing null clears the stored one.
        if (this !== l) {
            listener = l
        }
        super.setOnClickListener(this)
    }


}
