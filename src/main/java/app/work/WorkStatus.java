/*
 * Room entity that keeps one row per work tag, the primary key, recording whether the run
 * succeeded, when it ran and, for a successful run, a second stamp. The constructor always stamps
 * the current time into startTime, but fills endTime only when isSuccess is true and leaves it
 * null otherwise. Equality and hashing use only the tag and the success flag.
 */
package app.work;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@Entity(primaryKeys = "workTag")
public final class WorkStatus {

    public final String workTag;
    public boolean isSuccess;

    /** Stored in column lastSyncDate: when the sync ran. */
    @ColumnInfo(name = "lastSyncDate")
    public String startTime;

    /** Stored in column lastSuccessSyncDate: set only for a successful sync. */
    @ColumnInfo(name = "lastSuccessSyncDate")
    public String endTime;

    public WorkStatus(String workTag, boolean isSuccess) {
        // Rejects a null tag by throwing before any field is set.
        Intrinsics.checkNotNullParameter(workTag, "workTag");
        this.workTag = workTag;
        this.isSuccess = isSuccess;

        // Produces 17 fixed-width digits, from year down to millisecond, in the default time zone.
        SimpleDateFormat startDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Calendar startCal = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(startCal, "Calendar.getInstance()");
        String startFormattedDate = startDateFormat.format(startCal.getTime());
        Intrinsics.checkNotNullExpressionValue(startFormattedDate, "SimpleDateFormat(STANDAR…endar.getInstance().time)");
        this.startTime = startFormattedDate;

        // The success stamp is formatted from a new Calendar, so it may differ slightly from
        // startTime; for a failed run endTime stays null.
        if (this.isSuccess) {
            SimpleDateFormat endDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            Calendar endCal = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(endCal, "Calendar.getInstance()");
            String endFormattedDate = endDateFormat.format(endCal.getTime());
            Intrinsics.checkNotNullExpressionValue(endFormattedDate, "SimpleDateFormat(STANDAR…endar.getInstance().time)");
            this.endTime = endFormattedDate;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof WorkStatus) || !Intrinsics.areEqual(this.workTag, ((WorkStatus) other).workTag) || this.isSuccess != ((WorkStatus) other).isSuccess) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String workTag = this.workTag;
        // 31 times the tag hash, plus 1 for success, which matches the fields that equals
        // compares.
        return ((workTag != null ? workTag.hashCode() : 0) * 31) + (this.isSuccess ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WorkStatus(workTag=" + this.workTag + ", isSuccess=" + this.isSuccess + ")";
    }
}
