/*
 * Holds one file's display state for data binding: the file itself, its note used as the title,
 * and a load result that starts as Loading.
 */
package app.gallery;

import androidx.databinding.BaseObservable;

import app.state.Result;

import kotlin.jvm.internal.Intrinsics;

import lt.evtaro.datalib.models.dgs.products.FileInfo;

public final class FileInfoViewModel extends BaseObservable {

    public final FileInfo fileInfo;
    public Result<String> state;
    public String title;

    /**
     * Replaces the result and notifies binding of two properties so that bound views redraw. A
     * null value throws.
     */
    public final void setState(Result<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.state = value;
        boolean isLoading = value instanceof Result.Loading;
        notifyPropertyChanged(12);
        notifyPropertyChanged(15);
    }

    public FileInfoViewModel(FileInfo fileInfo) {
        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        this.fileInfo = fileInfo;
        this.state = Result.Loading.INSTANCE;
        this.title = fileInfo.getNote();
    }
}
