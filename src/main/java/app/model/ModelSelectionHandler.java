/*
 * Item-click handler for the model list. It writes the clicked ModelBase into the binding's
 * selection view, runs that view's listener if one is set, and then closes the list fragment.
 */
package app.model;

import app.filter3.ListFragmentBase;

import ui.binding.FormInputListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import lt.evtaro.datalib.models.dgs.ModelBase;

public final class ModelSelectionHandler extends Lambda<Unit> implements Function1<ModelBase, Unit> {
    public final FormInputListBinding binding;
    public final ListFragmentBase fragment;

    public ModelSelectionHandler(ListFragmentBase fragment, ObjectRef filterState, FormInputListBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public Unit invoke(ModelBase modelBase) {
        ModelBase item = modelBase;
        // Throws when the list reports a null item, before the selection view is touched.
        Intrinsics.checkNotNullParameter(item, "it");
        binding.selectionView.setModelBaseValue(item);
        // The listener is optional. With none set, only the value is written.
        Function0<Unit> onSelectedAction = binding.selectionView.getListener();
        if (onSelectedAction != null) {
            Unit unit = (Unit) onSelectedAction.invoke();
        }
        // Closes the fragment only after the value and listener have run, so follow-up work sees
        // the new selection.
        fragment.closeSelection(false, false);

        return Unit.INSTANCE;
    }
}
