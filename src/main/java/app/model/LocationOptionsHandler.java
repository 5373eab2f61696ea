/*
 * Maps the chosen option id from the location choice dialog to an action on a LocationInputField.
 * "Current" starts live updates. "View map" stops them and reports true to the callback.
 */
package app.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import lt.evtaro.dagosmanager.R;

public final class LocationOptionsHandler extends Lambda<Unit> implements Function1<Number, Unit> {
    public final LocationInputField field;
    public final Function1<Boolean, Unit> callback;

    public LocationOptionsHandler(LocationInputField field, Function1<Boolean, Unit> callback) {
        // Declares an arity of 1, matching the single option argument.
        super(1);
        this.field = field;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Number option) {
        int selected = option.intValue();
        if (selected == R.string.title_current) {
            // Location fixes then arrive through the field's tracker callback and fill it through
            // setLocation.
            field.locationRequester.requestLocationUpdates();
        } else if (selected == R.string.btn_view_map) {
            field.locationRequester.removeLocationUpdates();
            callback.invoke(true);
        }

        return Unit.INSTANCE;
    }
}
