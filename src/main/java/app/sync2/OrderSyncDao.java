/*
 * Stores SaleOrderSync rows and loads the customer, city and country records tied to them from a
 * Room database. Three adapters hold the insert, delete and update statements with their bindings.
 * insert, delete and update wrap this DAO and an order in call objects and run them as writes
 * through CoroutinesRoom, while getAll hands a query to a list loader. loadCustomers fills a map
 * of customers keyed by inner id, first gathering the city and country ids the rows name, filling
 * those through loadCities and loadCountries, then attaching the results to each customer. All
 * three loaders split key sets above LIMIT into batches by calling themselves.
 */
package app.sync2;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.Iterator;

import lt.evtaro.datalib.models.dgs.ModelBase;
import lt.evtaro.datalib.models.dgs.customer.CustomerWithAddressDbView;
import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CitySync;
import lt.evtaro.datalib.models.dgs.customer.sync.CountrySync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;
import lt.evtaro.datalib.models.dgs.orders.SaleOrderSync;

public final class OrderSyncDao extends SaleOrderSourceBase {
   /**
    * Every statement in this class, from the adapters, the write calls and the loaders, runs
    * against this one database.
    */
   public final androidx.room.RoomDatabase database;
   /**
    * Used by SaleOrderInsertCall through this field; its statement and bindings are set up once in
    * the constructor.
    */
   public final androidx.room.EntityInsertionAdapter<SaleOrderSync> insertionAdapter;
   /**
    * Matches rows by innerId alone, so only the id of the passed order matters for a delete.
    */
   public final androidx.room.EntityDeletionOrUpdateAdapter<SaleOrderSync> deletionAdapter;
   /**
    * Rewrites every column of the row whose innerId equals the order's own id.
    */
   public final androidx.room.EntityDeletionOrUpdateAdapter<SaleOrderSync> updateAdapter;

   public OrderSyncDao(androidx.room.RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
         @Override
         public String createQuery() {
            // Ten columns and ten parameters in the same order as bind below; nullif makes an
            // innerId of 0 go in as NULL, and OR IGNORE skips a row that would break a constraint.
            return "INSERT OR IGNORE INTO `SaleOrderSync` (`customerId`,`customerDeliveryId`,`dateCreated`,`refDocNo`,`partialDelivery`,`note`,`code`,`outerId`,`name`,`innerId`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
            // The item must be a SaleOrderSync; each nullable field binds as NULL when absent,
            // since the long and string binders take no null.
            SaleOrderSync sync = (SaleOrderSync) item;
            if (sync.getCustomerId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindLong(1, sync.getCustomerId());
            }

            if (sync.getCustomerDeliveryId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, sync.getCustomerDeliveryId());
            }

            if (sync.getDateCreated() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, sync.getDateCreated());
            }

