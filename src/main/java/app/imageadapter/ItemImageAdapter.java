/*
 * Supplies the grid adapter for image items of type FileInfoViewModel, inflating item_iol_image
 * for every view type and returning the owning ImageGridFragment as the item callback.
 */
package app.imageadapter;

import androidx.recyclerview.widget.DiffUtil;

import app.adapter.AdapterCallback;
import app.adapter.BindingListAdapter;
import app.gallery.FileInfoViewModel;

import lt.evtaro.dagosmanager.R;

public final class ItemImageAdapter extends BindingListAdapter<FileInfoViewModel> {

    /**
     * The fragment serves as the AdapterCallback returned by getCallback.
     */
    public final ImageGridFragment callback;

    @Override
    public AdapterCallback<FileInfoViewModel> getCallback() {
        return this.callback;
    }

    public ItemImageAdapter(ImageGridFragment fragment, Class clazz, DiffUtil.ItemCallback diffCallback) {
        super(clazz, diffCallback);
        this.callback = fragment;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_iol_image;
    }
}
