/*
 * Runs a prepared Room query and builds an AdminUser from every result row. It passes
 * organizationName, name, pw and note to the constructor and sets innerId afterwards.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.other.adminlogin.AdminUser;

public class OrganizationListQuery implements Callable<List<AdminUser>> {
    public final AdminUserDao dao;
    public final RoomSQLiteQuery statement;

    @Override
    public List<AdminUser> call() {
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        ArrayList<AdminUser> list;
        try {
            // All five columns must be in the result, or getColumnIndexOrThrow throws before any
            // row is read.
            int organizationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organizationName");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int pwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pw");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int innerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            // An empty result gives an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String organizationName = cursor.getString(organizationNameIndex);
                String name = cursor.getString(nameIndex);
                String pw = cursor.getString(pwIndex);
                String note = cursor.getString(noteIndex);
                // The four values go to the constructor by position in this order, so reordering
                // them changes which field each one lands in.
                AdminUser user = new AdminUser(organizationName, name, pw, note);
                // innerId is not a constructor argument, so it is set on the built object.
                user.setInnerId(cursor.getLong(innerIdIndex));
                list.add(user);
            }
        } finally {
            // Closing only the cursor keeps the statement usable for another call until finalize
            // releases it.
            cursor.close();
        }
        return list;
    }

    public OrganizationListQuery(AdminUserDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        statement.release();
    }
}
