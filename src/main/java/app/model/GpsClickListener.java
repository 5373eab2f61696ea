/*
 * Handles a click on a GPS form input. It clears the input's error and wraps the linked
 * LocationInputField in a LocationOptionsHandler. It then builds a ChoiceDialog titled "select"
 * with a "current" option and a "view map" option. When the handler reports the map choice, the
 * field's fragmentProvider supplies a DialogFragment, which is pushed into the hosting
 * BaseActivity.
 */
package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import app.ui.BaseActivity;

import ui.binding.SecondTextInputBindingBase;

import dialog.ChoiceDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.fragments.formgrouped.FormView;

import util.ActivityLocator;

/**
 * The field must be a LocationInputField. Both casts, in onClick and in the callback, throw for
 * any other type.
 */
public final class GpsClickListener implements View.OnClickListener {
    public final SecondTextInputBindingBase binding;
    public final InputField inputField;
    public final FormView formView;


    public GpsClickListener(SecondTextInputBindingBase binding, InputField inputField,
                            FormView frameLayout, LayoutInflater inflater, LinearLayout linearLayout) {
        this.binding = binding;
        this.inputField = inputField;
        this.formView = frameLayout;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = binding.editText;
        Intrinsics.checkNotNullExpressionValue(editText, "gpsBinding.inputValue");
        // Removes an earlier validation error so that a new location choice starts clean.
        editText.setError(null);
        LocationInputField locationInputField = (LocationInputField) inputField;
        Context context = formView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // LocationOptionsHandler calls this back with true only after the map option, having first
        // stopped live location updates.
        LocationOptionsHandler callback = new LocationOptionsHandler(locationInputField, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean granted) {
                if (granted) {
                    FormView frameLayout = formView;
                    // fragmentProvider may be null, or may return null. In either case nothing is
                    // opened.
                    Function0<? extends DialogFragment> callback = ((LocationInputField) inputField).fragmentProvider;
                    DialogFragment fragment = callback != null ? (DialogFragment) callback.invoke() : null;

                    int defaultValue = FormView.DEFAULT_VALUE;
                    if (fragment != null) {
                        Context context = frameLayout.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        // The activity is searched for from the form's context. When none is
                        // found, or the cast gives null, the fragment is dropped silently.
                        BaseActivity activity = (BaseActivity) ActivityLocator.findActivity(context);
                        if (activity != null) {
                            // The mask 6 follows Kotlin's default-argument convention: the two
                            // null arguments take their declared defaults.
                            BaseActivity.replaceFragment$default(activity, fragment, null, null, 6, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        });


        // Throws NullPointerException when the cast produced null, before any dialog is built.
        Objects.requireNonNull(locationInputField);

        // The two option string ids are the same ones LocationOptionsHandler compares the selected
        // option against.
        new ChoiceDialog(context, R.string.title_select, callback,
                R.string.title_current,
                R.string.btn_view_map);
    }

}
