/*
 * A Parcelable wrapper around a MutableLiveData whose parcel holds only a presence marker, not the
 * held value. Reading the parcel back gives a new, empty holder when the marker is non-zero.
 */
package app.widget;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataHolder<T> implements Parcelable {
    public static final Parcelable.Creator<LiveDataHolder> CREATOR = new ParcelCreator();
    public final MutableLiveData<T> data = new MutableLiveData<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Only the marker 1 is written, so the live data's current value is lost when the holder
        // is parcelled.
        parcel.writeInt(1);
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            int i = in.readInt();
            // A zero marker gives null instead of a holder.
            return i != 0 ? new LiveDataHolder() : null;
        }

        @Override
        public Object[] newArray(int size) {
            return new LiveDataHolder[size];
        }
    }
}
