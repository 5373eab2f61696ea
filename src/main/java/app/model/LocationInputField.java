/*
 * Form field that holds a latitude/longitude pair. Its LocationTracker writes each non-null
 * location fix into the value through setLocation, which also marks the field valid.
 * GpsClickListener and LocationOptionsHandler start or stop the tracker, and use fragmentProvider
 * to open an alternative screen.
 */
package app.model;

import android.location.Location;

import androidx.fragment.app.DialogFragment;

import app.core.LocationTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LocationInputField extends InputField<LocationInputField.Coordinates> {
    /**
     * Mutable and may stay null. GpsClickListener reads it only when the map option is chosen.
     */
    public Function0<? extends DialogFragment> fragmentProvider;
    /**
     * LocationOptionsHandler starts and stops its updates. Each fix arrives through the callback
     * set in the constructor.
     */
    public final LocationTracker locationRequester;

    @Override
    public boolean hasValue() {
        LocationInputField.Coordinates value = (LocationInputField.Coordinates) this.value.get();

        // Needs both coordinates. A Coordinates object with a null latitude or longitude counts as
        // empty.
        return ((value != null) &&(value.latitude != null && value.longitude != null));
    }


    /**
     * Stores new Coordinates and sets valid to true.
     */
    public final void setLocation(double latitude, double longitude) {
        value.set(new LocationInputField.Coordinates(latitude, longitude));
        // A set location makes the field valid.
        valid.set(true);
    }

    public LocationInputField(int inputId, boolean required, Function0<LocationInputField.Coordinates> initialValue,
                              Function1<? super LocationInputField.Coordinates, Unit> onChange) {
        super(inputId, required, initialValue, onChange);
        this.locationRequester = new LocationTracker(new Function1<Location, Unit>() {
            @Override
            public Unit invoke(Location location) {
                // A null location is ignored, so the previous value and valid flag stay as they
                // were.
                if (location != null) {
                    setLocation(location.getLatitude(), location.getLongitude());
                }

                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Uses boxed Doubles so that an initial value may leave either coordinate null.
     */
    public static final class Coordinates {
        public final Double latitude;
        public final Double longitude;

        public Coordinates(Double latitude, Double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
