/*
 * Concrete binding for item_pl_group that draws an InfoGroup as a card. It builds a layered
 * background from the group's back style for the inner ConstraintLayout, and shows the group name,
 * styled by its fore style, in the text view. setInfoGroup, or setVariable with id 5, stores the
 * group, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2. When either bit is set,
 * executeBindings splits both style strings on "+" and passes the pieces to StringUtils, which
 * builds the drawable, the border insets, the text and its colour.
 */
package binding;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.ui.BorderWidths;
import utils.StringUtils;
import kotlin.text.StringsKt;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.products.InfoGroup;
import lt.evtaro.presentationlib.views.PickerTextView;

public class InfoGroupItemBinding extends InfoGroupBinding {

    /**
     * Maps the infos container's id to index 3, and the constructor passes that index to the
     * superclass as the container.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_infos_container, 3);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Bit 1 means a new group and bit 2 a full invalidation; executeBindings acts when either bit
     * is set.
     */
    public long mDirtyFlags = -1L;

    public InfoGroupItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Creates four slots: 0 is the MaterialCardView root, 1 the inner ConstraintLayout, 2 the
        // text view and 3 the infos container.
        this(component, view, ViewDataBinding.mapBindings(
                component,
                view,
                4,
                null,
                viewsWithIds));
    }

    private InfoGroupItemBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (LinearLayout) objects[3], (PickerTextView) objects[2]);
        ((MaterialCardView) objects[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) objects[1];
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object info) {
        boolean variableSet = true;
        // Id 5 is the only variable; any other id leaves the group unchanged and reports false.
        if (5 == variableId) {
            setInfoGroup((InfoGroup) info);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under one lock means a group set during the pass marks the
        // binding dirty again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        InfoGroup infoGroup = this.infoGroup;
        String styleBack = null;
        String name = null;
        String styleFore = null;
        long changed = 3 & dirtyFlags;
        if ((dirtyFlags & 3) != 0) {
            // A null group leaves all three strings null, and the split steps below turn the null
            // styles into empty input.
            if (infoGroup != null) {
                styleBack = infoGroup.getStyleBack();
                name = infoGroup.getName();
                styleFore = infoGroup.getStyleFore();
            }
        }

        if (changed != 0) {
            ConstraintLayout constraintLayout = this.rootLayout;

            // styles arrive as "+"-separated colour lists
            Intrinsics.checkNotNullParameter(constraintLayout, "view");
            // A null style becomes "", and splitting "" yields a single empty element, so
            // StringUtils always receives at least one entry. For example, "a+b" gives ["a", "b"].
            List<String> colorList = StringsKt.split(styleBack == null ? "" : styleBack, new String[]{"+"}, false, 0);
            Context context = constraintLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            // The same colour list produces both the layered drawable and the border widths, so
            // the background layers and their insets come from one style string.
            LayerDrawable layer = StringUtils.createSegmentDrawable(context, colorList);
            BorderWidths rect = StringUtils.parseBorderSides(colorList);
            // Layer 1 is inset from the other layers by the border widths taken from the same
            // colour list; each side uses its own width.
            layer.setLayerInset(1, rect.left, rect.top, rect.right, rect.bottom);
            constraintLayout.setBackground(layer);

            PickerTextView pickerTextView3 = this.valueView;

            Intrinsics.checkNotNullParameter(pickerTextView3, "textView");
            // The fore style is split the same way as the back style; a null name is still passed
            // on to createStyledText.
            List<String> colors2 = StringsKt.split(styleFore == null ? "" : styleFore, new String[]{"+"}, false, 0);
            pickerTextView3.setText(StringUtils.createStyledText(name, colors2));
            // The text is set first, and then applyTextColor is called with the same colour list
            // and true.
            StringUtils.applyTextColor(pickerTextView3, colors2, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setInfoGroup(@Nullable InfoGroup infoGroup) {
        this.infoGroup = infoGroup;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);

        requestRebind();
    }
}
