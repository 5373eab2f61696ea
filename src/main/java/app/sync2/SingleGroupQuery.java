/*
 * Reads at most one AdminOrganization from a given query: the first row is mapped, any further
 * rows are ignored, and an empty result gives null. The statement is released in finally, so each
 * instance serves a single call.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization;

public class SingleGroupQuery implements Callable {
    public final AdminOrganizationDao dao;
    public final RoomSQLiteQuery statement;

    public SingleGroupQuery(AdminOrganizationDao organizationDao, RoomSQLiteQuery str) {
        this.dao = organizationDao;
        this.statement = str;
    }

    @Override
    public Object call() {
        AdminOrganization adminOrganization;
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
            int urlColumn = CursorUtil.getColumnIndexOrThrow(query, "url");
            int demoColumn = CursorUtil.getColumnIndexOrThrow(query, "demo");
            // Each lookup throws if the query lacks that column, before any row is read, even for
            // an empty result.
            int innerIdColumn = CursorUtil.getColumnIndexOrThrow(query, "innerId");
            if (query.moveToFirst()) {
                // Values come from whichever row the query returns first, so any ordering in the
                // SQL decides which row is used.
                adminOrganization = new AdminOrganization(query.getString(nameColumn), query.getString(urlColumn), query.getInt(demoColumn));
                adminOrganization.setInnerId(query.getLong(innerIdColumn));
            } else {
                adminOrganization = null;
            }
            return adminOrganization;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
