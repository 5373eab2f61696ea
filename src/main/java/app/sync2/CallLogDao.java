/*
 * Reads and writes CallLog rows through Room. Two statement adapters turn a CallLog into bound SQL
 * for insert and update. The suspending methods pass the entity, or a query with its arguments
 * bound, to a task object run by CoroutinesRoom.execute: writes run inside a transaction and reads
 * run outside one. loadContacts and loadCustomers fill maps keyed by innerId in place: the caller
 * puts each wanted key with a null value, and each key found in the table gets an object built
 * from its row. loadContacts calls loadCustomers once for all customer ids it meets, so each
 * contact comes back with its customer attached.
 */
package app.sync2;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import lt.evtaro.datalib.models.dgs.customer.call.CallContactForLog;
import lt.evtaro.datalib.models.dgs.customer.call.CallLog;
import lt.evtaro.datalib.models.dgs.customer.call.CallResultConverter;
import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;

public final class CallLogDao extends CallLogLiveDataProvider {
    public final CallResultConverter callResultConverter = new CallResultConverter();
    /**
     * Every query and transaction in this DAO runs against this database, and both adapters are
     * built on it.
     */
    public final androidx.room.RoomDatabase database;
    /** The same database under the name the loaders use. */
    public final androidx.room.RoomDatabase __db;
    /**
     * Binds a CallLog into the INSERT below; it is public, so any class holding this DAO can reach
     * it.
     */
    public final androidx.room.EntityInsertionAdapter<CallLog> insertAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<CallLog> updateAdapter;

