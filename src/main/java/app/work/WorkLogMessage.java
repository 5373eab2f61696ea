package app.work;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@Entity
public final class WorkLogMessage {

    /** The row id (0 until the message is saved). */
    @PrimaryKey(autoGenerate = true)
    public long innerId;

    public final String message;
    public boolean isError;
    /** Not stored: the table keeps the text stamp only. */
    @Ignore
    public long createdAt;

    /** Stored in column timeStamp. */
    @ColumnInfo(name = "timeStamp")
    public String timestamp;

    public WorkLogMessage(String message, boolean isError) {
        // Rejects a null message by throwing before any field is set.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.isError = isError;

        // Produces 17 fixed-width digits, from year down to millisecond, in the default time zone,
        // so stamps made in one zone sort as text in time order.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Calendar cal = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(cal, "Calendar.getInstance()");
        String formattedDate = dateFormat.format(cal.getTime());
        Intrinsics.checkNotNullExpressionValue(formattedDate, "SimpleDateFormat(STANDAR…endar.getInstance().time)");
        this.timestamp = formattedDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof WorkLogMessage) || !Intrinsics.areEqual(this.message, ((WorkLogMessage) other).message) || this.isError != ((WorkLogMessage) other).isError) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String workTag = this.message;
        // 31 times the message hash, plus 1 for an error, which matches the fields that equals
        // compares.
        return ((workTag != null ? workTag.hashCode() : 0) * 31) + (this.isError ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WorkLogMessage(message=" + this.message + ", isError=" + this.isError + ")";
    }
}
