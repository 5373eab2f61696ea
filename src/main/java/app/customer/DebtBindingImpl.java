/*
 * Builds the three debt-row texts from the Debt's document, amounts and payment parts, any of
 * which may be null. A missing part only blanks its own pieces, and join drops them. For example,
 * with no document, the first line is null and its view is hidden.
 */
package app.customer;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import lt.evtaro.datalib.models.dgs.customer.Debt;

/**
 * A row of a customer's debts (item_cl_debt): document number and date, the debt with its
 * currency, the payment term and the days overdue.
 */
public class DebtBindingImpl extends RowsBindingBase<Debt> {

    public DebtBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected CharSequence[] texts(Debt debt) {
        Debt.Document document = debt.getDocument();
        Debt.Amounts amounts = debt.getAmounts();
        Debt.Payment payment = debt.getPayment();
        // The delay is shown only when it is positive. A delay of 5 gives "+5", while 0, a
        // negative value or null is dropped, which leaves only the term.
        Integer delay = payment == null ? null : payment.getDebtDelayDays();
        return new CharSequence[]{
                join("  ", document == null ? null : document.getDocNo(), document == null ? null : document.getDate()),
                join(" ", payment == null ? null : payment.getDebt(), amounts == null ? null : amounts.getCurrency()),
                join(" · ", payment == null ? null : payment.getTerm(), delay == null || delay <= 0 ? null : "+" + delay)
        };
    }
}