    public CallLogDao(androidx.room.RoomDatabase database) {
        this.database = database;
        this.__db = database;
        // Binds twelve arguments in the column order of createQuery. Each nullable field becomes
        // SQL NULL when null and otherwise a string or long, so the positions here must change
        // together with the column list in the query.
        this.insertAdapter = new androidx.room.EntityInsertionAdapter<CallLog>(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, CallLog value) {
                if (value.getOuterId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getOuterId());
                }
                if (value.getCallerPhoneNo() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCallerPhoneNo());
                }
                if (value.getOperatorPhoneNo() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getOperatorPhoneNo());
                }
                if (value.getStartDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getStartDate());
                }
                if (value.getEndDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getEndDate());
                }
                if (value.getDirection() == null) {
                    statement.bindNull(6);
                } else {
                    // direction is an Integer held in an integer column, bound through bindLong.
                    statement.bindLong(6, value.getDirection().intValue());
                }
                // The result enum is stored as the text of its constant name. getResult() is
                // dereferenced with no null check, so a CallLog must have a result set before it
                // is bound.
                String _tmp = value.getResult().name();
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                if (value.getCustomerInnerId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getCustomerInnerId().longValue());
                }
                if (value.getContactInnerId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getContactInnerId().longValue());
                }
                if (value.getNote() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getNote());
                }
                // The boolean synced is stored as 1 or 0, and 0 is the value getNonSynced filters
                // on.
                statement.bindLong(11, value.isSynced() ? 1L : 0L);
                // innerId goes last to match the nullif(?, 0) slot at the end of the VALUES list.
                statement.bindLong(12, value.getInnerId());
            }

            @Override
            public String createQuery() {
                // OR IGNORE makes a row that breaks a constraint get skipped with no error, and
                // the existing row stays as it was. nullif(?, 0) turns an innerId of 0 into NULL;
                // when innerId is an INTEGER PRIMARY KEY, SQLite then assigns a new rowid. So a
                // CallLog with innerId 0 gets a fresh id, while a nonzero id is inserted as given.
                return "INSERT OR IGNORE INTO `CallLog` (`outerId`,`callerPhoneNo`,`operatorPhoneNo`,`startDate`,`endDate`,`direction`,`result`,`customerInnerId`,`contactInnerId`,`note`,`synced`,`innerId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        new AtomicBoolean(false);
        // Binds the same twelve values as the insert adapter, in the same order, and then one more
        // for the WHERE clause.
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<CallLog>(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, CallLog value) {
                if (value.getOuterId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getOuterId());
                }
                if (value.getCallerPhoneNo() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCallerPhoneNo());
                }
                if (value.getOperatorPhoneNo() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getOperatorPhoneNo());
                }
                if (value.getStartDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getStartDate());
                }
                if (value.getEndDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getEndDate());
                }
                if (value.getDirection() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getDirection().intValue());
                }
                String _tmp = value.getResult().name();
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                if (value.getCustomerInnerId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getCustomerInnerId().longValue());
                }
                if (value.getContactInnerId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getContactInnerId().longValue());
                }
                if (value.getNote() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getNote());
                }
                statement.bindLong(11, value.isSynced() ? 1L : 0L);
                statement.bindLong(12, value.getInnerId());
                // The thirteenth argument is the WHERE key. Argument twelve sets innerId to that
                // same value, so the row is found by its own id and the id is written back
                // unchanged.
                statement.bindLong(13, value.getInnerId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement with an error and undo
                // only this statement's changes. A CallLog whose innerId matches no row updates
                // nothing.
                return "UPDATE OR ABORT `CallLog` SET `outerId` = ?,`callerPhoneNo` = ?,`operatorPhoneNo` = ?,`startDate` = ?,`endDate` = ?,`direction` = ?,`result` = ?,`customerInnerId` = ?,`contactInnerId` = ?,`note` = ?,`synced` = ?,`innerId` = ? WHERE `innerId` = ?";
            }
        };
    }

    /**
     * Suspending entry point for storing a new call; the true flag runs the insert task inside a
     * database transaction.
     */
    public Object insertCallLog(CallLog o, kotlin.coroutines.Continuation _cont) {
        CallLog call = (CallLog) o;
        // The insert runs through CoroutinesRoom.execute with the database and a task object. _cont is the
        // continuation passed through for the suspending call, and the result is that call's
        // result.
        return androidx.room.CoroutinesRoom.execute(database, true, new CallLogInsertTask(this, call), _cont);
    }

    /**
     * Same flow as insertCallLog but with the update task, and the write also runs inside a
     * transaction.
     */
    public Object updateCallLog(CallLog o, kotlin.coroutines.Continuation _cont) {
        CallLog call = (CallLog) o;
        return androidx.room.CoroutinesRoom.execute(database, true, new CallLogUpdateTask(this, call), _cont);
    }

    /**
     * Fills contacts, a map from contact innerId to CallContactForLog, in place. On entry only the
     * keys matter. On return, each key with a matching row maps to a new contact that carries its
     * customer, and keys with no row get no contact from this call.
     */
    public final void loadContacts(LongSparseArray<CallContactForLog> contacts) {
        if (contacts.isEmpty()) {
            return;
        }
        // Each key becomes one bound argument, so above 999 keys the work is split, keeping every
        // statement within SQLite's long-standing default limit of 999 bound arguments. For
        // example, 2,500 keys give batches of 999, 999 and 502. Each batch is loaded by a
        // recursive call, which takes the direct path, and its results are copied back with
        // putAll.
        if (contacts.size() > 999) {
            // Load the keys in batches of 999
            LongSparseArray<CallContactForLog> batch = new LongSparseArray<>(999);
            int size = contacts.size();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                // The batch holds keys only, each with a null value; the recursive call writes the
                // contacts into it.
                batch.put(contacts.keyAt(index), null);
                index++;
                batchSize++;
                if (batchSize == 999) {
                    loadContacts(batch);
                    // putAll copies every batch entry back over the values contacts held,
                    // including keys still null because no row matched.
                    contacts.putAll(batch);
                    batch = new LongSparseArray<>(999);
                    batchSize = 0;
                }
            }
            // The last partial batch, 502 keys in the example above, is loaded after the loop
            // ends.
            if (batchSize > 0) {
                loadContacts(batch);
                contacts.putAll(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Columns are looked up by name below, so their order in this list does not matter to the
        // reading code.
        builder.append("SELECT `customerOuterId`,`surname`,`position`,`main`,`telMob`,`email`,`customerInnerId`,`code`,`outerId`,`name`,`innerId` FROM `CallContactForLog` WHERE `innerId` IN (");
        int inputSize = contacts.size();
        // appendPlaceholders writes one ? per key, separated by commas. Three keys give IN
        // (?,?,?), and acquire reserves that many arguments.
        StringUtil.appendPlaceholders(builder, inputSize);
        builder.append(")");
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), inputSize + 0);
        int argIndex = 1;
        // Keys are bound from argument index 1 in the map's key order, one per placeholder.
        for (int i = 0; i < contacts.size(); i++) {
            query.bindLong(argIndex, contacts.keyAt(i));
            argIndex++;
        }
        // The true flag lets Room copy the result into memory. This cursor is rewound and walked
        // twice below, while loadCustomers reads its cursor once and passes false.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, true, null);
        try {
            // Without an innerId column no row can be matched to a key, so the method returns with
            // contacts unchanged; the finally block still closes the cursor.
            int keyIndex = CursorUtil.getColumnIndex(cursor, "innerId");
            if (keyIndex == -1) {
                return;
            }
            int customerOuterIdIndex = CursorUtil.getColumnIndex(cursor, "customerOuterId");
            int surnameIndex = CursorUtil.getColumnIndex(cursor, "surname");
            int positionIndex = CursorUtil.getColumnIndex(cursor, "position");
            int mainIndex = CursorUtil.getColumnIndex(cursor, "main");
            int telMobIndex = CursorUtil.getColumnIndex(cursor, "telMob");
            int emailIndex = CursorUtil.getColumnIndex(cursor, "email");
            int customerInnerIdIndex = CursorUtil.getColumnIndex(cursor, "customerInnerId");
            int codeIndex = CursorUtil.getColumnIndex(cursor, "code");
            int outerIdIndex = CursorUtil.getColumnIndex(cursor, "outerId");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int innerIdIndex = CursorUtil.getColumnIndex(cursor, "innerId");
            // Collect the related customers first and load them in one go
            LongSparseArray<CustomerSync> customers = new LongSparseArray<>(10);
            // Duplicate customer ids collapse into one map entry, so each customer is queried once
            // even when several contacts share it.
            while (cursor.moveToNext()) {
                if (!cursor.isNull(customerInnerIdIndex)) {
                    customers.put(cursor.getLong(customerInnerIdIndex), null);
                }
            }
            // Position -1 is before the first row, so the next moveToNext starts the second pass
            // at row 0.
            cursor.moveToPosition(-1);
            // After this call, each customer id that has a CustomerSync row maps to its loaded
            // customer.
            loadCustomers(customers);
            while (cursor.moveToNext()) {
                if (!cursor.isNull(keyIndex)) {
                    long key = cursor.getLong(keyIndex);
                    // Only rows for requested keys are used, and a row whose innerId is null is
                    // skipped.
                    if (contacts.containsKey(key)) {
                        CustomerSync customer;
                        if (!cursor.isNull(customerInnerIdIndex)) {
                            // customers.get returns null when the customer id had no CustomerSync
                            // row, and the contact then has no customer.
                            customer = customers.get(cursor.getLong(customerInnerIdIndex));
                        } else {
                            customer = null;
                        }
                        CallContactForLog contact = new CallContactForLog();
                        // Each setter runs only when its column is in the result, because
                        // getColumnIndex returns -1 for an absent column. getString yields null
                        // for SQL NULL.
                        if (customerOuterIdIndex != -1) {
                            contact.setCustomerOuterId(cursor.getString(customerOuterIdIndex));
                        }
                        if (surnameIndex != -1) {
                            contact.setSurname(cursor.getString(surnameIndex));
                        }
                        if (positionIndex != -1) {
                            contact.setPosition(cursor.getString(positionIndex));
                        }
                        if (mainIndex != -1) {
                            // Nullable integer columns are checked with isNull first, so SQL NULL
                            // becomes null rather than 0.
                            contact.setMain(cursor.isNull(mainIndex) ? null : Integer.valueOf(cursor.getInt(mainIndex)));
                        }
                        if (telMobIndex != -1) {
                            contact.setTelMob(cursor.getString(telMobIndex));
                        }
                        if (emailIndex != -1) {
                            contact.setEmail(cursor.getString(emailIndex));
                        }
                        if (customerInnerIdIndex != -1) {
                            contact.setCustomerInnerId(cursor.isNull(customerInnerIdIndex) ? null : Long.valueOf(cursor.getLong(customerInnerIdIndex)));
                        }
                        if (codeIndex != -1) {
                            contact.setCode(cursor.getString(codeIndex));
                        }
                        if (outerIdIndex != -1) {
                            contact.setOuterId(cursor.getString(outerIdIndex));
                        }
                        if (nameIndex != -1) {
                            contact.setName(cursor.getString(nameIndex));
                        }
                        if (innerIdIndex != -1) {
                            contact.setInnerId(cursor.getLong(innerIdIndex));
                        }
                        contact.setCustomer(customer);
                        // The built contact replaces the null placeholder for its key.
                        contacts.put(key, contact);
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills customers, a map keyed by CustomerSync innerId, in place. It works the same way
     * loadContacts fills contacts, including the 999-key batching, and also builds each customer's
     * embedded address from the address columns of the same row.
     */
    public final void loadCustomers(LongSparseArray<CustomerSync> customers) {
        if (customers.isEmpty()) {
            return;
        }
        if (customers.size() > 999) {
            // Load the keys in batches of 999
            LongSparseArray<CustomerSync> batch = new LongSparseArray<>(999);
            int size = customers.size();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.put(customers.keyAt(index), null);
                index++;
                batchSize++;
                if (batchSize == 999) {
                    loadCustomers(batch);
                    customers.putAll(batch);
                    batch = new LongSparseArray<>(999);
                    batchSize = 0;
                }
            }
            if (batchSize > 0) {
                loadCustomers(batch);
                customers.putAll(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        // As in loadContacts, columns are read by name, so the order of this list can change
        // freely.
        builder.append("SELECT `companyCode`,`vatNo`,`classificationId`,`discountAgreementCatalogId`,`paymentTermId`,`mine`,`note`,`systemNote`,`foreColor`,`backColor`,`code`,`outerId`,`name`,`innerId`,`address`,`countryId`,`cityId`,`tel1`,`tel2`,`telMob`,`email`,`lat`,`lon` FROM `CustomerSync` WHERE `innerId` IN (");
        int inputSize = customers.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        builder.append(")");
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), inputSize + 0);
        int argIndex = 1;
        for (int i = 0; i < customers.size(); i++) {
            query.bindLong(argIndex, customers.keyAt(i));
            argIndex++;
        }
        // Passes false, so Room is not asked to copy the result; this cursor is read in one
        // forward pass.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "innerId");
            // No innerId column means no row can be matched; the map is left as it was and finally
            // still closes the cursor.
            if (keyIndex == -1) {
                return;
            }
            int companyCodeIndex = CursorUtil.getColumnIndex(cursor, "companyCode");
            int vatNoIndex = CursorUtil.getColumnIndex(cursor, "vatNo");
            int classificationIdIndex = CursorUtil.getColumnIndex(cursor, "classificationId");
            int discountAgreementCatalogIdIndex = CursorUtil.getColumnIndex(cursor, "discountAgreementCatalogId");
            int paymentTermIdIndex = CursorUtil.getColumnIndex(cursor, "paymentTermId");
            int mineIndex = CursorUtil.getColumnIndex(cursor, "mine");
            int noteIndex = CursorUtil.getColumnIndex(cursor, "note");
            int systemNoteIndex = CursorUtil.getColumnIndex(cursor, "systemNote");
            int foreColorIndex = CursorUtil.getColumnIndex(cursor, "foreColor");
            int backColorIndex = CursorUtil.getColumnIndex(cursor, "backColor");
            int codeIndex = CursorUtil.getColumnIndex(cursor, "code");
            int outerIdIndex = CursorUtil.getColumnIndex(cursor, "outerId");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int innerIdIndex = CursorUtil.getColumnIndex(cursor, "innerId");
            int addressIndex = CursorUtil.getColumnIndex(cursor, "address");
            int countryIdIndex = CursorUtil.getColumnIndex(cursor, "countryId");
            int cityIdIndex = CursorUtil.getColumnIndex(cursor, "cityId");
            int tel1Index = CursorUtil.getColumnIndex(cursor, "tel1");
            int tel2Index = CursorUtil.getColumnIndex(cursor, "tel2");
            int telMobIndex = CursorUtil.getColumnIndex(cursor, "telMob");
            int emailIndex = CursorUtil.getColumnIndex(cursor, "email");
            int latIndex = CursorUtil.getColumnIndex(cursor, "lat");
            int lonIndex = CursorUtil.getColumnIndex(cursor, "lon");
            while (cursor.moveToNext()) {
                if (!cursor.isNull(keyIndex)) {
                    long key = cursor.getLong(keyIndex);
                    if (customers.containsKey(key)) {
                        AddressSync addressSync;
                        // The embedded address exists only if any of its columns is set
                        if (addressIndex != -1 && !cursor.isNull(addressIndex) || countryIdIndex != -1 && !cursor.isNull(countryIdIndex)
                                || cityIdIndex != -1 && !cursor.isNull(cityIdIndex) || tel1Index != -1 && !cursor.isNull(tel1Index)
                                || tel2Index != -1 && !cursor.isNull(tel2Index) || telMobIndex != -1 && !cursor.isNull(telMobIndex)
                                || emailIndex != -1 && !cursor.isNull(emailIndex) || latIndex != -1 && !cursor.isNull(latIndex)
                                || lonIndex != -1 && !cursor.isNull(lonIndex)) {
                            GpsSync gpsSync;
                            // GpsSync is made only when lat or lon is non-null. For example, lat
                            // 54.7 with lon NULL gives a GpsSync with lat 54.7 and lon null. If
                            // both are NULL, gps stays null even when other address columns are
                            // set.
                            if (latIndex != -1 && !cursor.isNull(latIndex) || lonIndex != -1 && !cursor.isNull(lonIndex)) {
                                gpsSync = new GpsSync();
                                if (latIndex != -1) {
                                    gpsSync.setLat(cursor.isNull(latIndex) ? null : Double.valueOf(cursor.getDouble(latIndex)));
                                }
                                if (lonIndex != -1) {
                                    gpsSync.setLon(cursor.isNull(lonIndex) ? null : Double.valueOf(cursor.getDouble(lonIndex)));
                                }
                            } else {
                                gpsSync = null;
                            }
                            // The address takes the seven non-GPS address columns, and any of them
                            // may still be null. For example, a row with only tel1 set gives an
                            // address with tel1, every other field null, and no gps.
                            addressSync = new AddressSync();
                            if (addressIndex != -1) {
                                addressSync.setAddress(cursor.getString(addressIndex));
                            }
                            if (countryIdIndex != -1) {
                                addressSync.setCountryId(cursor.getString(countryIdIndex));
                            }
                            if (cityIdIndex != -1) {
                                addressSync.setCityId(cursor.getString(cityIdIndex));
                            }
                            if (tel1Index != -1) {
                                addressSync.setTel1(cursor.getString(tel1Index));
                            }
                            if (tel2Index != -1) {
                                addressSync.setTel2(cursor.getString(tel2Index));
                            }
                            if (telMobIndex != -1) {
                                addressSync.setTelMob(cursor.getString(telMobIndex));
                            }
                            if (emailIndex != -1) {
                                addressSync.setEmail(cursor.getString(emailIndex));
                            }
                            addressSync.setGps(gpsSync);
                        } else {
                            addressSync = null;
                        }
                        CustomerSync customerSync = new CustomerSync();
                        if (companyCodeIndex != -1) {
                            customerSync.setCompanyCode(cursor.getString(companyCodeIndex));
                        }
                        if (vatNoIndex != -1) {
                            customerSync.setVatNo(cursor.getString(vatNoIndex));
                        }
                        if (classificationIdIndex != -1) {
                            customerSync.setClassificationId(cursor.getString(classificationIdIndex));
                        }
                        if (discountAgreementCatalogIdIndex != -1) {
                            customerSync.setDiscountAgreementCatalogId(cursor.getString(discountAgreementCatalogIdIndex));
                        }
                        if (paymentTermIdIndex != -1) {
                            customerSync.setPaymentTermId(cursor.getString(paymentTermIdIndex));
                        }
                        if (mineIndex != -1) {
                            // mine is a nullable integer, so SQL NULL stays null instead of
                            // becoming 0.
                            customerSync.setMine(cursor.isNull(mineIndex) ? null : Integer.valueOf(cursor.getInt(mineIndex)));
                        }
                        if (noteIndex != -1) {
                            customerSync.setNote(cursor.getString(noteIndex));
                        }
                        if (systemNoteIndex != -1) {
                            customerSync.setSystemNote(cursor.getString(systemNoteIndex));
                        }
                        if (foreColorIndex != -1) {
                            customerSync.setForeColor(cursor.getString(foreColorIndex));
                        }
                        if (backColorIndex != -1) {
                            customerSync.setBackColor(cursor.getString(backColorIndex));
                        }
                        if (codeIndex != -1) {
                            customerSync.setCode(cursor.getString(codeIndex));
                        }
                        if (outerIdIndex != -1) {
                            customerSync.setOuterId(cursor.getString(outerIdIndex));
                        }
                        if (nameIndex != -1) {
                            customerSync.setName(cursor.getString(nameIndex));
                        }
                        if (innerIdIndex != -1) {
                            customerSync.setInnerId(cursor.getLong(innerIdIndex));
                        }
                        // addressSync is null here when all nine address columns were NULL.
                        customerSync.setAddress(addressSync);
                        // The built customer replaces the null placeholder for its key.
                        customers.put(key, customerSync);
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public Object getCallLogByInnerId(final long innerId, final kotlin.coroutines.Continuation<? super lt.evtaro.datalib.models.dgs.customer.call.CallLogForList> _cont) {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CallLog where innerId == ?", 1);
        _statement.bindLong(1, innerId);
        return androidx.room.CoroutinesRoom.execute(database, false, new CallLogWithContactQuery(this, _statement), _cont);
    }

    @Override
    public Object getNonSynced(final kotlin.coroutines.Continuation<? super java.util.List<? extends CallLog>> _cont) {
        // Lists calls whose synced column is 0, the value the adapters write for false, ordered by
        // startDate. startDate is bound as text, so the order is string order.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CallLog where synced == 0 ORDER BY startDate", 0);
        return androidx.room.CoroutinesRoom.execute(database, false, new CallLogListQuery(this, _statement), (kotlin.coroutines.Continuation) _cont);
    }
}
