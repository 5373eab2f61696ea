package exceptions

import androidx.annotation.StringRes

/** An order that cannot be sent as it is; [resId] is the string that says why. */
class OrderDataFormatException(@StringRes val resId: Int) : Exception()
