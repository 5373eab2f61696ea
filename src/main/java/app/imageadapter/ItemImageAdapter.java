package app.imageadapter;

import androidx.recyclerview.widget.DiffUtil;

import app.adapter.AdapterCallback;
import app.adapter.BindingListAdapter;
import app.gallery.FileInfoViewModel;

import lt.evtaro.dagosmanager.R;

/**
 * List adapter for item images; click and other callbacks are sent to the owning image grid
 * fragment.
 */
public final class ItemImageAdapter extends BindingListAdapter<FileInfoViewModel> {

    public final ImageGridFragment callback;

    @Override
    public AdapterCallback<FileInfoViewModel> getCallback() {
        return this.callback;
    }

    public ItemImageAdapter(ImageGridFragment $outer, Class clazz, DiffUtil.ItemCallback callback2) {
        super(clazz, callback2);
        this.callback = $outer;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_iol_image;
    }
}
