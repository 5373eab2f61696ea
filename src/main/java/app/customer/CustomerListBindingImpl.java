/*
 * Turns a CustomerForList into the three row texts that RowsBindingBase shows on each pass. For
 * example, code "C1" with a blank company code gives the subtitle "C1", and if both are blank the
 * subtitle is hidden.
 */
package app.customer;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import lt.evtaro.datalib.models.dgs.customer.CustomerForList;

/** A row of the customer list (item_cl_customer_list): name, code and company code, full address. */
public class CustomerListBindingImpl extends RowsBindingBase<CustomerForList> {

    public CustomerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected CharSequence[] texts(CustomerForList customer) {
        return new CharSequence[]{
                customer.getName(),
                join(" · ", customer.getCode(), customer.getCompanyCode()),
                join("", customer.getFullAddress())
        };
    }
}
