/*
 * Row binding whose parent class does the view work; this class only turns a ContactSync into
 * three lines of text for it.
 */
package app.customer;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync;

/** A row of a customer's contacts (item_cl_contact): name and surname, position, phone and e-mail. */
public class ContactItemBinding extends RowsBindingBase<ContactSync> {

    public ContactItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected CharSequence[] texts(ContactSync contact) {
        Integer main = contact.getMain();
        // Only a main value of exactly 1 adds the main contact label; null or any other number
        // leaves it out.
        String mainText = main != null && main == 1 ? getRoot().getContext().getString(R.string.title_main_contact) : null;
        return new CharSequence[]{
                join(" ", contact.getName(), contact.getSurname()),
                join(" · ", contact.getPosition(), mainText),
                join("  ", contact.getTelMob(), contact.getEmail())
        };
    }
}
