/*
 * Builds the sale order list with each order's customer attached, from a query on the DAO's __db.
 * The cursor is read twice. The first pass collects every non-null customerId as a key, the DAO's
 * loadCustomers fills the map, and the second pass maps each row to a SaleOrderForList and looks
 * up its customer by that id. call closes the cursor each time, but the statement is released only
 * in finalize, so the instance can be called repeatedly.
 */
package app.sync2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;
import lt.evtaro.datalib.models.dgs.customer.CustomerWithAddressDbView;
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForList;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public class SaleOrderListQuery2 implements Callable<List<SaleOrderForList>> {
    public final OrderSyncDao dao;
    public final RoomSQLiteQuery statement;

    @Override
    public void finalize() {
        this.statement.release();
    }

    public SaleOrderListQuery2(final OrderSyncDao orderSyncDao, final RoomSQLiteQuery statement) {
        this.dao = orderSyncDao;
        this.statement = statement;
    }

    @Override
    public List<SaleOrderForList> call() {
        // The cursor must survive the rewind between the key pass and the mapping pass.
        final Cursor query = DBUtil.query(this.dao.__db, this.statement, true, null);
        try {
            final int columnIndex = CursorUtil.getColumnIndex(query, "customerId");
            final int columnIndex2 = CursorUtil.getColumnIndex(query, "customerDeliveryId");
            final int columnIndex3 = CursorUtil.getColumnIndex(query, "dateCreated");
            final int columnIndex4 = CursorUtil.getColumnIndex(query, "refDocNo");
            final int columnIndex5 = CursorUtil.getColumnIndex(query, "partialDelivery");
            final int columnIndex6 = CursorUtil.getColumnIndex(query, "note");
            final int columnIndex7 = CursorUtil.getColumnIndex(query, "code");
            final int columnIndex8 = CursorUtil.getColumnIndex(query, "outerId");
            final int columnIndex9 = CursorUtil.getColumnIndex(query, "name");
            final int columnIndex10 = CursorUtil.getColumnIndex(query, "innerId");
            // Keys are customer ids with null values waiting for loadCustomers. Repeated ids
            // collapse into one key, and 10 is only the starting capacity.
            final LongSparseArray<CustomerWithAddressDbView> sparseArray = new LongSparseArray<CustomerWithAddressDbView>(10);
            while (query.moveToNext()) {
                // Orders without a customerId add no key, so they end up with a null customer.
                if (!query.isNull(columnIndex)) {
                    sparseArray.put(query.getLong(columnIndex), null);
                }
            }
            // This moves the cursor back before the first row so the second loop starts from the
            // beginning.
            query.moveToPosition(-1);
            // loadCustomers gets the key map, and whatever it stores per id is what each order's
            // customer becomes.
            this.dao.loadCustomers(sparseArray);
            // The list is sized from the row count. An empty result gives an empty list.
            final ArrayList<SaleOrderForList> list = new ArrayList<SaleOrderForList>(query.getCount());
            while (query.moveToNext()) {
                CustomerWithAddressDbView customer = null;
                // The customer stays null when customerId is NULL or when loadCustomers stored
                // nothing for that id.
                if (!query.isNull(columnIndex)) {
                    customer = sparseArray.get(query.getLong(columnIndex));
                }
                final SaleOrderForList saleOrderForList = new SaleOrderForList();
                Long customerId;
                // customerId and customerDeliveryId keep SQL NULL as null, because getLong alone
                // would turn it into 0.
                if (query.isNull(columnIndex)) {
                    customerId = null;
                }
                else {
                    customerId = query.getLong(columnIndex);
                }
                saleOrderForList.setCustomerId(customerId);
                Long customerDeliveryId;
                if (query.isNull(columnIndex2)) {
                    customerDeliveryId = null;
                }
                else {
                    customerDeliveryId = query.getLong(columnIndex2);
                }
                saleOrderForList.setCustomerDeliveryId(customerDeliveryId);
                saleOrderForList.setDateCreated(query.getString(columnIndex3));
                saleOrderForList.setRefDocNo(query.getString(columnIndex4));
                Boolean partialDelivery;
                // partialDelivery has three states: NULL gives null, 0 gives false, and any
                // non-zero value, such as 1, gives true.
                if (query.isNull(columnIndex5)) {
                    partialDelivery = null;
                }
                else {
                    partialDelivery = (query.getInt(columnIndex5) != 0);
                }
                saleOrderForList.setPartialDelivery(partialDelivery);
                saleOrderForList.setNote(query.getString(columnIndex6));
                saleOrderForList.setCode(query.getString(columnIndex7));
                saleOrderForList.setOuterId(query.getString(columnIndex8));
                query.getString(columnIndex9);
                // getLong gives 0 for a NULL innerId.
                saleOrderForList.setInnerId(query.getLong(columnIndex10));
                // The customer comes from the map filled by loadCustomers, not from this cursor's
                // columns.
                saleOrderForList.setCustomer(customer);
                list.add(saleOrderForList);
            }
            return list;
        }
        finally {
            query.close();
        }
    }
}
