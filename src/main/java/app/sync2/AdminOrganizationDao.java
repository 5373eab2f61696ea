/*
 * Room-style data access for admin organizations and their users, all run against one
 * RoomDatabase. The constructor builds an insert adapter. insertOrganization and the two getSingle
 * methods wrap a statement in a callable and hand it to CoroutinesRoom.execute, which runs it off
 * the caller and resumes the given continuation. loadUsers fills a caller-supplied map from
 * organization name to user list. It splits large maps into chunks of at most 999 names and
 * appends each matching AdminUser row to the list stored under that row's organizationName.
 */
package app.sync2;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization;
import lt.evtaro.datalib.models.other.adminlogin.AdminUser;
import lt.evtaro.datalib.models.dgs.ModelDb;

public final class AdminOrganizationDao extends AdminOrganizationLiveData {

    /**
     * Every query in this class runs against this database; the field below holds the same
     * reference.
     */
    public final androidx.room.RoomDatabase __db;

    /** The same database under the name the loaders use. */
    public final androidx.room.RoomDatabase database;
    /**
     * Prepared insert for AdminOrganization rows, built once in the constructor and bound per
     * entity.
     */
    public final androidx.room.EntityInsertionAdapter<AdminOrganization> __insertAdapterOfAdminOrganization;

    public AdminOrganizationDao(androidx.room.RoomDatabase __db) {
        super();
        this.__db = __db;
        this.database = __db;
        this.__insertAdapterOfAdminOrganization = new androidx.room.EntityInsertionAdapter<AdminOrganization>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that breaks a constraint without throwing. nullif turns a
                // bound innerId of 0 into NULL: getInnerId() 0 inserts NULL, while 7 inserts 7.
                return "INSERT OR IGNORE INTO `AdminOrganization` (`name`,`url`,`demo`,`innerId`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, AdminOrganization value) {
                if (value.name == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.name);
                }
                if (value.url == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.url);
                }
                stmt.bindLong(3, value.demo);
                stmt.bindLong(4, value.getInnerId());
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Fills map in place: each key is an organization name, and each value is the list that
     * receives that organization's users. The lists must already be non-null, because rows whose
     * key maps to null are skipped.
     */
    public final void loadUsers(final androidx.collection.ArrayMap<String, ArrayList<AdminUser>> map) {
        final androidx.collection.ArrayMap<String, ArrayList<AdminUser>> tmpMap = map;
        // args is the map's key set, so it grows and shrinks with the map.
        final Set<String> args = tmpMap.keySet();
        // An empty map runs no query at all.
        if (args.isEmpty()) {
            return;
        }
        // Large maps are loaded in chunks of 999 keys
        if (map.size() > 999) {
            // Example: 2500 keys give recursive calls with 999, 999 and 502 keys. Each call stays
            // within SQLite's default limit of 999 bound parameters. The chunk holds the same list
            // objects as map, so rows still land in the caller's lists.
            androidx.collection.ArrayMap<String, ArrayList<AdminUser>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<AdminUser>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // Flush a full chunk and start a fresh one, so no chunk ever exceeds 999 keys.
                if (_tmpIndex == 999) {
                    loadUsers(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<AdminUser>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the remainder, 502 in the example above. A size that is an exact multiple of
            // 999, such as 1998, leaves 0 here and makes no empty call.
            if(_tmpIndex > 0) {
                loadUsers(_tmpInnerMap);
            }
            // Returning here keeps the chunked path from also running one oversized query below.
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `organizationName`,`name`,`pw`,`note`,`innerId` FROM `AdminUser` WHERE `organizationName` IN (");
        final int _inputSize = args.size();
        // Adds one comma-separated placeholder per key, e.g. 3 keys give "?,?,?".
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set order, numbering placeholders from 1. A null key binds NULL,
        // which an IN test never matches.
        for (String _item : args) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The cursor is closed in the finally block, including on the early return below.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "organizationName");
            // Without the organizationName column no row can be matched back to a list, so the
            // lists are left untouched.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndex(_cursor, "organizationName");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfPw = CursorUtil.getColumnIndex(_cursor, "pw");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndex(_cursor, "innerId");
            while (_cursor.moveToNext()) {
                final ArrayList<AdminUser> _tmpRelation = map.get(_cursor.getString(_itemKeyIndex));
                // A row whose organization name has no list in the map is dropped.
                if (_tmpRelation != null) {
                    final AdminUser _item_1;
                    final String _tmpOrganizationName;
                    // Each column is optional: a missing column gives null instead of throwing.
                    if (_cursorIndexOfOrganizationName == -1) {
                        _tmpOrganizationName = null;
                    } else {
                        _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
                    }
                    final String _tmpName;
                    if (_cursorIndexOfName == -1) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpPw;
                    if (_cursorIndexOfPw == -1) {
                        _tmpPw = null;
                    } else {
                        _tmpPw = _cursor.getString(_cursorIndexOfPw);
                    }
                    final String _tmpNote;
                    if (_cursorIndexOfNote == -1) {
                        _tmpNote = null;
                    } else {
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                    }
                    _item_1 = new AdminUser(_tmpOrganizationName,_tmpName,_tmpPw,_tmpNote);
                    // If innerId is missing, the user keeps whatever the constructor set.
                    if (_cursorIndexOfInnerId != -1) {
                        final long _tmpInnerId;
                        _tmpInnerId = _cursor.getLong(_cursorIndexOfInnerId);
                        _item_1.setInnerId(_tmpInnerId);
                    }
                    // Rows are appended, not replaced, so calling twice with the same lists adds
                    // each user twice.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    public Object insertOrganization(ModelDb data, final kotlin.coroutines.Continuation continuation) {
        // data must be an AdminOrganization; any other ModelDb subtype makes this cast throw
        // ClassCastException.
        AdminOrganization o = (AdminOrganization) data;
        // Returns Object under the Kotlin suspend calling convention: either the result or a
        // suspension marker, with the continuation resumed later. The true flag runs the callable
        // inside a transaction.
        return androidx.room.CoroutinesRoom.execute(__db, true, new InsertCustomerSyncCallable(this, o), continuation);

    }

    @Override
    public Object getSingleOrganization(final String name, final kotlin.coroutines.Continuation<? super AdminOrganization> continuation) {
        // A null name binds NULL, and "name == NULL" is never true in SQL, so no row can match.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM AdminOrganization where name == ?", 1);
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        // A single read, run without a transaction.
        return androidx.room.CoroutinesRoom.execute(__db, false, new SingleGroupQuery(this, _statement), (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object getSingleOrganizations(final kotlin.coroutines.Continuation<? super java.util.List<? extends lt.evtaro.datalib.models.other.adminlogin.OrganizationInfo>> continuation) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM AdminOrganization", 0);
        // Passes true, so whatever the callable reads runs inside one transaction.
        return androidx.room.CoroutinesRoom.execute(__db, true, new GroupWithChildrenQuery(this, _statement), (kotlin.coroutines.Continuation) continuation);
    }
}
