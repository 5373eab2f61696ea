/*
 * Card for one sync job picked out by statusKey, which must be set before either update call.
 * updateSyncAnimation spins the status icon while the job's entry in the running map is true.
 * updateLastSync shows the end time of the first matching work status and tints the icon by its
 * outcome.
 */
package lt.evtaro.presentationlib.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ui.binding.SyncCardBaseBinding as ViewSyncStatusBinding
import lt.evtaro.dagosmanager.R
import app.util.DateFormatType
import app.util.DateUtils
import app.work.WorkStatus

class SyncStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    @JvmField var statusKey: String? = null

    val binding: ViewSyncStatusBinding =
        ViewSyncStatusBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    fun updateSyncAnimation(syncStatus: Map<String, Boolean>?) {
        // Only an explicit true spins the icon; false, a null map or a missing key stop any
        // running animation.
        when(syncStatus?.get(statusKey)) {
            true -> {
                // Rotates 360 to 0 degrees about the view centre, one turn per second, repeating
                // until cleared; each true call starts a fresh animation.
                val rotateAnimation = RotateAnimation(
                    360f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    duration = 1000
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.RESTART
                    interpolator = LinearInterpolator()
                }

                binding.ivSyncStatus.startAnimation(rotateAnimation)
            }
            else -> {
                binding.ivSyncStatus.clearAnimation()
            }
        }
    }

    fun updateLastSync(workStatuses: List<WorkStatus>?) {
        // Only the first status whose tag equals statusKey is used.
        val workStatus = workStatuses?.filter { it.workTag == statusKey }
            ?.getOrNull(0)

        binding.txtLastSyncDate.text = DateUtils.INSTANCE.formatDateString(
            workStatus?.endTime,
            DateFormatType.FULL
        )

        // Green for success, red for failure, light gray when no status carries this key.
        val iconTintResource = when {
            workStatus != null && workStatus.isSuccess -> R.color.color_pastel_green
            workStatus != null && !workStatus.isSuccess -> R.color.color_pastel_red
            else -> R.color.color_gray_light
        }
        binding.ivSyncStatus.setColorFilter(ContextCompat.getColor(binding.ivSyncStatus.context, iconTintResource))
    }

    fun setNameResource(resId: Int) {
        binding.txtName.text = context.getString(resId)
    }
}
