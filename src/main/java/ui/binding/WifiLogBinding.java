/*
 * Data binding for a row of four PickerTextViews that shows a WifiInfo item. setVariable and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings takes
 * and clears those bits, and it fills the views when either the item bit (0x1) or the invalidate
 * bit (0x2) was set. The first text gets DateUtils' DEBUG formatting of a null date string. The
 * second gets the name found for the item's SSID in a JSON map kept in the default shared
 * preferences under key_wifi_name_map. The third and fourth texts get null.
 */
package ui.binding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.preference.PreferenceManager;

import app.util.DateFormatType;
import app.util.DateUtils;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import base.AppContextHolder;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextView;
import network.WifiInfo;
import typeref.MapTypeToken;
import adapters.BindingAdapters;

import java.util.HashMap;
import java.util.Map;

/**
 * Wifi row: a debug timestamp and the name stored for the item's SSID in a map from preferences.
 */
public class WifiLogBinding extends ObjectBinding  {

    /**
     * The views come from the array filled by mapBindings: index 0 is the root LinearLayout, and
     * indexes 1 to 4 are the first to fourth texts.
     */
    public final PickerTextView firstText;
    public final PickerTextView fourthText;
    public final PickerTextView secondText;
    public final PickerTextView thirdText;

    public WifiLogBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of that array: the root plus the four texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private WifiLogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstText = (PickerTextView) bindings[1];
        this.firstText.setTag(null);
        this.fourthText = (PickerTextView) bindings[4];
        this.fourthText.setTag(null);
        this.secondText = (PickerTextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (PickerTextView) bindings[3];
        this.thirdText.setTag(null);
        // Registering the binding on the root under R.id.dataBinding lets it be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty, so the first executeBindings fills all four views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit replaces any earlier flags rather than joining them. Nothing
                // is lost, because executeBindings treats 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are watched, so changes inside the item never trigger a rebind;
        // only setVariable or invalidateAll do.
        return false;

    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {
        boolean variableSet = true;
        // Only variable id 10 is taken, and it sets item. Any other id returns false and changes
        // nothing.
        if (10 == variable) {
            this.item = (WifiInfo) variableValue;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setVariable that arrives during
            // the binding therefore sets fresh bits and requests another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateUtils dateUtilsINSTANCE = null;
        String mboundView1AppUtilDateUtilsINSTANCEFormatDateStringNullDebug = null;
        String mboundView2MapGetItemSsid = null;
        boolean wifiNameKnown = false;

        // Either bit means the views must be refilled; with neither bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // read DateUtils.INSTANCE
                dateUtilsINSTANCE = DateUtils.INSTANCE;
                // read DateUtils.INSTANCE.formatDateString(null, DateFormatType.DEBUG)
                mboundView1AppUtilDateUtilsINSTANCEFormatDateStringNullDebug = dateUtilsINSTANCE.formatDateString((String) null, DateFormatType.DEBUG);

                Gson gson = new Gson();
                // The map is read from preferences and parsed on every pass, so a name saved since
                // the last pass shows at the next rebind.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext());
                String wifiNameMapJson;
                // typed preference lookup, resolved here for a String value
                if (Intrinsics.areEqual(String.class, Boolean.class)) {
                    if (preferences.contains("key_wifi_name_map")) {
                        wifiNameMapJson = (String) (Object) Boolean.valueOf(preferences.getBoolean("key_wifi_name_map", false));
                    } else {
                        wifiNameMapJson = null;
                    }
                } else if (Intrinsics.areEqual(String.class, String.class)) {
                    wifiNameMapJson = preferences.getString("key_wifi_name_map", null);
                } else {
                    wifiNameMapJson = null;
                }
                // The preference holds the map as JSON; a missing key gives null, and Gson returns
                // null for null input.
                Map wifiNameMap = (HashMap) gson.fromJson(wifiNameMapJson, new MapTypeToken().getType());
                // The stored name is looked up under the item's SSID.
                mboundView2MapGetItemSsid = (String) (wifiNameMap == null ? new HashMap<>() : wifiNameMap).get(((WifiInfo) this.item).getSsid());
                // For example, with {"HomeNet":"Kitchen"} stored and an item whose SSID is
                // HomeNet, the second text shows Kitchen; any other SSID finds no entry.
                if (mboundView2MapGetItemSsid != null) {
                    wifiNameKnown = true;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (wifiNameKnown) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // This clears the name when no entry was found, leaving the second text empty.
        if ((dirtyFlags & 0x3L) == 0 || !wifiNameKnown) {
                mboundView2MapGetItemSsid = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The third and fourth texts always receive null here.
            BindingAdapters.setTextOrInvisible(this.firstText, mboundView1AppUtilDateUtilsINSTANCEFormatDateStringNullDebug);
            TextViewBindingAdapter.setText(this.secondText, mboundView2MapGetItemSsid);
            BindingAdapters.setTextOrInvisible(this.thirdText, (String) null);
            BindingAdapters.setTextOrInvisible(this.fourthText, (String) null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): no stored wifi name
        flag 3 (0x8L): stored wifi name found
    flag mapping end*/
}
