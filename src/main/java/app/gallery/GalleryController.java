package app.gallery;

import androidx.databinding.j_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.q_2;

import app.imageadapter.ImageGridFragment;
import app.media.GalleryModel;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import lt.evtaro.dagosmanager.R;

/**
 * Shows an image grid for the model delivered to the observer, adding the fragment at most once.
 */
public final class GalleryController<T extends GalleryModel> {
    public final String defId;
    public q_2 fragmentManager;
    public final int layoutId = R.layout.view_iol_gallery_container;
    public T model;
    public final j_2 observer;
    public boolean shown;

    public GalleryController(String str) {
        Intrinsics.checkNotNullParameter(str, "defId");
        this.defId = str;
        // Adds the gallery fragment the first time a model arrives
        this.observer = new j_2() {
            @Override
            public void Z5(Object obj) {
                GalleryModel galleryModel = (GalleryModel) obj;
                GalleryController<T> galleryController = GalleryController.this;
                galleryController.model = (T) galleryModel;
                // Once shown is true, later models only replace the stored model and never rebuild
                // the grid.
                if (!galleryController.shown && galleryModel != null) {
                    Fragment imageGridFragment = new ImageGridFragment();
                    Pair[] pairArr = new Pair[3];
                    GalleryModel galleryModel3 = galleryController.model;
                    List fileInfos = galleryModel3 != null ? galleryModel3.getFileInfos() : null;
                    pairArr[0] = new Pair("args_file_infos", fileInfos);
                    String str2 = galleryController.defId;
                    pairArr[1] = new Pair("args_def_id", str2);
                    GalleryModel galleryModel4 = galleryController.model;
                    String refId = galleryModel4 != null ? galleryModel4.getRefId() : null;
                    pairArr[2] = new Pair("args_ref_id", refId);
                    imageGridFragment.i0(o0.c_2.D(pairArr));
                    // With no fragment manager set, nothing is added and shown stays false, so the
                    // next non-null model tries again.
                    q_2 fragmentManager = galleryController.fragmentManager;
                    if (fragmentManager != null) {
                        androidx.fragment.app.a_2 backStackRecord = new androidx.fragment.app.a_2(fragmentManager);
                        // Adds the grid into the gallery container with no tag.
                        backStackRecord.d(R.id.fcv_image_gallery_container, imageGridFragment, null, 1);
                        backStackRecord.c();
                        // Set only after the transaction is committed, so a failed attempt can be
                        // retried.
                        galleryController.shown = true;
                    }
                }
            }
        };
    }
}
