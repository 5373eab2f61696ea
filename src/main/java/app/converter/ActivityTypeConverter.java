/*
 * Room converter pair that saves an ActivityType as its enum name and reads it back by a linear
 * match over the enum's values.
 */
package app.converter;

import androidx.room.TypeConverter;

import app.calls.ActivityType;

/** Stores an ActivityType by its name; an unknown name reads back as UNKNOWN. */
public class ActivityTypeConverter {
    @TypeConverter
    public String fromActivityType(ActivityType type) {
        return type == null ? null : type.name();
    }

    @TypeConverter
    public ActivityType toActivityType(String value) {
        for (ActivityType type : ActivityType.values()) {
            if (type.name().equals(value)) {
                return type;
            }
        }
        // Null and any unmatched string, including one in a different letter case, end here, so a
        // null written by fromActivityType reads back as UNKNOWN.
        return ActivityType.UNKNOWN;
    }
}
