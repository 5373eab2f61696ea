/*
 * Carries out an action picked for one contact, where the action arrives as a string resource id
 * and the screen work goes through the activity taken from the ContactItem. The edit id opens a
 * contact form in edit mode with the contact passed as its argument. The call id opens a chooser
 * for a dial intent built from the mobile number. The email id opens a chooser for a mailto intent
 * addressed to the contact's email. Any other id does nothing and still returns Unit.
 */
package app.contact.action;

import android.content.Intent;
import android.net.Uri;

import app.dialog.ContactFormFragment;
import app.model.EditMode;
import app.ui.BaseActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync;

public final class ContactActionHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ContactItem contactItem;
    public final ContactSync contact;

    @Override
    public Unit invoke(Object obj) {
        // The argument must be a Number; any other type fails the cast with ClassCastException.
        int actionId = ((Number) obj).intValue();
        if (actionId == R.string.title_edit) {
            BaseActivity activity = this.contactItem.getActivityBase();
            ContactFormFragment contactFormFragment = new ContactFormFragment();
            contactFormFragment.setFormType(EditMode.EDIT);
            // The contact goes into the fragment arguments under the "form_grouped_item" key,
            // together with EDIT mode, so the form works on this existing record.
            contactFormFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair("form_grouped_item", this.contact)}));
            BaseActivity.replaceFragment$default(activity, contactFormFragment, null, null, 6, null);
        } else {
            Intent createChooser;
            if (actionId == R.string.title_call) {
                BaseActivity activity2 = this.contactItem.getActivityBase();
                ContactSync contactSync = this.contact;
                String phone = contactSync.getTelMob();
                // A contact with no mobile number fails here, before any intent is built.
                Intrinsics.checkNotNull(phone);
                // ACTION_DIAL only fills the number into a dialer and does not place the call; for
                // example a number 555 becomes the URI tel:555.
                createChooser = Intent.createChooser(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone)), "");
                Intrinsics.checkNotNullExpressionValue(createChooser, "Intent.createChooser(intent, \"\")");
                activity2.startIntentSafely(createChooser);
            } else if (actionId == R.string.title_send_email) {
                BaseActivity activity3 = this.contactItem.getActivityBase();
                ContactSync contactSync2 = this.contact;
                String email = contactSync2.getEmail();
                // A contact with no email fails here, before any intent is built.
                Intrinsics.checkNotNull(email);
                String[] strArr = {email};
                Intent intent = new Intent("android.intent.action.SENDTO");
                // SENDTO with a bare mailto: URI narrows the choices to email apps, and the
                // address travels in EXTRA_EMAIL as a one-element array.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", strArr);
                createChooser = Intent.createChooser(intent, "");
                Intrinsics.checkNotNullExpressionValue(createChooser, "Intent.createChooser(intent, \"\")");
                activity3.startIntentSafely(createChooser);
            }
        }
        return Unit.INSTANCE;
    }

    public ContactActionHandler(ContactItem contactItem, ContactSync contactSync) {
        // Arity 1 matches the single argument of Function1.
        super(1);
        this.contactItem = contactItem;
        this.contact = contactSync;
    }
}
