/*
 * Handles a click on a date-time form input. It clears the input's error marker and builds a
 * DateTimePicker. The picker's callback writes the chosen text into the linked field's value. That
 * write reaches the field's onChange through InputField's property callback.
 */
package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import ui.binding.TextInputBindingBase;

import dialog.DateTimePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lt.evtaro.presentationlib.fragments.formgrouped.FormView;

/**
 * The field must be a StringInputField. The casts in onClick throw ClassCastException for any
 * other InputField.
 */
public final class DateTimeClickListener implements View.OnClickListener {
    public final TextInputBindingBase binding;
    public final InputField inputField;
    public final FormView formView;

    public DateTimeClickListener(TextInputBindingBase binding, InputField inputField,
                                 FormView frameLayout, LayoutInflater inflater, LinearLayout linearLayout) {
        this.binding = binding;
        this.inputField = inputField;
        this.formView = frameLayout;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = binding.editText;
        Intrinsics.checkNotNullExpressionValue(editText, "dateTimeBinding.inputValue");
        // Clears any validation error left on the text box before a new value is picked.
        editText.setError(null);
        StringInputField stringInputField = (StringInputField) inputField;
        Context context = formView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A picked string replaces the field's value. Because the string is non-null, InputField's
        // callback forwards it to onChange.
        DateTimePicker dateTimePicker = new DateTimePicker(context, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                StringInputField stringInputField = (StringInputField) inputField;
                stringInputField.value.set(it);
                return Unit.INSTANCE;
            }
        });
    }

}
