/*
 * Supplies a function that takes a Bundle carrying "organization_name" and returns a LiveData list
 * of the AdminUser rows for that organization. The subclass must also be an AdminUserDao, because
 * the function casts this outer instance to that type to reach its database. The LiveData watches
 * the AdminUser table and reruns the query through OrganizationListQuery when the table changes.
 */
package app.sync2;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.functions.Function1;

import lt.evtaro.datalib.models.other.adminlogin.AdminUser;

public abstract class AdminUserSource extends AdminUserCalls {
    public final Function1<Bundle, LiveData<List<AdminUser>>> adminUsersByOrganization = new Function1<Bundle, LiveData<List<AdminUser>>>() {
        @Override
        public LiveData<List<AdminUser>> invoke(Bundle bundle) {
            // A null bundle and a bundle without the key both give null here, and both lead to the
            // exception below.
            final String bundleId = bundle == null ? null : bundle.getString("organization_name");
            if (bundleId == null) {
                // sneakyThrow raises the checked Exception without a throws clause, and the throw
                // keyword only satisfies the compiler, since the call never returns.
                throw sneakyThrow(new Exception("organization_name == null"));
            } else {
                AdminUserDao dao = (AdminUserDao) AdminUserSource.this;
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM AdminUser where organizationName == ?", 1);
                statement.bindString(1, bundleId);
                // The false flag runs the observed query outside a transaction, and the table
                // array decides which changes trigger a rerun.
                return dao.database.getInvalidationTracker().createLiveData(new String[]{"AdminUser"}, false, new OrganizationListQuery(dao, statement));
            }
        }
    };

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the given Throwable is thrown as it
        // is.
        throw (T) thrown;
    }
}