            if (sync.getRefDocNo() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, sync.getRefDocNo());
            }

            // Stored as 1/0, or NULL when not set
            Integer partialDelivery;
            if (sync.getPartialDelivery() == null) {
               partialDelivery = null;
            } else {
               partialDelivery = sync.getPartialDelivery().booleanValue() ? 1 : 0;
            }

            if (partialDelivery == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, (long)partialDelivery.intValue());
            }

            if (sync.getNote() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, sync.getNote());
            }

            if (sync.getCode() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, sync.getCode());
            }

            if (sync.getOuterId() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, sync.getOuterId());
            }

            if (sync.getName() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, sync.getName());
            }

            // innerId is read as a primitive and always bound; the nullif in the query is what
            // turns 0 into NULL.
            statement.bindLong(10, sync.getInnerId());
         }
      };
      this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
         @Override
         public String createQuery() {
            // Deletes at most the rows carrying this innerId; an id with no row deletes nothing
            // and raises no error.
            return "DELETE FROM `SaleOrderSync` WHERE `innerId` = ?";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
            statement.bindLong(1, ((SaleOrderSync) item).getInnerId());
         }
      };
      this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
         @Override
         public String createQuery() {
            // OR ABORT stops this one statement on a constraint conflict and rolls back its
            // changes; the SET list matches the insert column order, with the key repeated in the
            // WHERE clause.
            return "UPDATE OR ABORT `SaleOrderSync` SET `customerId` = ?,`customerDeliveryId` = ?,`dateCreated` = ?,`refDocNo` = ?,`partialDelivery` = ?,`note` = ?,`code` = ?,`outerId` = ?,`name` = ?,`innerId` = ? WHERE `innerId` = ?";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
            SaleOrderSync sync = (SaleOrderSync) item;
            if (sync.getCustomerId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindLong(1, sync.getCustomerId());
            }

            if (sync.getCustomerDeliveryId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, sync.getCustomerDeliveryId());
            }

            if (sync.getDateCreated() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, sync.getDateCreated());
            }

            if (sync.getRefDocNo() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, sync.getRefDocNo());
            }

            // Stored as 1/0, or NULL when not set
            Integer partialDelivery;
            if (sync.getPartialDelivery() == null) {
               partialDelivery = null;
            } else {
               partialDelivery = sync.getPartialDelivery().booleanValue() ? 1 : 0;
            }

            if (partialDelivery == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, (long)partialDelivery.intValue());
            }

            if (sync.getNote() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, sync.getNote());
            }

            if (sync.getCode() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, sync.getCode());
            }

            if (sync.getOuterId() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, sync.getOuterId());
            }

            if (sync.getName() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, sync.getName());
            }

            // innerId fills both the SET value and the WHERE match, so the row is found by its
            // current id and keeps that id; parameter 11 exists only for the WHERE clause.
            statement.bindLong(10, sync.getInnerId());
            statement.bindLong(11, sync.getInnerId());
         }
      };
   }

   /**
    * The argument must be a SaleOrderSync or the cast throws; the insert call runs with the
    * transaction flag set and completes through the continuation.
    */
   public Object insert(ModelBase base, kotlin.coroutines.Continuation continuation) {
      SaleOrderSync sync = (SaleOrderSync) base;
      return androidx.room.CoroutinesRoom.execute(this.database, true, new SaleOrderInsertCall(this, sync), continuation);
   }

   /**
    * Same shape as insert, with a SaleOrderDeleteCall holding this DAO and the order.
    */
   public Object delete(ModelBase base, kotlin.coroutines.Continuation continuation) {
      SaleOrderSync sync = (SaleOrderSync) base;
      return androidx.room.CoroutinesRoom.execute(this.database, true, new SaleOrderDeleteCall(this, sync), continuation);
   }

   // Largest number of keys bound in one IN query; larger key sets are loaded in batches
   static final int LIMIT = 999;
   /**
    * Fills each key of the map with the CitySync whose outerId equals that key; callers put the
    * wanted ids as keys with null values, and keys with no matching row keep null. An empty map
    * returns at once without querying.
    */
   public final void loadCities(androidx.collection.ArrayMap<String, CitySync> cities) {
      java.util.Set<String> keys = cities.keySet();
      if (!keys.isEmpty()) {
         // Large key sets are walked in index order and loaded in batches of at most LIMIT keys,
         // each through a recursive call that takes the single-query branch.
         if (cities.size() > LIMIT) {
            androidx.collection.ArrayMap<String, CitySync> batch = new androidx.collection.ArrayMap<>(LIMIT);
            int total = cities.size();
            int index = 0;

            batches:
            while(true) {
               int count = 0;
               while(index < total) {
                  // The batch gets the key with a null placeholder, which the recursive call
                  // replaces with the loaded city.
                  batch.put(cities.keyAt(index), null);
                  ++index;
                  // For example, 2100 keys load as batches of 999, 999 and 102; labelled continue
                  // resets count to 0 and starts filling the fresh batch.
                  if (++count == LIMIT) {
                     this.loadCities(batch);
                     // putAll writes the loaded values back under keys the map already has, so its
                     // size stays at total and keyAt positions stay valid for the rest of the
                     // walk.
                     cities.putAll((java.util.Map) batch);
                     batch = new androidx.collection.ArrayMap<>(LIMIT);
                     continue batches;
                  }
               }

               // Loads the remainder; with an exact multiple such as 1998 keys the last pass ends
               // with count 0 and nothing more is queried.
               if (count > 0) {
                  this.loadCities(batch);
                  cities.putAll((java.util.Map) batch);
               }

               return;
            }
         } else {
            StringBuilder query = new StringBuilder();
            // One IN query covers every key; the selected columns are the ones read into each
            // CitySync below.
            query.append("SELECT `countryId`,`code`,`outerId`,`name`,`innerId` FROM `CitySync` WHERE `outerId` IN (");
            final int size = keys.size();
            // Writes one comma-separated placeholder per key, for example three keys give ?,?,?,
            // so the bind count below equals size.
            androidx.room.util.StringUtil.appendPlaceholders(query, size);
            query.append(")");
            androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(query.toString(), size + 0);
            Iterator iterator = keys.iterator();

            int argIndex;
            // SQLite parameters are one-based, so the first key binds at 1 and keys bind in the
            // set's iteration order.
            for(argIndex = 1; iterator.hasNext(); ++argIndex) {
               String key = (String)iterator.next();
               // A null key binds as NULL, which no row matches inside IN, so that key stays null.
               if (key == null) {
                  statement.bindNull(argIndex);
               } else {
                  statement.bindString(argIndex, key);
               }
            }

            Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);

            try {
               int keyColumn = CursorUtil.getColumnIndex(cursor, "outerId");
               // Without an outerId column no row can be matched to a key, so every value keeps
               // its placeholder.
               if (keyColumn == -1) {
                  return;
               }

               int countryIdColumn = CursorUtil.getColumnIndex(cursor, "countryId");
               int codeColumn = CursorUtil.getColumnIndex(cursor, "code");
               int outerIdColumn = CursorUtil.getColumnIndex(cursor, "outerId");
               int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
               int innerIdColumn = CursorUtil.getColumnIndex(cursor, "innerId");

               while(cursor.moveToNext()) {
                  // Rows with a NULL outerId cannot match a key and are skipped; only keys that
                  // were asked for are filled.
                  if (!cursor.isNull(keyColumn)) {
                     String key = cursor.getString(keyColumn);
                     if (cities.containsKey(key)) {
                        CitySync city = new CitySync();
                        // A column index of -1 means the cursor lacks that column, and the setter
                        // is skipped so the field keeps the CitySync default.
                        if (countryIdColumn != -1) {
                           final String countryId = cursor.getString(countryIdColumn);
                           city.setCountryId(countryId);
                        }

                        if (codeColumn != -1) {
                           final String code = cursor.getString(codeColumn);
                           city.setCode(code);
                        }

                        if (outerIdColumn != -1) {
                           final String outerId = cursor.getString(outerIdColumn);
                           city.setOuterId(outerId);
                        }

                        if (nameColumn != -1) {
                           final String name = cursor.getString(nameColumn);
                           city.setName(name);
                        }

                        if (innerIdColumn != -1) {
                           final long innerId = cursor.getLong(innerIdColumn);
                           city.setInnerId(innerId);
                        }

                        // Replaces the placeholder; if two rows share an outerId, the later row
                        // wins.
                        cities.put(key, city);
                     }
                  }
               }

            } finally {
               // Closed in finally so the cursor is released even when reading a row throws.
               cursor.close();
            }
         }
      }

   }

   /**
    * Works as loadCities does, matching CountrySync rows by outerId and filling each key with the
    * found country or leaving null; maps above LIMIT keys are split into batches through recursive
    * calls.
    */
   public final void loadCountries(androidx.collection.ArrayMap<String, CountrySync> countries) {
      java.util.Set<String> keys = countries.keySet();
      if (!keys.isEmpty()) {
         if (countries.size() > LIMIT) {
            androidx.collection.ArrayMap<String, CountrySync> batch = new androidx.collection.ArrayMap<>(LIMIT);
            int total = countries.size();
            int index = 0;

            batches:
            while(true) {
               int count = 0;
               while(index < total) {
                  // Null placeholder values, replaced by the recursive call and then copied back
                  // by putAll.
                  batch.put(countries.keyAt(index), null);
                  ++index;
                  if (++count == LIMIT) {
                     this.loadCountries(batch);
                     countries.putAll((java.util.Map) batch);
                     batch = new androidx.collection.ArrayMap<>(LIMIT);
                     continue batches;
                  }
               }

               // Loads the last partial batch; an exact multiple of LIMIT leaves count at 0 and
               // skips it.
               if (count > 0) {
                  this.loadCountries(batch);
                  countries.putAll((java.util.Map) batch);
               }

               return;
            }
         } else {
            StringBuilder query = new StringBuilder();
            // One IN query per batch; placeholders and bind count match the key count.
            query.append("SELECT `code`,`outerId`,`name`,`innerId` FROM `CountrySync` WHERE `outerId` IN (");
            final int size = keys.size();
            androidx.room.util.StringUtil.appendPlaceholders(query, size);
            query.append(")");
            androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(query.toString(), size + 0);
            Iterator iterator = keys.iterator();

            int argIndex;
            for(argIndex = 1; iterator.hasNext(); ++argIndex) {
               String key = (String)iterator.next();
               if (key == null) {
                  statement.bindNull(argIndex);
               } else {
                  statement.bindString(argIndex, key);
               }
            }

            Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);

            try {
               int keyColumn = CursorUtil.getColumnIndex(cursor, "outerId");
               // Without an outerId column nothing can be matched, so the placeholders stay null.
               if (keyColumn == -1) {
                  return;
               }

               int codeColumn = CursorUtil.getColumnIndex(cursor, "code");
               int outerIdColumn = CursorUtil.getColumnIndex(cursor, "outerId");
               int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
               int innerIdColumn = CursorUtil.getColumnIndex(cursor, "innerId");

               while(cursor.moveToNext()) {
                  if (!cursor.isNull(keyColumn)) {
                     String key = cursor.getString(keyColumn);
                     if (countries.containsKey(key)) {
                        CountrySync country = new CountrySync();
                        if (codeColumn != -1) {
                           final String code = cursor.getString(codeColumn);
                           country.setCode(code);
                        }

                        if (outerIdColumn != -1) {
                           final String outerId = cursor.getString(outerIdColumn);
                           country.setOuterId(outerId);
                        }

                        if (nameColumn != -1) {
                           final String name = cursor.getString(nameColumn);
                           country.setName(name);
                        }

                        if (innerIdColumn != -1) {
                           final long innerId = cursor.getLong(innerIdColumn);
                           country.setInnerId(innerId);
                        }

                        // Replaces the placeholder for this outerId; a repeated outerId keeps the
                        // last row read.
                        countries.put(key, country);
                     }
                  }
               }

            } finally {
               cursor.close();
            }
         }
      }

   }

   /**
    * Fills each key of the map, an inner id, with a CustomerWithAddressDbView built from the view
    * row with that innerId, including its address, GPS point, city and country; keys with no row
    * keep their null value. Maps above LIMIT keys are loaded in batches through recursive calls,
    * as in loadCities.
    */
   public final void loadCustomers(androidx.collection.LongSparseArray<CustomerWithAddressDbView> customers) {
      if (!customers.isEmpty()) {
         int count = customers.size();
         int index = 0;
         if (count > LIMIT) {
            androidx.collection.LongSparseArray<CustomerWithAddressDbView> batch = new androidx.collection.LongSparseArray<>(LIMIT);
            int total = customers.size();
            int batchIndex = 0;

            batches:
            while(true) {
               int batchCount = 0;
               while(batchIndex < total) {
                  // LongSparseArray keys are walked in index order, each added with a null
                  // placeholder for the recursive call to fill.
                  batch.put(customers.keyAt(batchIndex), null);
                  ++batchIndex;
                  if (++batchCount == LIMIT) {
                     this.loadCustomers(batch);
                     // Copies the loaded customers back under existing keys, so size and key
                     // positions stay unchanged during the walk.
                     customers.putAll(batch);
                     batch = new androidx.collection.LongSparseArray<>(LIMIT);
                     continue batches;
                  }
               }

               // Loads the remaining keys; with exactly 1998 keys the third pass has batchCount 0
               // and returns without a query.
               if (batchCount > 0) {
                  this.loadCustomers(batch);
                  customers.putAll(batch);
               }

               return;
            }
         } else {
            StringBuilder query = new StringBuilder();
            // Fourteen customer columns followed by nine address columns, from address through
            // lon; the nine are the ones tested when deciding whether to build an address.
            query.append("SELECT `companyCode`,`vatNo`,`classificationId`,`discountAgreementCatalogId`,`paymentTermId`,`mine`,`note`,`systemNote`,`foreColor`,`backColor`,`code`,`outerId`,`name`,`innerId`,`address`,`countryId`,`cityId`,`tel1`,`tel2`,`telMob`,`email`,`lat`,`lon` FROM `CustomerWithAddressDbView` WHERE `innerId` IN (");
            final int size = customers.size();
            androidx.room.util.StringUtil.appendPlaceholders(query, size);
            query.append(")");
            androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(query.toString(), size + 0);
            int argIndex = 1;

            // index starts at 0 from its declaration above, and each key binds as a long at the
            // next one-based parameter.
            for(; index < customers.size(); ++index) {
               statement.bindLong(argIndex, customers.keyAt(index));
               ++argIndex;
            }

            Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, true, null);

            try {
               // The innerId column supplies the key that links a row back to the map; without it
               // nothing can be filled.
               int keyColumn = CursorUtil.getColumnIndex(cursor, "innerId");
               if (keyColumn == -1) {
                  return;
               }

               int companyCodeColumn = CursorUtil.getColumnIndex(cursor, "companyCode");
               int vatNoColumn = CursorUtil.getColumnIndex(cursor, "vatNo");
               int classificationIdColumn = CursorUtil.getColumnIndex(cursor, "classificationId");
               int discountAgreementCatalogIdColumn = CursorUtil.getColumnIndex(cursor, "discountAgreementCatalogId");
               int paymentTermIdColumn = CursorUtil.getColumnIndex(cursor, "paymentTermId");
               int mineColumn = CursorUtil.getColumnIndex(cursor, "mine");
               int noteColumn = CursorUtil.getColumnIndex(cursor, "note");
               int systemNoteColumn = CursorUtil.getColumnIndex(cursor, "systemNote");
               int foreColorColumn = CursorUtil.getColumnIndex(cursor, "foreColor");
               int backColorColumn = CursorUtil.getColumnIndex(cursor, "backColor");
               int codeColumn = CursorUtil.getColumnIndex(cursor, "code");
               int outerIdColumn = CursorUtil.getColumnIndex(cursor, "outerId");
               int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
               int innerIdColumn = CursorUtil.getColumnIndex(cursor, "innerId");
               int addressColumn = CursorUtil.getColumnIndex(cursor, "address");
               int countryIdColumn = CursorUtil.getColumnIndex(cursor, "countryId");
               int cityIdColumn = CursorUtil.getColumnIndex(cursor, "cityId");
               int tel1Column = CursorUtil.getColumnIndex(cursor, "tel1");
               int tel2Column = CursorUtil.getColumnIndex(cursor, "tel2");
               int telMobColumn = CursorUtil.getColumnIndex(cursor, "telMob");
               int emailColumn = CursorUtil.getColumnIndex(cursor, "email");
               int latColumn = CursorUtil.getColumnIndex(cursor, "lat");
               int lonColumn = CursorUtil.getColumnIndex(cursor, "lon");
               // These maps start with ids as keys and null values and are filled by loadCities
               // and loadCountries before the second pass reads them.
               androidx.collection.ArrayMap<String, CitySync> cities = new androidx.collection.ArrayMap<>();
               androidx.collection.ArrayMap<String, CountrySync> countries = new androidx.collection.ArrayMap<>();

               // First pass: collect the referenced city and country ids
               while(cursor.moveToNext()) {
                  // Map keys remove duplicates, so a city or country named by many customers is
                  // queried once.
                  if (!cursor.isNull(cityIdColumn)) {
                     cities.put(cursor.getString(cityIdColumn), null);
                  }

                  if (!cursor.isNull(countryIdColumn)) {
                     countries.put(cursor.getString(countryIdColumn), null);
                  }
               }

               // Rewinds to before the first row so the second loop sees every row again.
               cursor.moveToPosition(-1);
               // Must run before the second loop, which looks customers' cities and countries up
               // in these maps; an id with no matching row stays mapped to null.
               this.loadCities(cities);
               this.loadCountries(countries);

               while(cursor.moveToNext()) {
                  if (!cursor.isNull(keyColumn)) {
                     // Rows whose innerId was not asked for are skipped by the containsKey check
                     // below.
                     long key = cursor.getLong(keyColumn);
                     if (customers.containsKey(key)) {
                        // The address is only created when at least one of its columns has a value
                        AddressSync address;
                        // For example, a row with only email set gets an address holding that
                        // email and a null gps, while a row with all nine columns NULL gets a null
                        // address.
                        if (addressColumn != -1 && !cursor.isNull(addressColumn) || countryIdColumn != -1 && !cursor.isNull(countryIdColumn)
                              || cityIdColumn != -1 && !cursor.isNull(cityIdColumn) || tel1Column != -1 && !cursor.isNull(tel1Column)
                              || tel2Column != -1 && !cursor.isNull(tel2Column) || telMobColumn != -1 && !cursor.isNull(telMobColumn)
                              || emailColumn != -1 && !cursor.isNull(emailColumn) || latColumn != -1 && !cursor.isNull(latColumn)
                              || lonColumn != -1 && !cursor.isNull(lonColumn)) {
                           GpsSync gps;
                           // The GPS object exists only when lat or lon has a value; a row with
                           // lat 54.6 and lon NULL gives a GpsSync with lat 54.6 and lon null.
                           if (latColumn != -1 && !cursor.isNull(latColumn) || lonColumn != -1 && !cursor.isNull(lonColumn)) {
                              gps = new GpsSync();
                              if (latColumn != -1) {
                                 // A NULL coordinate is kept as null rather than read as a number.
                                 gps.setLat(cursor.isNull(latColumn) ? null : Double.valueOf(cursor.getDouble(latColumn)));
                              }

                              if (lonColumn != -1) {
                                 gps.setLon(cursor.isNull(lonColumn) ? null : Double.valueOf(cursor.getDouble(lonColumn)));
                              }
                           } else {
                              gps = null;
                           }

                           // Once created, the address copies each present column, including
                           // NULLs, and then receives the gps built above.
                           address = new AddressSync();
                           if (addressColumn != -1) {
                              final String addressLine = cursor.getString(addressColumn);
                              address.setAddress(addressLine);
                           }

                           if (countryIdColumn != -1) {
                              final String countryId = cursor.getString(countryIdColumn);
                              address.setCountryId(countryId);
                           }

                           if (cityIdColumn != -1) {
                              final String cityId = cursor.getString(cityIdColumn);
                              address.setCityId(cityId);
                           }

                           if (tel1Column != -1) {
                              final String tel1 = cursor.getString(tel1Column);
                              address.setTel1(tel1);
                           }

                           if (tel2Column != -1) {
                              final String tel2 = cursor.getString(tel2Column);
                              address.setTel2(tel2);
                           }

                           if (telMobColumn != -1) {
                              final String telMob = cursor.getString(telMobColumn);
                              address.setTelMob(telMob);
                           }

                           if (emailColumn != -1) {
                              final String email = cursor.getString(emailColumn);
                              address.setEmail(email);
                           }

                           address.setGps(gps);
                        } else {
                           address = null;
                        }

                        CitySync city;
                        // The city comes from the map filled by loadCities; it is null when the
                        // row has no city id or no CitySync matched that id.
                        if (cursor.isNull(cityIdColumn)) {
                           city = null;
                        } else {
                           city = cities.get(cursor.getString(cityIdColumn));
                        }

                        CountrySync country;
                        if (cursor.isNull(countryIdColumn)) {
                           country = null;
                        } else {
                           // Same lookup against the countries map; an id loadCountries could not
                           // match gives null.
                           country = countries.get(cursor.getString(countryIdColumn));
                        }

                        CustomerWithAddressDbView customer = new CustomerWithAddressDbView();
                        if (companyCodeColumn != -1) {
                           customer.setCompanyCode(cursor.getString(companyCodeColumn));
                        }

                        if (vatNoColumn != -1) {
                           customer.setVatNo(cursor.getString(vatNoColumn));
                        }

                        if (classificationIdColumn != -1) {
                           customer.setClassificationId(cursor.getString(classificationIdColumn));
                        }

                        if (discountAgreementCatalogIdColumn != -1) {
                           customer.setDiscountAgreementCatalogId(cursor.getString(discountAgreementCatalogIdColumn));
                        }

                        if (paymentTermIdColumn != -1) {
                           customer.setPaymentTermId(cursor.getString(paymentTermIdColumn));
                        }

                        // Read as an Integer so a NULL stays null instead of becoming 0.
                        if (mineColumn != -1) {
                           Integer mine;
                           if (cursor.isNull(mineColumn)) {
                              mine = null;
                           } else {
                              mine = Integer.valueOf(cursor.getInt(mineColumn));
                           }

                           customer.setMine(mine);
                        }

                        if (noteColumn != -1) {
                           customer.setNote(cursor.getString(noteColumn));
                        }

                        if (systemNoteColumn != -1) {
                           customer.setSystemNote(cursor.getString(systemNoteColumn));
                        }

                        if (foreColorColumn != -1) {
                           customer.setForeColor(cursor.getString(foreColorColumn));
                        }

                        if (backColorColumn != -1) {
                           customer.setBackColor(cursor.getString(backColorColumn));
                        }

                        if (codeColumn != -1) {
                           customer.setCode(cursor.getString(codeColumn));
                        }

                        if (outerIdColumn != -1) {
                           customer.setOuterId(cursor.getString(outerIdColumn));
                        }

                        if (nameColumn != -1) {
                           customer.setName(cursor.getString(nameColumn));
                        }

                        // Copied into the customer whenever the column exists; it is the same
                        // value used as the map key.
                        if (innerIdColumn != -1) {
                           long innerId = cursor.getLong(innerIdColumn);
                           customer.setInnerId(innerId);
                        }

                        // address, city and country are set even when null, so a customer without
                        // them carries explicit nulls.
                        customer.setAddress(address);
                        customer.setCity(city);
                        customer.setCountry(country);
                        // Replaces the placeholder under this inner id; a repeated innerId keeps
                        // the last row read.
                        customers.put(key, customer);
                     }
                  }
               }
            } finally {
               // Closed in finally so the cursor is released even if building a customer throws.
               cursor.close();
            }
         }
      }

   }

   /**
    * The argument must be a SaleOrderSync or the cast throws; it runs as a write through a
    * SaleOrderRemoveCall holding this DAO and the order, completing through the continuation.
    */
   public Object update(ModelBase base, kotlin.coroutines.Continuation continuation) {
      SaleOrderSync sync = (SaleOrderSync) base;
      return androidx.room.CoroutinesRoom.execute(this.database, true, new SaleOrderRemoveCall(this, sync), continuation);
   }

   @Override
   public Object getAll(kotlin.coroutines.Continuation<? super java.util.List<lt.evtaro.datalib.models.dgs.orders.SaleOrderForInfo>> continuation) {
      // Selects only orders whose outerId is NULL, highest innerId first, with no parameters to
      // bind; SaleOrderInfoListLoader receives this DAO and the statement and runs without the
      // transaction flag.
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM SaleOrderSync WHERE outerId IS NULL ORDER BY innerId DESC", 0);
      return androidx.room.CoroutinesRoom.execute(this.database, false, new SaleOrderInfoListLoader(this, _statement), (kotlin.coroutines.Continuation) continuation);
   }
}
