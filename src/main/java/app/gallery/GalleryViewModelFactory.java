package app.gallery;

import androidx.databinding.d_2;
import androidx.lifecycle.m0_2;

import app.image.details.ImageDetailsViewModel;
import app.imageadapter.ImageGridViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import lt.evtaro.datalib.models.dgs.products.FileInfo;

/**
 * Builds one of two view model kinds; the constructor used fixes both the type and the argument
 * kind.
 */
public final class GalleryViewModelFactory implements d_2 {

    // 0 creates an ImageDetailsViewModel, 1 an ImageGridViewModel
    public final int type;
    public final Object arg;

    public GalleryViewModelFactory(ArrayList arg) {
        this.type = 1;
        this.arg = arg;
    }

    public GalleryViewModelFactory(FileInfo arg) {
        this.type = 0;
        this.arg = arg;
    }

    @Override
    public m0_2 h0(Class cls) {
        // Any type other than 0 falls through to the grid view model.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                // Throws for any requested class the chosen constructor cannot supply, even if the
                // other constructor could.
                if (cls.isAssignableFrom(ImageDetailsViewModel.class)) {
                    return new ImageDetailsViewModel((FileInfo) this.arg);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            default:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                if (cls.isAssignableFrom(ImageGridViewModel.class)) {
                    return new ImageGridViewModel((ArrayList) this.arg);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
