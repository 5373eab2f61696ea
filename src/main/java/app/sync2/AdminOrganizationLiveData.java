/*
 * Holds a one-argument loader, created in the constructor, that returns LiveData listing every row
 * of the AdminOrganization table and re-queries it when that table is invalidated. The loader
 * casts this instance to AdminOrganizationDao, so it works only when the concrete subclass is that
 * DAO; otherwise invoke throws ClassCastException.
 */
package app.sync2;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.Objects;

import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public abstract class AdminOrganizationLiveData extends AdminOrganizationCalls {
    public final Function1<Bundle, LiveData<List<AdminOrganization>>> loader;

    public AdminOrganizationLiveData() {
        // Builds a LiveData over all organizations, using the DAO that extends this class
        final class LoaderFunction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                // The Bundle is cast but not otherwise used, so any Bundle, including null, gives
                // the same query.
                Bundle bundle = (Bundle) obj;
                AdminOrganizationDao dao = (AdminOrganizationDao) AdminOrganizationLiveData.this;
                Objects.requireNonNull(dao);
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AdminOrganization", 0);

                return dao.database.getInvalidationTracker().createLiveData(new String[]{"AdminOrganization"}, false, new ModelDbListLoader(dao, query));
            }

            public LoaderFunction() {
                // Arity 1 matches Function1.
                super(1);
            }
        }
        loader = (Function1<Bundle, LiveData<List<AdminOrganization>>>) (Function1) new LoaderFunction();
    }
}
