/*
 * Loads organizations with their users in two passes over one cursor. The first pass registers
 * each distinct name as a key with an empty list, loadUsers on the DAO is then given that map, and
 * the second pass builds one OrganizationInfo per row with the list stored under its name. The
 * statement is released in finally, so an instance can be called only once.
 */
package app.sync2;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.other.adminlogin.OrganizationInfo;

public class GroupWithChildrenQuery implements Callable {
    public final AdminOrganizationDao dao;
    public final RoomSQLiteQuery statement;

    public GroupWithChildrenQuery(AdminOrganizationDao organizationDao, RoomSQLiteQuery str) {
        this.dao = organizationDao;
        this.statement = str;
    }

    @Override
    public Object call() {
        ArrayList arrayList;
        Cursor query = DBUtil.query(this.dao.database, this.statement, true, null);
        try {
            int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
            int urlColumn = CursorUtil.getColumnIndexOrThrow(query, "url");
            int demoColumn = CursorUtil.getColumnIndexOrThrow(query, "demo");
            int innerIdColumn = CursorUtil.getColumnIndexOrThrow(query, "innerId");
            ArrayMap arrayMap = new ArrayMap();
            while (query.moveToNext()) {
                String string = query.getString(nameColumn);
                if (((ArrayList) arrayMap.get(string)) == null) {
                    arrayMap.put(string, new ArrayList());
                }
            }
            // Rewinds to before the first row so the second loop starts again at row one.
            query.moveToPosition(-1);
            this.dao.loadUsers(arrayMap);
            arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string2 = query.getString(nameColumn);
                String string3 = query.getString(urlColumn);
                int i = query.getInt(demoColumn);
                // Rows sharing a name share one list object; for names A, B, A the first and third
                // OrganizationInfo hold the same users list.
                ArrayList arrayList2 = (ArrayList) arrayMap.get(query.getString(nameColumn));
                if (arrayList2 == null) {
                    // Falls back to an empty list if loadUsers removed or nulled the entry for
                    // this name.
                    arrayList2 = new ArrayList();
                }
                OrganizationInfo adminOrganization = new OrganizationInfo(string2, string3, i);
                adminOrganization.setInnerId(query.getLong(innerIdColumn));
                adminOrganization.users = arrayList2;
                arrayList.add(adminOrganization);
            }
        } finally {
            query.close();
            this.statement.release();
        }
        return arrayList;
    }
}
