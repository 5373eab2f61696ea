/*
 * Shows an image grid for a file owner, added the first time a non-null model is observed. The
 * observer stores each emitted model. While the grid is not yet shown, it builds an
 * ImageGridFragment from the owner's files, the defId given at construction and the owner's id. It
 * then adds that fragment to the gallery container in one committed transaction. fragmentManager
 * must be set before a model is emitted: if it is null, nothing is added and shown stays false, so
 * a later emission tries again.
 */
package app.gallery;

import androidx.lifecycle.Observer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.imageadapter.ImageGridFragment;
import attachments.FileOwner;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import lt.evtaro.dagosmanager.R;

public final class GalleryController<T extends FileOwner> {
    public final String defId;
    public FragmentManager fragmentManager;
    public final int layoutId = R.layout.view_iol_gallery_container;
    public T model;
    public final Observer<Object> observer;
    public boolean shown;

    public GalleryController(String str) {
        Intrinsics.checkNotNullParameter(str, "defId");
        this.defId = str;
        // Adds the gallery fragment the first time a model arrives
        this.observer = new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                FileOwner galleryModel = (FileOwner) obj;
                GalleryController<T> galleryController = GalleryController.this;
                // model is replaced on every emission, null included, even after the grid is
                // shown, but the arguments of an added grid are not refreshed.
                galleryController.model = (T) galleryModel;
                if (!galleryController.shown && galleryModel != null) {
                    Fragment imageGridFragment = new ImageGridFragment();
                    Pair[] pairArr = new Pair[3];
                    FileOwner galleryModel3 = galleryController.model;
                    List fileInfos = galleryModel3 != null ? galleryModel3.getFiles() : null;
                    pairArr[0] = new Pair("args_file_infos", fileInfos);
                    String str2 = galleryController.defId;
                    pairArr[1] = new Pair("args_def_id", str2);
                    FileOwner galleryModel4 = galleryController.model;
                    String refId = galleryModel4 != null ? galleryModel4.getOwnerId() : null;
                    pairArr[2] = new Pair("args_ref_id", refId);
                    imageGridFragment.setArguments(androidx.core.os.BundleKt.bundleOf(pairArr));
                    FragmentManager fragmentManager = galleryController.fragmentManager;
                    if (fragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
                        backStackRecord.add(R.id.fcv_image_gallery_container, imageGridFragment, null);
                        backStackRecord.commit();
                        // Set only once the transaction is committed, and nothing in this class
                        // clears it, so later emissions only update model.
                        galleryController.shown = true;
                    }
                }
            }
        };
    }
}
