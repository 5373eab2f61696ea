package util

import java.math.BigDecimal
import java.math.RoundingMode

/** Number formatting of the list rows. */
object StringUtils {
    /**
     * [value] rounded half up to [decimals] places, trailing zeros dropped and never in exponent
     * form: 12.50 gives "12.5", 100.0 gives "100", 0.0 gives "0".
     */
    @JvmStatic
    fun formatDecimal(value: Double, decimals: Int): String =
        if (value == 0.0) BigDecimal.ZERO.toPlainString()
        else BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
