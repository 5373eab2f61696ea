/*
 * Rebuilds a ShapeOptions object from a Parcel. validate yields the end offset of the object's
 * data, the loop reads one header int per field and dispatches on its low 16 bits, and
 * finishReading closes the read at that offset. Fields missing from the parcel keep the defaults
 * declared before the loop.
 */
package app.mapoptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import x3.ParcelReader;

public final class ShapeOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Used below as the end offset, so the loop never reads past this object's data.
        int validate = ParcelReader.validate(parcel);
        ArrayList points = null;
        ShapeStyle startStyle = null;
        ShapeStyle endStyle = null;
        ArrayList holes = null;
        boolean visible = false;
        boolean geodesic = false;
        boolean clickable = false;
        float zIndex = 0.0f;
        float width = 0.0f;
        int color = 0;
        int jointType = 0;
        while (parcel.dataPosition() < validate) {
            int readValue = parcel.readInt();
            // Example: a header whose low 16 bits are 4 fills color. Each reader receives the full
            // header, not just the id.
            switch (65535 & readValue) {
                case 2:
                    points = ParcelReader.readTypedList(parcel, readValue, LatLng.CREATOR);
                    break;
                case 3:
                    width = ParcelReader.readFloat(parcel, readValue);
                    break;
                case 4:
                    color = ParcelReader.readInt(parcel, readValue);
                    break;
                case 5:
                    zIndex = ParcelReader.readFloat(parcel, readValue);
                    break;
                case 6:
                    visible = ParcelReader.readBoolean(parcel, readValue);
                    break;
                case 7:
                    geodesic = ParcelReader.readBoolean(parcel, readValue);
                    break;
                case 8:
                    clickable = ParcelReader.readBoolean(parcel, readValue);
                    break;
                case 9:
                    startStyle = ParcelReader.readTypedObject(parcel, readValue, ShapeStyle.CREATOR);
                    break;
                case 10:
                    endStyle = ParcelReader.readTypedObject(parcel, readValue, ShapeStyle.CREATOR);
                    break;
                case 11:
                    jointType = ParcelReader.readInt(parcel, readValue);
                    break;
                case 12:
                    holes = ParcelReader.readTypedList(parcel, readValue, ShapeHole.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so parcels carrying extra
                    // fields still parse.
                    ParcelReader.skipUnknownField(parcel, readValue);
                    break;
            }
        }
        ParcelReader.finishReading(parcel, validate);
        // The constructor arguments follow field ids 2 to 12 in order.
        return new ShapeOptions(points, width, color, zIndex, visible, geodesic, clickable, startStyle, endStyle, jointType, holes);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls sized for the caller to fill.
        return new ShapeOptions[size];
    }
}
