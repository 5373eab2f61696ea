/*
 * Opens a list fragment to pick a model for a ModelInputField. It optionally builds a filter
 * Bundle from another field, selected through clearOnId. It optionally clears a dependent field,
 * selected through resetOnId. It then hands the filter and a ModelSelectionHandler to the
 * fragment. The handler writes the picked item back into the binding's selection view.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import app.filter3.ListFragmentBase;
import app.ui.BaseActivity;

import ui.binding.FormInputListBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import lt.evtaro.presentationlib.fragments.formgrouped.FormView;

import util.ActivityLocator;

/**
 * The field must be a ModelInputField, or onClick throws on the cast.
 */
public final class InputGroupClickListener implements View.OnClickListener {
    public final FormInputListBinding binding;
    public final InputField inputField;
    public final FormView formView;

    public InputGroupClickListener(FormInputListBinding binding, InputField inputField,
                                   FormView frameLayout, LayoutInflater inflater, LinearLayout linearLayout) {
        this.binding = binding;
        this.inputField = inputField;
        this.formView = frameLayout;
    }

    @Override
    public final void onClick(View view) {
        // Clears the error shown on the selection view's text box before the list opens.
        EditText editText = binding.selectionView.getBinding().editText;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.inputValue");
        editText.setError(null);
        FormView frameLayout = formView;
        ModelInputField modelInputField = (ModelInputField) inputField;
        FormInputListBinding binding = this.binding;
        int defaultValue = FormView.DEFAULT_VALUE;

        // Holds the filter Bundle built below. A null element means no filter could be built.
        ObjectRef<Bundle> objectRef = new ObjectRef<>();
        objectRef.element = null;
        Map<InputGroup, List<InputField<?>>> groups;
        Function1 function1;
        // With clearOnId set, the list opens only when another field with that inputId supplies a
        // filter.
        if (modelInputField.clearOnId != null) {
            groups = frameLayout.inputGroups;
            if (groups != null) {
                // Walks every field of every group. If several fields carry the matching inputId,
                // the last one that has a value sets the bundle.
                for (Entry entry : groups.entrySet()) {
                    Iterator iterator = ((Iterable) entry.getValue()).iterator();
                    while (iterator.hasNext()) {
                        InputField inputField;
                        int id;
                        inputField = (InputField) iterator.next();
                        id = inputField.inputId;
                        Integer i = modelInputField.clearOnId;
                        if (i != null && id == i) {
                            // The other field's error flag follows whether it has a value.
                            boolean hasValue = inputField.hasValue();
                            // valid is set to true only when the other field is empty. In that
                            // case no filter is built and the click ends at the early return
                            // below.
                            // An empty field is not valid, which shows its error.
                            inputField.valid.set(hasValue);
                            // The bundle comes from the clicked field's own formatter, applied to
                            // the other field's selected model. For example, with clearOnId 5 and
                            // field 5 holding a model, the bundle is formatter(model).
                            if (hasValue && inputField instanceof ModelInputField) {
                                Bundle bundle;
                                if ((function1 = modelInputField.formatter) != null) {
                                    Object value = ((ModelInputField) inputField).value.get();
                                    Intrinsics.checkNotNull(value);
                                    bundle = (Bundle) function1.invoke(value);
                                } else {
                                    bundle = null;
                                }
                                objectRef.element = bundle;
                            }
                        }
                    }
                }
            }
            // Stops without opening anything when no bundle came out. This happens when the
            // matching field is empty, is not a ModelInputField, or the formatter is missing or
            // returns null.
            if ((Bundle) objectRef.element == null) {
                return;
            }
        } else {
            Function1 function12 = modelInputField.formatter;
            // Without clearOnId, the formatter is called with null to get the filter. A missing
            // formatter leaves the filter null.
            objectRef.element = function12 != null ? (Bundle) function12.invoke(null) : null;
        }

        // Every field whose inputId equals resetOnId has its value set to null before the list
        // opens. Because the value is null, onChange does not fire.
        if (modelInputField.resetOnId != null) {
            groups = frameLayout.inputGroups;
            if (groups != null) {
                for (Entry entry : groups.entrySet()) {
                    Iterator iterator = ((Iterable) entry.getValue()).iterator();
                    while (iterator.hasNext()) {
                        InputField inputField;
                        int id;
                        inputField = (InputField) iterator.next();
                        id = inputField.inputId;
                        Integer i = modelInputField.resetOnId;
                        if (i != null && id == i) {
                            inputField.value.set(null);
                        }
                    }
                }
            }
        }
        Context context = formView.getContext();

        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Without a BaseActivity behind the form's context, no list is opened.
        BaseActivity baseActivity = (BaseActivity) ActivityLocator.findActivity(context);
        if (baseActivity != null) {
            // viewModelProvider must return a ListFragmentBase that is also a DialogFragment, or
            // the cast below throws.
            ListFragmentBase listFragmentBase = (ListFragmentBase) modelInputField.viewModelProvider.invoke();
            listFragmentBase.setFilterState((Bundle) objectRef.element);
            // The handler receives the filter reference and the binding, so the picked model lands
            // in this input's selection view.
            listFragmentBase.setItemClickListener(new ModelSelectionHandler(listFragmentBase, objectRef, binding));
            // The mask 6 leaves the two null arguments at their Kotlin defaults.
            BaseActivity.replaceFragment$default(baseActivity, (DialogFragment) listFragmentBase, null, null, 6, null);
        }
    }
}
