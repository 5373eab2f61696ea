/*
 * Vertical quantity editor made of an inflated text field between two buttons, with the field as
 * the only store of the value. Clicks parse the field, step the value by one in BigDecimal at four
 * decimals and write it back, and getQuantity reads the field and flags errors. setMaxQuantity
 * clears the field, so call setDefaultQuantity after it.
 */
package lt.evtaro.presentationlib.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import ui.binding.ButtonsBinding as ViewQuantityControlsBinding
import extensions.textValue
import java.math.BigDecimal
import java.math.RoundingMode
import lt.evtaro.dagosmanager.R

class QuantityControlsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), View.OnClickListener {

    /**
     * Caps only the increase button; typed values are never checked against it. Double.MAX_VALUE
     * means no cap.
     */
    private var maxQuantity: Double = Double.MAX_VALUE

    val binding: ViewQuantityControlsBinding =
        ViewQuantityControlsBinding.inflate(LayoutInflater.from(context))

    val quantityInput: EditText = binding.textInput.textInputEditText

    init {
        orientation = VERTICAL
        binding.leftButton.setOnClickListener(this)
        binding.rightButton.setOnClickListener(this)
        addView(binding.root)
    }

    // ********** Input helper properties **********
    fun getQuantity(): Double? {
        // Unparseable text becomes NaN and joins zero and negatives in the error branch: "abc",
        // "0" and "-2" all return null.
        val quantity = try { quantityInput.textValue().toDouble() } catch (e: Exception) { Double.NaN }

        return if (quantity.isNaN() || quantity <= 0) {
            binding.textInput.textInputLayout.error = context.getString(R.string.msg_required)
            null
        } else { quantity }
    }

    override fun onClick(view: View) {
        var quantity = try { quantityInput.textValue().toDouble() } catch (e: Exception) { Double.NaN }
        // Blank or unparseable text counts as 0, so the buttons still work on an empty field.
        if (quantity.isNaN()) quantity = 0.0
        // Exact binary value of the double, rounded to 4 decimals
        var quantityItem = BigDecimal(quantity).setScale(
            4,
            BigDecimal.ROUND_HALF_UP
        ).stripTrailingZeros()

        when (view.id) {
            R.id.btn_more -> {
                quantity++
                if (quantity > maxQuantity)
                    // With a cap of 3, 2.5 + 1 = 3.5 exceeds it, so the value becomes exactly 3.
                    quantityItem = BigDecimal(maxQuantity).setScale(
                        4,
                        BigDecimal.ROUND_HALF_UP
                    ).stripTrailingZeros()
                else quantityItem = quantityItem.plus(BigDecimal.ONE)
            }
            R.id.btn_less -> {
                // Steps down by one and rounds up to a whole number: 2.5 gives 1.5 then 2, and 0.5
                // gives -0.5 then 0. The check stops 0 from going to -1.
                if (BigDecimal.ZERO < quantityItem)
                    quantityItem = quantityItem.minus(BigDecimal.ONE).setScale(
                        0,
                        RoundingMode.CEILING
                    )
            }
        }
        quantity = quantityItem.toDouble()
        quantityInput.setText(if (quantity == 0.0) {
            BigDecimal.ZERO.toPlainString()
        } else {
            quantity.toBigDecimal().setScale(
                4,
                BigDecimal.ROUND_HALF_UP
            ).stripTrailingZeros().toPlainString()
        })
        // Puts the cursor after the rewritten text.
        quantityInput.setSelection(quantityInput.textValue().length)
    }

    // ********** Input helper methods **********
    fun setDefaultQuantity(quantity: Double?) {
        quantityInput.setText(if ((quantity ?: 0.0) == 0.0) {
            BigDecimal.ZERO.toPlainString()
        } else {
            quantity?.toBigDecimal()?.setScale(
                4,
                BigDecimal.ROUND_HALF_UP
            )?.stripTrailingZeros()?.toPlainString()
        })
    }

    fun setMaxQuantity(quantity: Double?) {
        maxQuantity = quantity ?: Double.MAX_VALUE
        quantityInput.text.clear()
    }
}
