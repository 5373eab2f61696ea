/*
 * Data binding for a product detail layout. It maps the inflated views, and on executeBindings
 * writes a Product's title, second label and description into views and builds info rows grouped
 * by info group. Changes are tracked in dirtyFlags: bit 1 is set by setVariable for the product,
 * and bit 2 by invalidateAll for the hide-empty settings. executeBindings takes and clears the
 * flags under the instance lock and rebinds only what they mark. The info rows are built at most
 * once per ProductInfosView, guarded by its added flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import base.AppContextHolder;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.products.Info;
import lt.evtaro.datalib.models.dgs.products.InfoGroup;
import lt.evtaro.datalib.models.dgs.products.Product;
import lt.evtaro.presentationlib.views.PickerButton;
import lt.evtaro.presentationlib.views.PickerLabelValueView;
import lt.evtaro.presentationlib.views.PickerTextView;
import lt.evtaro.presentationlib.views.QuantityControlsView;
import lt.evtaro.productlib.utils.ProductInfosView;

public class ProductInfoBinding extends ProductDetailBinding {
    /**
     * Places the three views listed here at slots 5 to 7 of the 8-element bindings array. Slots 0
     * to 4 hold the root and the tagged views.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    /**
     * Starts with all bits set, and the constructor then replaces it through invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.ll_quantity_controls, 5);
        VIEW_INDEXES.put(R.id.view_quantity_controls, 6);
        VIEW_INDEXES.put(R.id.btn_confirm, 7);
    }

    public ProductInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_INDEXES));
    }

    private ProductInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PickerButton) bindings[7], (LinearLayoutCompat) bindings[5], (PickerLabelValueView) bindings[1], (PickerLabelValueView) bindings[2], (ProductInfosView) bindings[4], (PickerTextView) bindings[3], (QuantityControlsView) bindings[6]);
        firstLabelValue.setTag(null);
        secondLabelValue.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        infoView.setTag(null);
        descriptionView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String secondLabel;
        String description;
        String title;
        // The snapshot and the reset share the lock, so a bit that setVariable sets during this
        // pass lands on the fresh value and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Product product = this.product;
        // Mask 3 covers both the product bit and the invalidate bit, so either kind of change
        // rebinds the product fields. For example, flags 2 give 2 & 3 = 2, which is nonzero.
        long dirtyFlags3 = dirtyFlags & 3;
        // Without a product, the labels and the description are bound to null rather than skipped.
        if (dirtyFlags3 == 0 || product == null) {
            title = null;
            description = null;
            secondLabel = null;
        } else {
            title = product.getTitle();
            description = product.getDescription();
            secondLabel = product.getSecondLabel();
        }
        if (dirtyFlags3 != 0) {
            this.firstLabelValue.value = title;
            this.firstLabelValue.refresh();
            this.secondLabelValue.value = secondLabel;
            this.secondLabelValue.refresh();
            ProductInfosView productInfosView = this.infoView;
            Objects.requireNonNull(productInfosView);
            // A null product leaves added unset, so a later product can still build the rows. Once
            // built, later products update the labels and description but not the rows.
            if (product != null && !productInfosView.added) {
                productInfosView.added = true;
                List<Info> productInfos = product.getInfos();
                List<InfoGroup> productInfoGroups = product.getInfoGroups();
                // Insertion order puts the basic group first and the product groups after it in
                // list order. A product group with id "basic_group_id" replaces the basic entry
                // but keeps its first position, and groups with a null id are skipped.
                Map<String, kotlin.Pair<InfoGroup, List<Info>>> infoMap = new LinkedHashMap<>();
                InfoGroup groupBasic = new InfoGroup();
                groupBasic.setName(AppContextHolder.getContext().getString(R.string.title_basic));
                groupBasic.setId("basic_group_id");
                String basicId = groupBasic.getId();
                kotlin.jvm.internal.Intrinsics.checkNotNull(basicId);
                infoMap.put(basicId, new kotlin.Pair<>(groupBasic, new ArrayList<>()));
                if (productInfoGroups != null) {
                    for (InfoGroup group : productInfoGroups) {
                        String id = group.getId();
                        if (id != null) {
                            infoMap.put(id, new kotlin.Pair<>(group, new ArrayList<>()));
                        }
                    }
                }
                if (productInfos != null) {
                    for (Info info : productInfos) {
                        kotlin.Pair<InfoGroup, List<Info>> pair;
                        String groupId = info.getGroupId();
                        // Infos without a group go to the basic group.
                        if (groupId == null || groupId.length() == 0) {
                            groupId = "basic_group_id";
                        } else {
                            String gid = info.getGroupId();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(gid);
                            groupId = gid;
                        }
                        // An info whose group id matches no group is dropped. For example, an info
                        // with group id "x" on a product with only group "a" gets a null pair and
                        // is not shown.
                        pair = infoMap.get(groupId);
                        if (pair != null) {
                            List<Info> infos = pair.getSecond();
                            if (infos != null) {
                                infos.add(info);
                            }
                        }
                    }
                }
                // Every group gets a view, including the basic group and groups with no infos,
                // which show an empty container.
                Collection<kotlin.Pair<InfoGroup, List<Info>>> groups = infoMap.values();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(groups, "infoMap.values");
                for (kotlin.Pair<InfoGroup, List<Info>> pair : groups) {
                    LayoutInflater groupInflater = LayoutInflater.from(productInfosView.getContext());
                    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
                    // Inflated detached, with a null parent and no attach, and added to
                    // productInfosView after its infos are filled in.
                    InfoGroupBinding binding = (InfoGroupBinding) ViewDataBinding.inflateInternal(groupInflater, R.layout.item_pl_group, null, false, null);
                    binding.setInfoGroup(pair.getFirst());
                    LinearLayout containerLayout = binding.containerLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(containerLayout, "groupBinding.llInfosContainer");
                    List<Info> infos = pair.getSecond();
                    if (infos != null) {
                        for (Info info : infos) {
                            // Types starting with "txt-top" use the vertical layout; a null type
                            // and every other type use the horizontal one.
                            if (info.getType() != null && info.getType().startsWith("txt-top")) {
                                LayoutInflater infoInflater = LayoutInflater.from(productInfosView.getContext());
                                androidx.databinding.DataBindingComponent infoComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
                                InfoPanelBinding infoVerticalBinding = (InfoPanelBinding) ViewDataBinding.inflateInternal(infoInflater, R.layout.item_pl_info_vertical, null, false, null);
                                infoVerticalBinding.setInfo(info);
                                View view = infoVerticalBinding.getRoot();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "ItemPlInfoVerticalBindin…foItem\n            }.root");
                                containerLayout.addView(view);
                            } else {
                                LayoutInflater infoInflater = LayoutInflater.from(productInfosView.getContext());
                                androidx.databinding.DataBindingComponent infoComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
                                InfoBinding infoHorizontalBinding = (InfoBinding) ViewDataBinding.inflateInternal(infoInflater, R.layout.item_pl_info_horizontal, null, false, null);
                                infoHorizontalBinding.setInfo(info);
                                View view2 = infoHorizontalBinding.getRoot();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "ItemPlInfoHorizontalBind…foItem\n            }.root");
                                containerLayout.addView(view2);
                            }
                        }
                    }
                    View root = binding.getRoot();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "groupBinding.root");
                    productInfosView.addView(root);
                }
            }
            // Runs even when the rows were already built, so the description follows each product
            // change.
            this.descriptionView.setTextOrHide(description);
        }
        // Only invalidateAll sets bit 2, so the hide-empty flags are applied on full invalidation
        // and not on a product change alone.
        if ((dirtyFlags & 2L) != 0) {
            this.firstLabelValue.hideEmptyView = true;
            this.firstLabelValue.refresh();
            this.secondLabelValue.hideEmptyView = true;
            this.secondLabelValue.refresh();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 is accepted, and it is stored as the product. Any other id returns
        // false without touching the flags.
        if (10 != variableId) {
            return false;
        }
        this.product = (Product) variable;
        synchronized (this) {
            // ORs in bit 1, so the next pass rebinds the product fields without reapplying the
            // hide-empty settings.
            this.dirtyFlags = this.dirtyFlags | 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than ORing it in. Because 2 falls inside mask 3, a full
            // invalidation still rebinds the product along with the hide-empty settings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change marks this binding dirty.
        return false;
    }
}
