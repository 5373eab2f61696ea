/*
 * Shows a product's Base64-encoded description either as HTML in a WebView or, when there is no
 * description, makes a text view visible instead. setVariable with id 10 stores the Product in the
 * inherited caption field, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2.
 * executeBindings decodes the description once to choose the text view's visibility and again to
 * load the WebView, with the same null and "<br>" rules both times.
 */
package binding;

import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.customer.CameraPreviewBindingBase;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.products.Product;
import lt.evtaro.presentationlib.views.PickerTextView;

public class ProductDescriptionBinding extends CameraPreviewBindingBase {

    public final PickerTextView descriptionView;

    /**
     * Starts all-ones, is set to 2 by the constructor's invalidateAll, and is cleared at the start
     * of each binding pass.
     */
    public long mDirtyFlags = -1L;

    public ProductDescriptionBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(
                component,
                view,
                3,
                null,
                null));
    }

    private ProductDescriptionBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot 1 is the WebView passed to the superclass as preview, and slot 2 is the description
        // text view.
        super(component, view, 0, (WebView) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.descriptionView = (PickerTextView) objects[2];
        this.descriptionView.setTag(null);
        ((WebView) this.preview).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object caption) {
        boolean variableSet = true;
        if (10 == variableId) {
            // A value that is not a Product makes this cast throw.
            this.caption = (Product) caption;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(10);

            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the bits under the lock lets a product set during the pass trigger another
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Product product = (Product) this.caption;
        long changed = 3 & dirtyFlags;
        int textVisibility = 0;
        String encoded = null;
        if ((dirtyFlags & 3) != 0) {
            // Trace for a null product: encoded stays null, so html is null, empty is true, the
            // text view becomes VISIBLE and the WebView is loaded with "".
            if (product != null) {
                encoded = product.getDescriptionBase64();
            }
            // the description is Base64-encoded HTML; a lone "<br>" counts as no description
            boolean noEncoded = encoded == null || encoded.length() == 0;
            // Input that is not valid Base64 makes decode throw
            // during binding.
            String html = noEncoded ? null : new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
            if (Intrinsics.areEqual(html, "<br>")) html = null;

            boolean empty = html == null;
            if ((dirtyFlags & 3) != 0) {
                if (empty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // The visibility is inverted: the text view is VISIBLE only when there is no HTML and
            // GONE otherwise. For example, a description that decodes to "<br>" shows the text
            // view.
            textVisibility = empty ? View.VISIBLE : View.GONE;
        }

        // The visibility computed above and the WebView content are both written in this single
        // block.
        if ((dirtyFlags & 3) != 0) {
            this.descriptionView.setVisibility(textVisibility);
            WebView view = (WebView) this.preview;

            Intrinsics.checkNotNullParameter(view, "view");

            boolean noEncoded = encoded == null || encoded.length() == 0;
            // Decodes the same encoded value with the same rules as above.
            String html = noEncoded ? null : new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
            if (Intrinsics.areEqual(html, "<br>")) html = null;
            html =  html == null || html.length() == 0 ? null : html;
            // With no description the WebView is cleared before returning.
            if (html == null) {
                view.loadDataWithBaseURL(null, "", "text/html","utf-8",null);
                return;
            }

            // Loads with a null base URL and a null history URL, as text/html in UTF-8.
            view.loadDataWithBaseURL(null, html, "text/html","utf-8",null);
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
}
