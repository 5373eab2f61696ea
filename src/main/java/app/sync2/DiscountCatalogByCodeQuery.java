/*
 * Runs a prepared Room query once and maps the first result row, if there is one, to a
 * DiscountAgreementCatalogSync with code, outerId, name and innerId.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.DiscountAgreementCatalogSync;

public class DiscountCatalogByCodeQuery implements Callable<DiscountAgreementCatalogSync> {
    public final DiscountAgreementCatalogDao dao;
    public final RoomSQLiteQuery statement;

    @Override
    public DiscountAgreementCatalogSync call() {
        RoomDatabase db = dao.__db;
        RoomSQLiteQuery query = this.statement;
        DiscountAgreementCatalogSync catalog = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // A missing code, outerId, name or innerId column makes getColumnIndexOrThrow throw,
            // and the finally block still runs.
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int outerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int innerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            // moveToFirst is false for an empty result, so catalog stays null and null is
            // returned. Any rows after the first are ignored.
            if (cursor.moveToFirst()) {
                catalog = new DiscountAgreementCatalogSync();
                catalog.setCode(cursor.getString(codeIndex));
                catalog.setOuterId(cursor.getString(outerIdIndex));
                catalog.setName(cursor.getString(nameIndex));
                catalog.setInnerId(cursor.getLong(innerIdIndex));
            }
        } finally {
            // The cursor and the statement are both released here, whether mapping succeeded or
            // threw, so the statement is back in Room's pool once call returns.
            cursor.close();
            this.statement.release();
        }
        return catalog;
    }

    public DiscountCatalogByCodeQuery(DiscountAgreementCatalogDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
