/*
 * Two-argument function that turns its Number arguments into latitude and longitude, reports them
 * to the factory's listener and returns Unit.
 */
package app.dialog;

import h6.Function2;

import i6.Lambda;

import x5.Unit;

public final class ClickHandler extends Lambda implements Function2 {
    public final CustomerFormFragment.GpsMapItemFactory factory;

    @Override
    public Object invoke(Object p1, Object p2) {
        double longitude;
        // A non-Number argument throws ClassCastException.
        double latitude = ((Number) p1).doubleValue();
        longitude = ((Number) p2).doubleValue();
        factory.listener.onPositionChanged(latitude, longitude);
        return Unit.INSTANCE;
    }

    public ClickHandler(CustomerFormFragment.GpsMapItemFactory factory) {
        super(2);
        this.factory = factory;
    }
}
