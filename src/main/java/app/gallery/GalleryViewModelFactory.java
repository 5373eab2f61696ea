/*
 * Creates one of two image view models from a single stored argument, and the constructor used
 * decides which one. A FileInfo gives an ImageDetailsViewModel. A list gives an
 * ImageGridViewModel.
 */
package app.gallery;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import app.image.details.ImageDetailsViewModel;
import app.imageadapter.ImageGridViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import lt.evtaro.datalib.models.dgs.products.FileInfo;

public final class GalleryViewModelFactory implements ViewModelProvider.Factory {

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
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> cls) {
        // A requested class that cannot hold the chosen model, including the other factory's
        // model, throws IllegalArgumentException. isAssignableFrom also accepts a supertype such
        // as ViewModel itself.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                if (cls.isAssignableFrom(ImageDetailsViewModel.class)) {
                    return (T) new ImageDetailsViewModel((FileInfo) this.arg);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            default:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                if (cls.isAssignableFrom(ImageGridViewModel.class)) {
                    return (T) new ImageGridViewModel((ArrayList) this.arg);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
