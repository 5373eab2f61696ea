/*
 * Implements DgsDatabase on Room. It declares a SQLite schema of 28 tables and two views, checks
 * an existing file against that schema, and hands out one shared DAO object per data area.
 * createOpenHelper wraps a RoomOpenHelper.Delegate that creates, drops and validates the schema,
 * then passes it to the configured SupportSQLiteOpenHelper factory. On each open the delegate
 * stores the database handle and starts the invalidation tracker before any user callback runs.
 * Each of the 26 DAO getters builds its object on first call while holding the lock on this
 * instance, then caches it in a volatile field. The table list appears in createAllTables,
 * dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker, and a schema
 * change has to touch all five.
 */
package lt.evtaro.datalib.database;

import android.content.Context;

import app.sync2.ActiveTaskDao;
import app.sync2.AdminOrganizationDao;
import app.sync2.AdminOrganizationLiveData;
import app.sync2.AdminUserDao;
import app.sync2.AdminUserSource;
import app.sync2.BaseCustomerReminderDao;
import app.sync2.CallLogDao;
import app.sync2.CallLogLiveDataProvider;
import app.sync2.CitySyncDaoImpl;
import app.sync2.CitySyncDao;
import app.sync2.ClassificationSyncDaoBase;
import app.sync2.ClassificationSyncDao;
import app.sync2.ContactSyncDao;
import app.sync2.ContactSyncDaoImpl;
import app.sync2.ContactSyncQueries;
import app.sync2.CountryDao;
import app.sync2.CountrySyncDao;
import app.sync2.CustomerQueriesImpl;
import app.sync2.CustomerDao;
import app.sync2.CustomerInfoProvider;
import app.sync2.CustomerQueries;
import app.sync2.CustomerReminderDao;
import app.sync2.CustomerSyncDao;
import app.sync2.CustomerSyncOriginalDao;
import app.sync2.CustomerSyncQueries;
import app.sync2.DiscountAgreementCatalogDao;
import app.sync2.DiscountAgreementCatalogSyncDao;
import app.sync2.EventDao;
import app.sync2.EventQueries;
import app.sync2.EventTypeDao;
import app.sync2.EventTypeQueries;
import app.sync2.FileInfoDaoImpl;
import app.sync2.FileInfoLiveQueries;
import app.sync2.OrderSyncDao;
import app.sync2.PaymentTermsDao;
import app.sync2.PaymentTermsSyncDao;
import app.sync2.ProductDao;
import app.sync2.ProductGroupSyncDaoImpl;
import app.sync2.ProductGroupSyncDao;
import app.sync2.ProductQueries;
import app.sync2.ProductSyncDao;
import app.sync2.ProductSyncQueries;
import app.sync2.SaleOrderItemDao;
import app.sync2.SaleOrderItemsLiveQueryFactory;
import app.sync2.SaleOrderSourceBase;
import app.sync2.WorkLogMessageDao;
import app.sync2.WorkStatusDao;
import app.sync2.WorkStatusDaoImpl;
import dao.ActiveTaskInfoDao;
import dao.ContactOriginalDao;
import dao.CustomerOriginalDao;
import dao.DbLogMessageDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import util.ColumnSets;
import util.MismatchMessages;

/**
 * Each getter below overrides an accessor declared in DgsDatabase. Which data area it serves
 * follows from the DAO class it constructs and the field it fills, not from the getter's name.
 */
public final class DgsDatabase_Impl extends DgsDatabase {
    /**
     * Each DAO field starts null and its getter sets it once, inside synchronized(this). Because
     * the field is volatile, the getter's unlocked first read sees a fully built object even when
     * another thread created it.
     */
    public volatile ProductGroupSyncDao _productGroupDao;
    public volatile ProductSyncQueries _productDao;
    public volatile SaleOrderItemsLiveQueryFactory _saleOrderItemDao;
    /**
     * Holds the FileInfoDaoImpl that getFixedAssetDao builds, typed as FileInfoLiveQueries.
     */
    public volatile FileInfoLiveQueries _wifiLogDao;
    public volatile ActiveTaskInfoDao _activeTaskInfoDao;
    public volatile EventQueries _eventDao;
    public volatile EventTypeQueries _eventTypeDao;
    /**
     * Holds the ProductDao that getMovementDao builds, typed as ProductQueries.
     */
    public volatile ProductQueries _inventoryDao;
    public volatile AdminOrganizationLiveData _adminOrganizationDao;
    public volatile AdminUserSource _adminUserDao;
    /**
     * Typed by the DbLogMessageDao interface from the dao package; getFileDao fills it with a
     * WorkLogMessageDao.
     */
    public volatile DbLogMessageDao _workLogMessageDao;
    public volatile WorkStatusDao _workStatusDao;
    public volatile CustomerSyncQueries _customerDao;
    public volatile ContactSyncQueries _contactDao;
    public volatile CitySyncDao _cityDao;
    public volatile CountrySyncDao _countryDao;
    public volatile ClassificationSyncDaoBase _classificationDao;
    public volatile DiscountAgreementCatalogSyncDao _discountAgreementCatalogDao;
    public volatile PaymentTermsSyncDao _paymentTermsDao;
    /**
     * Set by getCategoryDao to a CustomerSyncOriginalDao.
     */
    public volatile CustomerOriginalDao _customerOriginalDao;
    /**
     * Set by getCountDao to a CustomerQueriesImpl.
     */
    public volatile CustomerQueries _customerAddressDao;
    public volatile BaseCustomerReminderDao _customerReminderDao;
    /**
     * Set by getCodeDao to a ContactSyncDao, typed as ContactOriginalDao.
     */
    public volatile ContactOriginalDao _contactOriginalDao;
    /**
     * Set by getPriceDao to a CustomerDao, typed as CustomerInfoProvider.
     */
    public volatile CustomerInfoProvider _customerContactDao;
    public volatile CallLogLiveDataProvider _callLogDao;
    /**
     * Set by getTransferDao to an OrderSyncDao, typed as SaleOrderSourceBase.
     */
    public volatile SaleOrderSourceBase _saleOrderDao;

    /**
     * Room calls this while building the database. The helper it returns opens the file lazily and
     * drives the delegate below through create, migrate, validate and open. When the configuration
     * has no context, it throws IllegalArgumentException before the factory is asked for a helper.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 128. RoomOpenHelper compares it with the version
        // stored in the file to choose between onCreate, the registered migrations and a
        // destructive rebuild through dropAllTables and createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(128) {
            // Runs on an empty file when the helper creates the database. Every table uses CREATE
            // TABLE IF NOT EXISTS. The two views come after CustomerSync and ContactSync, the
            // tables they select from, and room_master_table is written last.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // CustomerSync keys rows by innerId, an AUTOINCREMENT integer, so SQLite does not
                // hand out the id of a deleted row again. All other columns, outerId and code
                // included, are nullable TEXT, INTEGER or REAL.
                db
                        .execSQL("CREATE TABLE IF NOT EXISTS `CustomerSync` (`companyCode` TEXT, `vatNo` TEXT, `classificationId` TEXT, `discountAgreementCatalogId` TEXT, `paymentTermId` TEXT, `mine` INTEGER, `note` TEXT, `systemNote` TEXT, `foreColor` TEXT, `backColor` TEXT, `code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT, `countryId` TEXT, `cityId` TEXT, `tel1` TEXT, `tel2` TEXT, `telMob` TEXT, `email` TEXT, `lat` REAL, `lon` REAL)");
                // frameworkDb is just another name for db, so every statement that follows runs on
                // the same connection.
                SupportSQLiteDatabase frameworkDb = db;
                // ContactSync points at its customer through both customerOuterId and
                // customerInnerId. No FOREIGN KEY clause is declared, so the schema does not tie
                // either column to CustomerSync.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ContactSync` (`customerOuterId` TEXT, `surname` TEXT, `position` TEXT, `main` INTEGER, `telMob` TEXT, `email` TEXT, `customerInnerId` INTEGER, `code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // CitySync, CountrySync, ClassificationSync, DiscountAgreementCatalogSync and
                // PaymentTermsSync share the code, outerId, name and innerId layout; CitySync adds
                // countryId on top of it.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `CitySync` (`countryId` TEXT, `code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `CountrySync` (`code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ClassificationSync` (`code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `DiscountAgreementCatalogSync` (`code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `PaymentTermsSync` (`code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // CustomerSyncOriginal repeats the exact column list of CustomerSync, and
                // ContactSyncOriginal repeats that of ContactSync. A column change in either base
                // table has to be mirrored here and in the matching validation block.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `CustomerSyncOriginal` (`companyCode` TEXT, `vatNo` TEXT, `classificationId` TEXT, `discountAgreementCatalogId` TEXT, `paymentTermId` TEXT, `mine` INTEGER, `note` TEXT, `systemNote` TEXT, `foreColor` TEXT, `backColor` TEXT, `code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT, `countryId` TEXT, `cityId` TEXT, `tel1` TEXT, `tel2` TEXT, `telMob` TEXT, `email` TEXT, `lat` REAL, `lon` REAL)");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ContactSyncOriginal` (`customerOuterId` TEXT, `surname` TEXT, `position` TEXT, `main` INTEGER, `telMob` TEXT, `email` TEXT, `customerInnerId` INTEGER, `code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Apart from the key, completed is the only NOT NULL column in CustomerReminder,
                // so every insert must give it a value.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `CustomerReminder` (`date` TEXT, `customerInnerId` INTEGER, `completed` INTEGER NOT NULL, `note` TEXT, `code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // In CallLog, result and synced are NOT NULL. The phone numbers, the dates and the
                // customer and contact ids may all be null.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `CallLog` (`outerId` TEXT, `callerPhoneNo` TEXT, `operatorPhoneNo` TEXT, `startDate` TEXT, `endDate` TEXT, `direction` INTEGER, `result` TEXT NOT NULL, `customerInnerId` INTEGER, `contactInnerId` INTEGER, `note` TEXT, `synced` INTEGER NOT NULL, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // ProductSync stores moq, finalPrice and stock as REAL, so these amounts are held
                // as floating-point values.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ProductSync` (`groupId` TEXT, `moq` REAL, `finalPrice` REAL, `currency` TEXT, `uom` TEXT, `stock` REAL, `code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ProductGroupSync` (`code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // SaleOrderSync refers to customers through customerId and customerDeliveryId,
                // plain INTEGER columns with no declared foreign key.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `SaleOrderSync` (`customerId` INTEGER, `customerDeliveryId` INTEGER, `dateCreated` TEXT, `refDocNo` TEXT, `partialDelivery` INTEGER, `note` TEXT, `code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // SaleOrderItemSync has no code, outerId or name columns. Each line points at an
                // order and a product by their inner ids and carries a REAL quantity.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `SaleOrderItemSync` (`innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderInnerId` INTEGER, `productInnerId` INTEGER, `quantity` REAL)");
                // The unique index is on order plus product: each order has at most one line for a
                // product, and the same product can be a line in several orders.
                frameworkDb.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SaleOrderItemSync_orderInnerId_productInnerId` ON `SaleOrderItemSync` (`orderInnerId`, `productInnerId`)");
                // ActiveTaskInfo is keyed by its TEXT type column rather than an autoincrement id,
                // so the table holds at most one row per type.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ActiveTaskInfo` (`type` TEXT NOT NULL, `taskInnerId` INTEGER, `isBlocking` INTEGER NOT NULL, PRIMARY KEY(`type`))");
                // InventoryProduct, InventoryWarehouse and InventoryTask use the shared code,
                // outerId, name and innerId layout; InventoryTask adds warehouseInnerId.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `InventoryProduct` (`code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `InventoryWarehouse` (`code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `InventoryTask` (`warehouseInnerId` INTEGER, `code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // InventoryStock is the only table whose autoincrement key is named id instead of
                // innerId. Each row pairs a product and a task with a REAL quantity.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `InventoryStock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productInnerId` INTEGER, `taskInnerId` INTEGER, `quantity` REAL)");
                // Like CustomerSync, Event keeps a lat and lon position as REAL. Its start and end
                // dates are stored as TEXT.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`startDate` TEXT, `endDate` TEXT, `customerInnerId` INTEGER, `customerContactInnerId` INTEGER, `eventTypeInnerId` INTEGER, `note` TEXT, `code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL, `lon` REAL)");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `EventType` (`code` TEXT, `outerId` TEXT, `name` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // FileInfo links to its owner through parentObjectInnerId and, like CallLog, keeps
                // a NOT NULL synced flag.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `FileInfo` (`innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentObjectInnerId` INTEGER, `uriString` TEXT, `extension` TEXT, `synced` INTEGER NOT NULL)");
                // Every column of AdminOrganization is NOT NULL. In AdminUser every column except
                // note is NOT NULL, and a user names its organization by organizationName text,
                // not by an id.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `AdminOrganization` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `demo` INTEGER NOT NULL, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `AdminUser` (`organizationName` TEXT NOT NULL, `name` TEXT NOT NULL, `pw` TEXT NOT NULL, `note` TEXT, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // WorkLogMessage stores timeStamp as TEXT and requires message and isError on
                // every row.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `WorkLogMessage` (`innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` TEXT NOT NULL, `message` TEXT NOT NULL, `isError` INTEGER NOT NULL)");
                // WorkStatus is keyed by workTag, so each tag has one row holding the last attempt
                // date, the last successful date and the isSuccess flag.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `WorkStatus` (`lastSyncDate` TEXT, `lastSuccessSyncDate` TEXT, `workTag` TEXT NOT NULL, `isSuccess` INTEGER NOT NULL, PRIMARY KEY(`workTag`))");
                // WifiLog requires date; ssid and mac may be null.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `WifiLog` (`ssid` TEXT, `mac` TEXT, `date` TEXT NOT NULL, `innerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Both views are a plain SELECT * over one table and are created without IF NOT
                // EXISTS. ViewInfo equality compares the SQL text, so this statement must match
                // the string checked in onValidateSchema character for character.
                frameworkDb.execSQL("CREATE VIEW `CustomerWithAddressDbView` AS SELECT * from CustomerSync");
                frameworkDb.execSQL("CREATE VIEW `CallContactForLog` AS SELECT * from ContactSync");
                // room_master_table holds the identity hash. On later opens RoomOpenHelper reads
                // it back and compares it with the first hash passed to the helper constructor, so
                // the two literals must stay equal.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps the table at a single row, even if the
                // statement runs again.
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6378c77f3b7a36b2332aa08c23387eaf')");
            }

            // The helper calls this for a destructive rebuild. It drops every table and both
            // views, then notifies the callbacks, and Room calls createAllTables afterwards to lay
            // the schema down fresh.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Each DROP uses IF EXISTS, so a file that lacks some of these tables does not
                // make the rebuild fail.
                db.execSQL("DROP TABLE IF EXISTS `CustomerSync`");
                SupportSQLiteDatabase frameworkDb = db;
                frameworkDb.execSQL("DROP TABLE IF EXISTS `ContactSync`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `CitySync`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `CountrySync`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `ClassificationSync`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `DiscountAgreementCatalogSync`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `PaymentTermsSync`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `CustomerSyncOriginal`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `ContactSyncOriginal`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `CustomerReminder`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `CallLog`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `ProductSync`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `ProductGroupSync`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `SaleOrderSync`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `SaleOrderItemSync`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `ActiveTaskInfo`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `InventoryProduct`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `InventoryWarehouse`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `InventoryTask`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `InventoryStock`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `Event`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `EventType`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `FileInfo`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `AdminOrganization`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `AdminUser`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `WorkLogMessage`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `WorkStatus`");
                frameworkDb.execSQL("DROP TABLE IF EXISTS `WifiLog`");
                // The views need DROP VIEW, because SQLite rejects DROP TABLE on a view name.
                frameworkDb.execSQL("DROP VIEW IF EXISTS `CustomerWithAddressDbView`");
                frameworkDb.execSQL("DROP VIEW IF EXISTS `CallContactForLog`");
                // Each callback is told of the destructive migration once all tables are dropped.
                List<? extends RoomDatabase.Callback> callbacks = DgsDatabase_Impl.this.mCallbacks;
                // mCallbacks is null when no callbacks were registered with the builder; the loop
                // is then skipped.
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        DgsDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            // Runs after createAllTables on a new file. No schema work happens here, so each
            // callback's onCreate sees every table and view already in place.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Each callback receives onCreate once the tables exist.
                List<? extends RoomDatabase.Callback> callbacks = DgsDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        DgsDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            // Runs on every open, after creation or migration and a passing validation.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored first, so it is already set when the tracker setup and the
                // callbacks below run.
                DgsDatabase_Impl.this.mDatabase = db;
                // The invalidation tracker is set up before the user onOpen callbacks, so change
                // tracking is in place if a callback writes to a table.
                DgsDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = DgsDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        DgsDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // Migrations leave no follow-up work here, so the method returns at once.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {}

            // Drops any Room full-text-search sync triggers before migrations run.
            // createInvalidationTracker declares no shadow tables, so this schema defines no
            // full-text tables of its own.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares each table and view in the file with the schema declared here, in creation
            // order. It returns the first mismatch with expected and found descriptions, and
            // returns a valid result only when all 30 checks pass. After a migration,
            // RoomOpenHelper treats a failed result as an error, so any column, key or index
            // difference stops the database from opening.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The capacity 23 matches the CustomerSync column count. Each Column gives name,
                // type, notNull, primary-key position (0 for none), default value and origin.
                // TableInfo.equals compares the columns one by one, then the foreign keys and the
                // indices.
                HashMap<String, TableInfo.Column> customerColumns = new HashMap<>(23);
                customerColumns.put("companyCode", new TableInfo.Column("companyCode", "TEXT", false, 0, null, 1));
                customerColumns.put("vatNo", new TableInfo.Column("vatNo", "TEXT", false, 0, null, 1));
                customerColumns.put("classificationId", new TableInfo.Column("classificationId", "TEXT", false, 0, null, 1));
                customerColumns.put("discountAgreementCatalogId",
                        new TableInfo.Column("discountAgreementCatalogId", "TEXT", false, 0, null, 1));
                customerColumns.put("paymentTermId", new TableInfo.Column("paymentTermId", "TEXT", false, 0, null, 1));
                customerColumns.put("mine", new TableInfo.Column("mine", "INTEGER", false, 0, null, 1));
                customerColumns.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                customerColumns.put("systemNote", new TableInfo.Column("systemNote", "TEXT", false, 0, null, 1));
                customerColumns.put("foreColor", new TableInfo.Column("foreColor", "TEXT", false, 0, null, 1));
                customerColumns.put("backColor", new TableInfo.Column("backColor", "TEXT", false, 0, null, 1));
                customerColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                customerColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                customerColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                // innerId is the only column here with notNull true and key position 1, matching
                // INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL. TableInfo has no field for
                // AUTOINCREMENT, so that keyword is not compared.
                customerColumns.put("innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1));
                customerColumns.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                customerColumns.put("countryId", new TableInfo.Column("countryId", "TEXT", false, 0, null, 1));
                customerColumns.put("cityId", new TableInfo.Column("cityId", "TEXT", false, 0, null, 1));
                customerColumns.put("tel1", new TableInfo.Column("tel1", "TEXT", false, 0, null, 1));
                customerColumns.put("tel2", new TableInfo.Column("tel2", "TEXT", false, 0, null, 1));
                customerColumns.put("telMob", new TableInfo.Column("telMob", "TEXT", false, 0, null, 1));
                customerColumns.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                customerColumns.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
                // lon, the 23rd column, is passed to ColumnSets.putAndNewSet along with the map,
                // and the set it returns becomes the expected foreign keys. The CREATE statement
                // has 23 columns, so the map must end up holding lon for the comparison to pass.
                HashSet customerForeignKeys = ColumnSets.putAndNewSet(customerColumns, "lon", new TableInfo.Column("lon", "REAL", false, 0, null, 1), 0);
                // No indices are expected. An index added to CustomerSync by a migration or by
                // hand therefore makes validation fail.
                HashSet<TableInfo.Index> customerIndices = new HashSet<>(0);
                TableInfo customerInfo = new TableInfo("CustomerSync", customerColumns, customerForeignKeys, customerIndices);
                TableInfo customerExisting = TableInfo.read(db, "CustomerSync");
                if (!customerInfo.equals(customerExisting)) {
                    // The message names the table and its entity class, then appends expected and
                    // found descriptions joined by MismatchMessages.format.
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("CustomerSync(lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync).\n Expected:\n",
                            customerInfo, "\n Found:\n", customerExisting));
                }
                // ContactSync has 11 columns. Its innerId key is the column passed to the helper,
                // which again returns the foreign-key set.
                HashMap<String, TableInfo.Column> contactColumns = new HashMap<>(11);
                contactColumns.put("customerOuterId", new TableInfo.Column("customerOuterId", "TEXT", false, 0, null, 1));
                contactColumns.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, 1));
                contactColumns.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, 1));
                contactColumns.put("main", new TableInfo.Column("main", "INTEGER", false, 0, null, 1));
                contactColumns.put("telMob", new TableInfo.Column("telMob", "TEXT", false, 0, null, 1));
                contactColumns.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                contactColumns.put("customerInnerId", new TableInfo.Column("customerInnerId", "INTEGER", false, 0, null, 1));
                contactColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                contactColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                contactColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet contactForeignKeys = ColumnSets.putAndNewSet(contactColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> contactIndices = new HashSet<>(0);
                TableInfo contactInfo = new TableInfo("ContactSync", contactColumns, contactForeignKeys, contactIndices);
                TableInfo contactExisting = TableInfo.read(db, "ContactSync");
                if (!contactInfo.equals(contactExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("ContactSync(lt.evtaro.datalib.models.dgs.customer.sync.ContactSync).\n Expected:\n",
                            contactInfo, "\n Found:\n", contactExisting));
                }
                // CitySync has five columns: countryId plus the shared code, outerId, name and
                // innerId.
                HashMap<String, TableInfo.Column> cityColumns = new HashMap<>(5);
                cityColumns.put("countryId", new TableInfo.Column("countryId", "TEXT", false, 0, null, 1));
                cityColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                cityColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                cityColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet cityForeignKeys = ColumnSets.putAndNewSet(cityColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> cityIndices = new HashSet<>(0);
                TableInfo cityInfo = new TableInfo("CitySync", cityColumns, cityForeignKeys, cityIndices);
                TableInfo cityExisting = TableInfo.read(db, "CitySync");
                if (!cityInfo.equals(cityExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("CitySync(lt.evtaro.datalib.models.dgs.customer.sync.CitySync).\n Expected:\n", cityInfo,
                            "\n Found:\n", cityExisting));
                }
                // CountrySync is checked with the four-column description also used for
                // ClassificationSync, DiscountAgreementCatalogSync and PaymentTermsSync. Only the
                // table name and the message text differ between them.
                HashMap<String, TableInfo.Column> countryColumns = new HashMap<>(4);
                countryColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                countryColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                countryColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet countryForeignKeys = ColumnSets.putAndNewSet(countryColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> countryIndices = new HashSet<>(0);
                TableInfo countryInfo = new TableInfo("CountrySync", countryColumns, countryForeignKeys, countryIndices);
                TableInfo countryExisting = TableInfo.read(db, "CountrySync");
                if (!countryInfo.equals(countryExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("CountrySync(lt.evtaro.datalib.models.dgs.customer.sync.CountrySync).\n Expected:\n",
                            countryInfo, "\n Found:\n", countryExisting));
                }
                // Same four-column check as CountrySync, applied to ClassificationSync.
                HashMap<String, TableInfo.Column> classificationColumns = new HashMap<>(4);
                classificationColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                classificationColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                classificationColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet classificationForeignKeys = ColumnSets.putAndNewSet(classificationColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> classificationIndices = new HashSet<>(0);
                TableInfo classificationInfo = new TableInfo("ClassificationSync", classificationColumns, classificationForeignKeys, classificationIndices);
                TableInfo classificationExisting = TableInfo.read(db, "ClassificationSync");
                if (!classificationInfo.equals(classificationExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("ClassificationSync(lt.evtaro.datalib.models.dgs.customer.sync.ClassificationSync).\n Expected:\n",
                            classificationInfo, "\n Found:\n", classificationExisting));
                }
                // Same four-column check, applied to DiscountAgreementCatalogSync.
                HashMap<String, TableInfo.Column> discountColumns = new HashMap<>(4);
                discountColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                discountColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                discountColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet discountForeignKeys = ColumnSets.putAndNewSet(discountColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> discountIndices = new HashSet<>(0);
                TableInfo discountInfo = new TableInfo("DiscountAgreementCatalogSync", discountColumns, discountForeignKeys, discountIndices);
                TableInfo discountExisting = TableInfo.read(db, "DiscountAgreementCatalogSync");
                if (!discountInfo.equals(discountExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("DiscountAgreementCatalogSync(lt.evtaro.datalib.models.dgs.customer.sync.DiscountAgreementCatalogSync).\n Expected:\n",
                            discountInfo, "\n Found:\n", discountExisting));
                }
                // Same four-column check, applied to PaymentTermsSync.
                HashMap<String, TableInfo.Column> paymentTermsColumns = new HashMap<>(4);
                paymentTermsColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                paymentTermsColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                paymentTermsColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet paymentTermsForeignKeys = ColumnSets.putAndNewSet(paymentTermsColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> paymentTermsIndices = new HashSet<>(0);
                TableInfo paymentTermsInfo = new TableInfo("PaymentTermsSync", paymentTermsColumns, paymentTermsForeignKeys, paymentTermsIndices);
                TableInfo paymentTermsExisting = TableInfo.read(db, "PaymentTermsSync");
                if (!paymentTermsInfo.equals(paymentTermsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("PaymentTermsSync(lt.evtaro.datalib.models.dgs.customer.sync.PaymentTermsSync).\n Expected:\n",
                            paymentTermsInfo, "\n Found:\n", paymentTermsExisting));
                }
                // This description must stay identical to the one for CustomerSync above, because
                // the two CREATE statements share one column list.
                HashMap<String, TableInfo.Column> customerOriginalColumns = new HashMap<>(23);
                customerOriginalColumns.put("companyCode", new TableInfo.Column("companyCode", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("vatNo", new TableInfo.Column("vatNo", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("classificationId", new TableInfo.Column("classificationId", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("discountAgreementCatalogId",
                        new TableInfo.Column("discountAgreementCatalogId", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("paymentTermId", new TableInfo.Column("paymentTermId", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("mine", new TableInfo.Column("mine", "INTEGER", false, 0, null, 1));
                customerOriginalColumns.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("systemNote", new TableInfo.Column("systemNote", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("foreColor", new TableInfo.Column("foreColor", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("backColor", new TableInfo.Column("backColor", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1));
                customerOriginalColumns.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("countryId", new TableInfo.Column("countryId", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("cityId", new TableInfo.Column("cityId", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("tel1", new TableInfo.Column("tel1", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("tel2", new TableInfo.Column("tel2", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("telMob", new TableInfo.Column("telMob", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                customerOriginalColumns.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
                HashSet customerOriginalForeignKeys = ColumnSets.putAndNewSet(customerOriginalColumns, "lon", new TableInfo.Column("lon", "REAL", false, 0, null, 1), 0);
                HashSet<TableInfo.Index> customerOriginalIndices = new HashSet<>(0);
                TableInfo customerOriginalInfo = new TableInfo("CustomerSyncOriginal", customerOriginalColumns, customerOriginalForeignKeys, customerOriginalIndices);
                TableInfo customerOriginalExisting = TableInfo.read(db, "CustomerSyncOriginal");
                if (!customerOriginalInfo.equals(customerOriginalExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("CustomerSyncOriginal(lt.evtaro.datalib.models.dgs.customer.sync.CustomerSyncOriginal).\n Expected:\n",
                            customerOriginalInfo, "\n Found:\n", customerOriginalExisting));
                }
                // Mirrors the ContactSync check column for column, because ContactSyncOriginal is
                // created with the same list.
                HashMap<String, TableInfo.Column> contactOriginalColumns = new HashMap<>(11);
                contactOriginalColumns.put("customerOuterId", new TableInfo.Column("customerOuterId", "TEXT", false, 0, null, 1));
                contactOriginalColumns.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, 1));
                contactOriginalColumns.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, 1));
                contactOriginalColumns.put("main", new TableInfo.Column("main", "INTEGER", false, 0, null, 1));
                contactOriginalColumns.put("telMob", new TableInfo.Column("telMob", "TEXT", false, 0, null, 1));
                contactOriginalColumns.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                contactOriginalColumns.put("customerInnerId", new TableInfo.Column("customerInnerId", "INTEGER", false, 0, null, 1));
                contactOriginalColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                contactOriginalColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                contactOriginalColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet contactOriginalForeignKeys = ColumnSets.putAndNewSet(contactOriginalColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> contactOriginalIndices = new HashSet<>(0);
                TableInfo contactOriginalInfo = new TableInfo("ContactSyncOriginal", contactOriginalColumns, contactOriginalForeignKeys, contactOriginalIndices);
                TableInfo contactOriginalExisting = TableInfo.read(db, "ContactSyncOriginal");
                if (!contactOriginalInfo.equals(contactOriginalExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("ContactSyncOriginal(lt.evtaro.datalib.models.dgs.customer.sync.ContactSyncOriginal).\n Expected:\n",
                            contactOriginalInfo, "\n Found:\n", contactOriginalExisting));
                }
                // completed is expected to be notNull because its CREATE statement says NOT NULL.
                // Changing one side without the other fails validation on every open.
                HashMap<String, TableInfo.Column> reminderColumns = new HashMap<>(8);
                reminderColumns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                reminderColumns.put("customerInnerId", new TableInfo.Column("customerInnerId", "INTEGER", false, 0, null, 1));
                reminderColumns.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
                reminderColumns.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                reminderColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                reminderColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                reminderColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet reminderForeignKeys = ColumnSets.putAndNewSet(reminderColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> reminderIndices = new HashSet<>(0);
                TableInfo reminderInfo = new TableInfo("CustomerReminder", reminderColumns, reminderForeignKeys, reminderIndices);
                TableInfo reminderExisting = TableInfo.read(db, "CustomerReminder");
                if (!reminderInfo.equals(reminderExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("CustomerReminder(lt.evtaro.datalib.models.dgs.customer.CustomerReminder).\n Expected:\n",
                            reminderInfo, "\n Found:\n", reminderExisting));
                }
                // result and synced are the notNull columns in CallLog, and innerId goes through
                // the helper as the key.
                HashMap<String, TableInfo.Column> callLogColumns = new HashMap<>(12);
                callLogColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                callLogColumns.put("callerPhoneNo", new TableInfo.Column("callerPhoneNo", "TEXT", false, 0, null, 1));
                callLogColumns.put("operatorPhoneNo", new TableInfo.Column("operatorPhoneNo", "TEXT", false, 0, null, 1));
                callLogColumns.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
                callLogColumns.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
                callLogColumns.put("direction", new TableInfo.Column("direction", "INTEGER", false, 0, null, 1));
                callLogColumns.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, 1));
                callLogColumns.put("customerInnerId", new TableInfo.Column("customerInnerId", "INTEGER", false, 0, null, 1));
                callLogColumns.put("contactInnerId", new TableInfo.Column("contactInnerId", "INTEGER", false, 0, null, 1));
                callLogColumns.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                callLogColumns.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, 1));
                HashSet callLogForeignKeys = ColumnSets.putAndNewSet(callLogColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> callLogIndices = new HashSet<>(0);
                TableInfo callLogInfo = new TableInfo("CallLog", callLogColumns, callLogForeignKeys, callLogIndices);
                TableInfo callLogExisting = TableInfo.read(db, "CallLog");
                if (!callLogInfo.equals(callLogExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("CallLog(lt.evtaro.datalib.models.dgs.customer.call.CallLog).\n Expected:\n", callLogInfo,
                            "\n Found:\n", callLogExisting));
                }
                // ProductSync expects moq, finalPrice and stock as REAL. A migration that
                // recreates any of them as INTEGER changes the type and fails this check.
                HashMap<String, TableInfo.Column> productColumns = new HashMap<>(10);
                productColumns.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
                productColumns.put("moq", new TableInfo.Column("moq", "REAL", false, 0, null, 1));
                productColumns.put("finalPrice", new TableInfo.Column("finalPrice", "REAL", false, 0, null, 1));
                productColumns.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                productColumns.put("uom", new TableInfo.Column("uom", "TEXT", false, 0, null, 1));
                productColumns.put("stock", new TableInfo.Column("stock", "REAL", false, 0, null, 1));
                productColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                productColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                productColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet productForeignKeys = ColumnSets.putAndNewSet(productColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> productIndices = new HashSet<>(0);
                TableInfo productInfo = new TableInfo("ProductSync", productColumns, productForeignKeys, productIndices);
                TableInfo productExisting = TableInfo.read(db, "ProductSync");
                if (!productInfo.equals(productExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("ProductSync(lt.evtaro.datalib.models.dgs.products.sync.ProductSync).\n Expected:\n",
                            productInfo, "\n Found:\n", productExisting));
                }
                // ProductGroupSync uses the shared four-column description.
                HashMap<String, TableInfo.Column> productGroupColumns = new HashMap<>(4);
                productGroupColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                productGroupColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                productGroupColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet productGroupForeignKeys = ColumnSets.putAndNewSet(productGroupColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> productGroupIndices = new HashSet<>(0);
                TableInfo productGroupInfo = new TableInfo("ProductGroupSync", productGroupColumns, productGroupForeignKeys, productGroupIndices);
                TableInfo productGroupExisting = TableInfo.read(db, "ProductGroupSync");
                if (!productGroupInfo.equals(productGroupExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("ProductGroupSync(lt.evtaro.datalib.models.dgs.products.sync.ProductGroupSync).\n Expected:\n",
                            productGroupInfo, "\n Found:\n", productGroupExisting));
                }
                // SaleOrderSync has ten columns; partialDelivery is a nullable INTEGER.
                HashMap<String, TableInfo.Column> saleOrderColumns = new HashMap<>(10);
                saleOrderColumns.put("customerId", new TableInfo.Column("customerId", "INTEGER", false, 0, null, 1));
                saleOrderColumns.put("customerDeliveryId", new TableInfo.Column("customerDeliveryId", "INTEGER", false, 0, null, 1));
                saleOrderColumns.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", false, 0, null, 1));
                saleOrderColumns.put("refDocNo", new TableInfo.Column("refDocNo", "TEXT", false, 0, null, 1));
                saleOrderColumns.put("partialDelivery", new TableInfo.Column("partialDelivery", "INTEGER", false, 0, null, 1));
                saleOrderColumns.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                saleOrderColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                saleOrderColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                saleOrderColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet saleOrderForeignKeys = ColumnSets.putAndNewSet(saleOrderColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> saleOrderIndices = new HashSet<>(0);
                TableInfo saleOrderInfo = new TableInfo("SaleOrderSync", saleOrderColumns, saleOrderForeignKeys, saleOrderIndices);
                TableInfo saleOrderExisting = TableInfo.read(db, "SaleOrderSync");
                if (!saleOrderInfo.equals(saleOrderExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("SaleOrderSync(lt.evtaro.datalib.models.dgs.orders.SaleOrderSync).\n Expected:\n",
                            saleOrderInfo, "\n Found:\n", saleOrderExisting));
                }
                // innerId is put first and quantity is the column passed to the helper, following
                // the column order of the CREATE statement.
                HashMap<String, TableInfo.Column> saleOrderItemColumns = new HashMap<>(4);
                saleOrderItemColumns.put("innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1));
                saleOrderItemColumns.put("orderInnerId", new TableInfo.Column("orderInnerId", "INTEGER", false, 0, null, 1));
                saleOrderItemColumns.put("productInnerId", new TableInfo.Column("productInnerId", "INTEGER", false, 0, null, 1));
                HashSet saleOrderItemForeignKeys = ColumnSets.putAndNewSet(saleOrderItemColumns, "quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, 1), 0);
                // One index is expected: unique, named
                // index_SaleOrderItemSync_orderInnerId_productInnerId, over orderInnerId then
                // productInnerId. The name, the uniqueness flag and the column order all take part
                // in the comparison. A file whose index is not unique or lists the columns the
                // other way round fails.
                HashSet<TableInfo.Index> saleOrderItemIndices = new HashSet<>(1);
                saleOrderItemIndices.add(new TableInfo.Index("index_SaleOrderItemSync_orderInnerId_productInnerId", true,
                        Arrays.asList(new String[]{"orderInnerId", "productInnerId"})));
                TableInfo saleOrderItemInfo = new TableInfo("SaleOrderItemSync", saleOrderItemColumns, saleOrderItemForeignKeys, saleOrderItemIndices);
                TableInfo saleOrderItemExisting = TableInfo.read(db, "SaleOrderItemSync");
                if (!saleOrderItemInfo.equals(saleOrderItemExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("SaleOrderItemSync(lt.evtaro.datalib.models.dgs.orders.SaleOrderItemSync).\n Expected:\n",
                            saleOrderItemInfo, "\n Found:\n", saleOrderItemExisting));
                }
                // The key of ActiveTaskInfo is type, a notNull TEXT column at key position 1, and
                // isBlocking is also notNull.
                HashMap<String, TableInfo.Column> activeTaskColumns = new HashMap<>(3);
                activeTaskColumns.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
                activeTaskColumns.put("taskInnerId", new TableInfo.Column("taskInnerId", "INTEGER", false, 0, null, 1));
                HashSet activeTaskForeignKeys = ColumnSets.putAndNewSet(activeTaskColumns, "isBlocking", new TableInfo.Column("isBlocking", "INTEGER", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> activeTaskIndices = new HashSet<>(0);
                TableInfo activeTaskInfo = new TableInfo("ActiveTaskInfo", activeTaskColumns, activeTaskForeignKeys, activeTaskIndices);
                TableInfo activeTaskExisting = TableInfo.read(db, "ActiveTaskInfo");
                if (!activeTaskInfo.equals(activeTaskExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("ActiveTaskInfo(lt.evtaro.datalib.models.other.ActiveTaskInfo).\n Expected:\n", activeTaskInfo,
                            "\n Found:\n", activeTaskExisting));
                }
                // InventoryProduct uses the shared four-column description.
                HashMap<String, TableInfo.Column> inventoryProductColumns = new HashMap<>(4);
                inventoryProductColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                inventoryProductColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                inventoryProductColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet inventoryProductForeignKeys = ColumnSets.putAndNewSet(inventoryProductColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> inventoryProductIndices = new HashSet<>(0);
                TableInfo inventoryProductInfo = new TableInfo("InventoryProduct", inventoryProductColumns, inventoryProductForeignKeys, inventoryProductIndices);
                TableInfo inventoryProductExisting = TableInfo.read(db, "InventoryProduct");
                if (!inventoryProductInfo.equals(inventoryProductExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("InventoryProduct(lt.evtaro.datalib.models.inventory.InventoryProduct).\n Expected:\n",
                            inventoryProductInfo, "\n Found:\n", inventoryProductExisting));
                }
                // InventoryWarehouse uses the same four columns as InventoryProduct.
                HashMap<String, TableInfo.Column> warehouseColumns = new HashMap<>(4);
                warehouseColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                warehouseColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                warehouseColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet warehouseForeignKeys = ColumnSets.putAndNewSet(warehouseColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> warehouseIndices = new HashSet<>(0);
                TableInfo warehouseInfo = new TableInfo("InventoryWarehouse", warehouseColumns, warehouseForeignKeys, warehouseIndices);
                TableInfo warehouseExisting = TableInfo.read(db, "InventoryWarehouse");
                if (!warehouseInfo.equals(warehouseExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("InventoryWarehouse(lt.evtaro.datalib.models.inventory.InventoryWarehouse).\n Expected:\n",
                            warehouseInfo, "\n Found:\n", warehouseExisting));
                }
                // InventoryTask adds warehouseInnerId to the shared four columns, five in all.
                HashMap<String, TableInfo.Column> inventoryTaskColumns = new HashMap<>(5);
                inventoryTaskColumns.put("warehouseInnerId", new TableInfo.Column("warehouseInnerId", "INTEGER", false, 0, null, 1));
                inventoryTaskColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                inventoryTaskColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                inventoryTaskColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet inventoryTaskForeignKeys = ColumnSets.putAndNewSet(inventoryTaskColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> inventoryTaskIndices = new HashSet<>(0);
                TableInfo inventoryTaskInfo = new TableInfo("InventoryTask", inventoryTaskColumns, inventoryTaskForeignKeys, inventoryTaskIndices);
                TableInfo inventoryTaskExisting = TableInfo.read(db, "InventoryTask");
                if (!inventoryTaskInfo.equals(inventoryTaskExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("InventoryTask(lt.evtaro.datalib.models.inventory.InventoryTask).\n Expected:\n",
                            inventoryTaskInfo, "\n Found:\n", inventoryTaskExisting));
                }
                // id, not innerId, is the key at position 1 here, matching the InventoryStock
                // CREATE statement.
                HashMap<String, TableInfo.Column> stockColumns = new HashMap<>(4);
                stockColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                stockColumns.put("productInnerId", new TableInfo.Column("productInnerId", "INTEGER", false, 0, null, 1));
                stockColumns.put("taskInnerId", new TableInfo.Column("taskInnerId", "INTEGER", false, 0, null, 1));
                HashSet stockForeignKeys = ColumnSets.putAndNewSet(stockColumns, "quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, 1), 0);
                HashSet<TableInfo.Index> stockIndices = new HashSet<>(0);
                TableInfo stockInfo = new TableInfo("InventoryStock", stockColumns, stockForeignKeys, stockIndices);
                TableInfo stockExisting = TableInfo.read(db, "InventoryStock");
                if (!stockInfo.equals(stockExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("InventoryStock(lt.evtaro.datalib.models.inventory.InventoryStock).\n Expected:\n",
                            stockInfo, "\n Found:\n", stockExisting));
                }
                // Event has 12 columns. As in CustomerSync, lon is the last column and is passed
                // to the helper.
                HashMap<String, TableInfo.Column> eventColumns = new HashMap<>(12);
                eventColumns.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
                eventColumns.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
                eventColumns.put("customerInnerId", new TableInfo.Column("customerInnerId", "INTEGER", false, 0, null, 1));
                eventColumns.put("customerContactInnerId",
                        new TableInfo.Column("customerContactInnerId", "INTEGER", false, 0, null, 1));
                eventColumns.put("eventTypeInnerId", new TableInfo.Column("eventTypeInnerId", "INTEGER", false, 0, null, 1));
                eventColumns.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                eventColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                eventColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                eventColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                eventColumns.put("innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1));
                eventColumns.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
                HashSet eventForeignKeys = ColumnSets.putAndNewSet(eventColumns, "lon", new TableInfo.Column("lon", "REAL", false, 0, null, 1), 0);
                HashSet<TableInfo.Index> eventIndices = new HashSet<>(0);
                TableInfo eventInfo = new TableInfo("Event", eventColumns, eventForeignKeys, eventIndices);
                TableInfo eventExisting = TableInfo.read(db, "Event");
                if (!eventInfo.equals(eventExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("Event(lt.evtaro.datalib.models.dgs.event.Event).\n Expected:\n", eventInfo, "\n Found:\n",
                            eventExisting));
                }
                // EventType uses the shared four-column description.
                HashMap<String, TableInfo.Column> eventTypeColumns = new HashMap<>(4);
                eventTypeColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                eventTypeColumns.put("outerId", new TableInfo.Column("outerId", "TEXT", false, 0, null, 1));
                eventTypeColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet eventTypeForeignKeys = ColumnSets.putAndNewSet(eventTypeColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> eventTypeIndices = new HashSet<>(0);
                TableInfo eventTypeInfo = new TableInfo("EventType", eventTypeColumns, eventTypeForeignKeys, eventTypeIndices);
                TableInfo eventTypeExisting = TableInfo.read(db, "EventType");
                if (!eventTypeInfo.equals(eventTypeExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("EventType(lt.evtaro.datalib.models.dgs.event.EventType).\n Expected:\n", eventTypeInfo,
                            "\n Found:\n", eventTypeExisting));
                }
                // FileInfo puts innerId first and passes synced, a notNull INTEGER, to the helper.
                HashMap<String, TableInfo.Column> fileInfoColumns = new HashMap<>(5);
                fileInfoColumns.put("innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1));
                fileInfoColumns.put("parentObjectInnerId", new TableInfo.Column("parentObjectInnerId", "INTEGER", false, 0, null, 1));
                fileInfoColumns.put("uriString", new TableInfo.Column("uriString", "TEXT", false, 0, null, 1));
                fileInfoColumns.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, 1));
                HashSet fileInfoForeignKeys = ColumnSets.putAndNewSet(fileInfoColumns, "synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> fileInfoIndices = new HashSet<>(0);
                TableInfo fileInfoInfo = new TableInfo("FileInfo", fileInfoColumns, fileInfoForeignKeys, fileInfoIndices);
                TableInfo fileInfoExisting = TableInfo.read(db, "FileInfo");
                if (!fileInfoInfo.equals(fileInfoExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("FileInfo(lt.evtaro.datalib.models.other.FileInfo).\n Expected:\n", fileInfoInfo,
                            "\n Found:\n", fileInfoExisting));
                }
                // Every AdminOrganization column is expected notNull, including the demo flag.
                HashMap<String, TableInfo.Column> organizationColumns = new HashMap<>(4);
                organizationColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                organizationColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                organizationColumns.put("demo", new TableInfo.Column("demo", "INTEGER", true, 0, null, 1));
                HashSet organizationForeignKeys = ColumnSets.putAndNewSet(organizationColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> organizationIndices = new HashSet<>(0);
                TableInfo organizationInfo = new TableInfo("AdminOrganization", organizationColumns, organizationForeignKeys, organizationIndices);
                TableInfo organizationExisting = TableInfo.read(db, "AdminOrganization");
                if (!organizationInfo.equals(organizationExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("AdminOrganization(lt.evtaro.datalib.models.other.adminlogin.AdminOrganization).\n Expected:\n",
                            organizationInfo, "\n Found:\n", organizationExisting));
                }
                // In AdminUser only note may be null; organizationName, name and pw are notNull.
                HashMap<String, TableInfo.Column> adminUserColumns = new HashMap<>(5);
                adminUserColumns.put("organizationName", new TableInfo.Column("organizationName", "TEXT", true, 0, null, 1));
                adminUserColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                adminUserColumns.put("pw", new TableInfo.Column("pw", "TEXT", true, 0, null, 1));
                adminUserColumns.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                HashSet adminUserForeignKeys = ColumnSets.putAndNewSet(adminUserColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> adminUserIndices = new HashSet<>(0);
                TableInfo adminUserInfo = new TableInfo("AdminUser", adminUserColumns, adminUserForeignKeys, adminUserIndices);
                TableInfo adminUserExisting = TableInfo.read(db, "AdminUser");
                if (!adminUserInfo.equals(adminUserExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("AdminUser(lt.evtaro.datalib.models.other.adminlogin.AdminUser).\n Expected:\n", adminUserInfo,
                            "\n Found:\n", adminUserExisting));
                }
                // WorkLogMessage expects timeStamp, message and isError all notNull.
                HashMap<String, TableInfo.Column> workLogColumns = new HashMap<>(4);
                workLogColumns.put("innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1));
                workLogColumns.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", true, 0, null, 1));
                workLogColumns.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                HashSet workLogForeignKeys = ColumnSets.putAndNewSet(workLogColumns, "isError", new TableInfo.Column("isError", "INTEGER", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> workLogIndices = new HashSet<>(0);
                TableInfo workLogInfo = new TableInfo("WorkLogMessage", workLogColumns, workLogForeignKeys, workLogIndices);
                TableInfo workLogExisting = TableInfo.read(db, "WorkLogMessage");
                if (!workLogInfo.equals(workLogExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("WorkLogMessage(lt.evtaro.datalib.models.holders.WorkLogMessage).\n Expected:\n",
                            workLogInfo, "\n Found:\n", workLogExisting));
                }
                // WorkStatus is keyed by workTag, a notNull TEXT column at key position 1, and
                // isSuccess is the notNull column passed to the helper.
                HashMap<String, TableInfo.Column> workStatusColumns = new HashMap<>(4);
                workStatusColumns.put("lastSyncDate", new TableInfo.Column("lastSyncDate", "TEXT", false, 0, null, 1));
                workStatusColumns.put("lastSuccessSyncDate", new TableInfo.Column("lastSuccessSyncDate", "TEXT", false, 0, null, 1));
                workStatusColumns.put("workTag", new TableInfo.Column("workTag", "TEXT", true, 1, null, 1));
                HashSet workStatusForeignKeys = ColumnSets.putAndNewSet(workStatusColumns, "isSuccess", new TableInfo.Column("isSuccess", "INTEGER", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> workStatusIndices = new HashSet<>(0);
                TableInfo workStatusInfo = new TableInfo("WorkStatus", workStatusColumns, workStatusForeignKeys, workStatusIndices);
                TableInfo workStatusExisting = TableInfo.read(db, "WorkStatus");
                if (!workStatusInfo.equals(workStatusExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("WorkStatus(lt.evtaro.datalib.models.holders.WorkStatus).\n Expected:\n", workStatusInfo,
                            "\n Found:\n", workStatusExisting));
                }
                // In WifiLog only date is notNull, apart from the innerId key.
                HashMap<String, TableInfo.Column> wifiLogColumns = new HashMap<>(4);
                wifiLogColumns.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, 1));
                wifiLogColumns.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, 1));
                wifiLogColumns.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                HashSet wifiLogForeignKeys = ColumnSets.putAndNewSet(wifiLogColumns, "innerId", new TableInfo.Column("innerId", "INTEGER", true, 1, null, 1), 0);
                HashSet<TableInfo.Index> wifiLogIndices = new HashSet<>(0);
                TableInfo wifiLogInfo = new TableInfo("WifiLog", wifiLogColumns, wifiLogForeignKeys, wifiLogIndices);
                TableInfo wifiLogExisting = TableInfo.read(db, "WifiLog");
                if (!wifiLogInfo.equals(wifiLogExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            MismatchMessages.format("WifiLog(lt.evtaro.datalib.models.other.WifiLog).\n Expected:\n", wifiLogInfo, "\n Found:\n",
                            wifiLogExisting));
                }
                // A view has no column description to compare, so it is checked by name and exact
                // SQL text through ViewInfo.
                ViewInfo customerAddressView = new ViewInfo("CustomerWithAddressDbView",
                        "CREATE VIEW `CustomerWithAddressDbView` AS SELECT * from CustomerSync");
                // ViewInfo.read takes the stored SQL for the view from sqlite_master, so the view
                // must have been created with exactly this statement.
                ViewInfo customerAddressViewExisting = ViewInfo.read(db, "CustomerWithAddressDbView");
                if (!customerAddressView.equals(customerAddressViewExisting)) {
                    // Unlike the table checks, the view messages are built by string concatenation
                    // rather than through MismatchMessages.
                    return new RoomOpenHelper.ValidationResult(false,
                            "CustomerWithAddressDbView(lt.evtaro.datalib.models.dgs.customer.CustomerWithAddressDbView).\n Expected:\n"
                            + customerAddressView + "\n Found:\n" + customerAddressViewExisting);
                }
                // CallContactForLog is checked the same way, against its SELECT over ContactSync.
                ViewInfo callContactView = new ViewInfo("CallContactForLog",
                        "CREATE VIEW `CallContactForLog` AS SELECT * from ContactSync");
                ViewInfo callContactViewExisting = ViewInfo.read(db, "CallContactForLog");
                if (!callContactView.equals(callContactViewExisting)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "CallContactForLog(lt.evtaro.datalib.models.dgs.customer.call.CallContactForLog).\n Expected:\n"
                            + callContactView + "\n Found:\n" + callContactViewExisting);
                }
                // Reached only when all 28 tables and both views match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6378c77f3b7a36b2332aa08c23387eaf", "19fad065e0a3e5013d5de7e4c3c6213b");
        // name is passed through unchanged. Under the SupportSQLiteOpenHelper contract, a null
        // name gives an in-memory database.
        Context context = configuration.context;
        String name = configuration.name;
        // The configuration builder below needs a context, so the method fails early here.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // openHelper is registered as the callback, so the factory's helper sends its create,
        // upgrade, downgrade and open events into the delegate above.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        // The configured factory chooses the concrete helper; this method only supplies its
        // configuration.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    /**
     * Lazy creation with a double check. After the first call, the unlocked read returns the
     * cached DAO. Inside synchronized(this) the null check is repeated, so two threads racing on
     * the first call still build only one DiscountAgreementCatalogDao.
     */
    @Override
    public DiscountAgreementCatalogSyncDao getLocationDao() {
        if (_discountAgreementCatalogDao != null) {
            return _discountAgreementCatalogDao;
        }
        synchronized (this) {
            if (_discountAgreementCatalogDao == null) {
                _discountAgreementCatalogDao = new DiscountAgreementCatalogDao(this);
            }
            return _discountAgreementCatalogDao;
        }
    }

    /**
     * Same lazy pattern: returns the single EventDao, typed as EventQueries, built against this
     * database.
     */
    @Override
    public EventQueries getStockDao() {
        if (_eventDao != null) {
            return _eventDao;
        }
        synchronized (this) {
            if (_eventDao == null) {
                _eventDao = new EventDao(this);
            }
            return _eventDao;
        }
    }

    /**
     * Returns the single EventTypeDao, created under the lock on first use and reused on every
     * later call.
     */
    @Override
    public EventTypeQueries getAssetDao() {
        if (_eventTypeDao != null) {
            return _eventTypeDao;
        }
        synchronized (this) {
            if (_eventTypeDao == null) {
                _eventTypeDao = new EventTypeDao(this);
            }
            return _eventTypeDao;
        }
    }

    /**
     * Returns the single ProductDao, typed as ProductQueries. The lock on this is shared with
     * every other getter, so a first call here can briefly wait on another DAO being built.
     */
    @Override
    public ProductQueries getMovementDao() {
        if (_inventoryDao != null) {
            return _inventoryDao;
        }
        synchronized (this) {
            if (_inventoryDao == null) {
                _inventoryDao = new ProductDao(this);
            }
            return _inventoryDao;
        }
    }

    /**
     * Returns the single PaymentTermsDao, typed as PaymentTermsSyncDao, with the same double
     * check.
     */
    @Override
    public PaymentTermsSyncDao getInventoryDao() {
        if (_paymentTermsDao != null) {
            return _paymentTermsDao;
        }
        synchronized (this) {
            if (_paymentTermsDao == null) {
                _paymentTermsDao = new PaymentTermsDao(this);
            }
            return _paymentTermsDao;
        }
    }

    /**
     * Returns the single ProductSyncDao, typed as ProductSyncQueries.
     */
    @Override
    public ProductSyncQueries getDocumentDao() {
        if (_productDao != null) {
            return _productDao;
        }
        synchronized (this) {
            if (_productDao == null) {
                _productDao = new ProductSyncDao(this);
            }
            return _productDao;
        }
    }

    /**
     * Returns the single ProductGroupSyncDaoImpl, typed as ProductGroupSyncDao.
     */
    @Override
    public ProductGroupSyncDao getUnitDao() {
        if (_productGroupDao != null) {
            return _productGroupDao;
        }
        synchronized (this) {
            if (_productGroupDao == null) {
                _productGroupDao = new ProductGroupSyncDaoImpl(this);
            }
            return _productGroupDao;
        }
    }

    /**
     * Returns the single OrderSyncDao, typed as SaleOrderSourceBase.
     */
    @Override
    public SaleOrderSourceBase getTransferDao() {
        if (_saleOrderDao != null) {
            return _saleOrderDao;
        }
        synchronized (this) {
            if (_saleOrderDao == null) {
                _saleOrderDao = new OrderSyncDao(this);
            }
            return _saleOrderDao;
        }
    }

    /**
     * Returns the single FileInfoDaoImpl held in _wifiLogDao, typed as FileInfoLiveQueries.
     */
    @Override
    public FileInfoLiveQueries getFixedAssetDao() {
        if (_wifiLogDao != null) {
            return _wifiLogDao;
        }
        synchronized (this) {
            if (_wifiLogDao == null) {
                _wifiLogDao = new FileInfoDaoImpl(this);
            }
            return _wifiLogDao;
        }
    }

    /**
     * Returns the single SaleOrderItemDao, typed as SaleOrderItemsLiveQueryFactory.
     */
    @Override
    public SaleOrderItemsLiveQueryFactory getItemDao() {
        if (_saleOrderItemDao != null) {
            return _saleOrderItemDao;
        }
        synchronized (this) {
            if (_saleOrderItemDao == null) {
                _saleOrderItemDao = new SaleOrderItemDao(this);
            }
            return _saleOrderItemDao;
        }
    }

    /**
     * Returns the single WorkLogMessageDao. This variant copies the field into a local inside the
     * lock and returns the local after leaving it, which gives the same one-instance result as the
     * other getters.
     */
    @Override
    public DbLogMessageDao getFileDao() {
        if (_workLogMessageDao != null) {
            return _workLogMessageDao;
        }
        DbLogMessageDao dao;
        synchronized (this) {
            if (_workLogMessageDao == null) {
                _workLogMessageDao = new WorkLogMessageDao(this);
            }
            dao = _workLogMessageDao;
        }
        return dao;
    }

    /**
     * Returns the single WorkStatusDaoImpl, typed as WorkStatusDao.
     */
    @Override
    public WorkStatusDao getProductDao() {
        if (_workStatusDao != null) {
            return _workStatusDao;
        }
        synchronized (this) {
            if (_workStatusDao == null) {
                _workStatusDao = new WorkStatusDaoImpl(this);
            }
            return _workStatusDao;
        }
    }

    /** Empties every table in one transaction (Room's clearAllTables), then reclaims space. */
    @Override
    public void clearAllTables() {
        // Clearing every table blocks for a long time, so the base class rejects a call on the
        // main thread before any work starts, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        // The writable handle is taken before the transaction starts, so the finally block can run
        // the checkpoint and VACUUM on it.
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction. If any DELETE throws, the transaction is never
            // marked successful and endTransaction rolls back every table.
            super.beginTransaction();
            // The list names all 28 tables. The two views are left out, since rows cannot be
            // deleted through them, and so is room_master_table, which keeps the identity hash and
            // lets the file validate on the next open.
            for (String table : new String[]{"CustomerSync", "ContactSync", "CitySync", "CountrySync", "ClassificationSync",
                    "DiscountAgreementCatalogSync", "PaymentTermsSync", "CustomerSyncOriginal", "ContactSyncOriginal",
                    "CustomerReminder", "CallLog", "ProductSync", "ProductGroupSync", "SaleOrderSync", "SaleOrderItemSync",
                    "ActiveTaskInfo", "InventoryProduct", "InventoryWarehouse", "InventoryTask", "InventoryStock", "Event",
                    "EventType", "FileInfo", "AdminOrganization", "AdminUser", "WorkLogMessage", "WorkStatus", "WifiLog"}) {
                // DELETE without WHERE removes every row, but AUTOINCREMENT counters in
                // sqlite_sequence are not reset, so new innerIds keep counting up from the old
                // ones.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits or rolls back depending on setTransactionSuccessful. It runs
            // in finally, so the transaction is closed even when a DELETE fails.
            super.endTransaction();
            // A full WAL checkpoint writes the committed deletions into the main database file
            // before VACUUM. The cursor is closed at once because only the side effect is needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction. It therefore runs only when this
            // connection is not still inside an outer transaction, for example one the caller
            // began before calling clearAllTables.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Tells the tracker every table it watches and, for each view, the tables the view reads.
     * Observers of a view are then notified when its underlying table changes.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The schema has no full-text-search shadow tables, so this map stays empty.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(2);
        HashSet customerAddressTables = new HashSet<>(1);
        customerAddressTables.add("CustomerSync");
        // Keys are view names in lower case, the form the tracker matches names in. Each key maps
        // to the set of tables the view selects from: CustomerSync here, ContactSync below.
        viewTables.put("customerwithaddressdbview", customerAddressTables);
        HashSet callContactTables = new HashSet<>(1);
        callContactTables.add("ContactSync");
        viewTables.put("callcontactforlog", callContactTables);
        // The watched tables are the same 28 names used in clearAllTables. The tracker rejects an
        // observer that asks for a table left out of this list.
        return new InvalidationTracker(this, shadowTables, viewTables, "CustomerSync", "ContactSync", "CitySync", "CountrySync", "ClassificationSync",
                "DiscountAgreementCatalogSync", "PaymentTermsSync", "CustomerSyncOriginal", "ContactSyncOriginal",
                "CustomerReminder", "CallLog", "ProductSync", "ProductGroupSync", "SaleOrderSync", "SaleOrderItemSync",
                "ActiveTaskInfo", "InventoryProduct", "InventoryWarehouse", "InventoryTask", "InventoryStock", "Event",
                "EventType", "FileInfo", "AdminOrganization", "AdminUser", "WorkLogMessage", "WorkStatus", "WifiLog");
    }

    /**
     * Returns the single ActiveTaskDao, typed as ActiveTaskInfoDao, using the local-copy variant
     * of the double check.
     */
    @Override
    public ActiveTaskInfoDao getSessionDao() {
        if (_activeTaskInfoDao != null) {
            return _activeTaskInfoDao;
        }
        ActiveTaskInfoDao dao;
        synchronized (this) {
            if (_activeTaskInfoDao == null) {
                _activeTaskInfoDao = new ActiveTaskDao(this);
            }
            dao = _activeTaskInfoDao;
        }
        return dao;
    }

    /**
     * Returns the single AdminOrganizationDao, typed as AdminOrganizationLiveData.
     */
    @Override
    public AdminOrganizationLiveData getUserDao() {
        if (_adminOrganizationDao != null) {
            return _adminOrganizationDao;
        }
        synchronized (this) {
            if (_adminOrganizationDao == null) {
                _adminOrganizationDao = new AdminOrganizationDao(this);
            }
            return _adminOrganizationDao;
        }
    }

    /**
     * Returns the single AdminUserDao, typed as AdminUserSource.
     */
    @Override
    public AdminUserSource getPersonDao() {
        if (_adminUserDao != null) {
            return _adminUserDao;
        }
        synchronized (this) {
            if (_adminUserDao == null) {
                _adminUserDao = new AdminUserDao(this);
            }
            return _adminUserDao;
        }
    }

    /**
     * Returns the single CallLogDao, typed as CallLogLiveDataProvider.
     */
    @Override
    public CallLogLiveDataProvider getBranchDao() {
        if (_callLogDao != null) {
            return _callLogDao;
        }
        synchronized (this) {
            if (_callLogDao == null) {
                _callLogDao = new CallLogDao(this);
            }
            return _callLogDao;
        }
    }

    /**
     * Returns the single CitySyncDaoImpl, typed as CitySyncDao.
     */
    @Override
    public CitySyncDao getWarehouseDao() {
        if (_cityDao != null) {
            return _cityDao;
        }
        synchronized (this) {
            if (_cityDao == null) {
                _cityDao = new CitySyncDaoImpl(this);
            }
            return _cityDao;
        }
    }

    /**
     * Returns the single ClassificationSyncDao, typed as ClassificationSyncDaoBase.
     */
    @Override
    public ClassificationSyncDaoBase getStatusDao() {
        if (_classificationDao != null) {
            return _classificationDao;
        }
        synchronized (this) {
            if (_classificationDao == null) {
                _classificationDao = new ClassificationSyncDao(this);
            }
            return _classificationDao;
        }
    }

    /**
     * Returns the single ContactSyncDaoImpl, typed as ContactSyncQueries, cached in _contactDao.
     */
    @Override
    public ContactSyncQueries getResponsibleDao() {
        if (_contactDao != null) {
            return _contactDao;
        }
        synchronized (this) {
            if (_contactDao == null) {
                _contactDao = new ContactSyncDaoImpl(this);
            }
            return _contactDao;
        }
    }

    /**
     * Returns the single ContactSyncDao, typed as ContactOriginalDao and cached in
     * _contactOriginalDao. It uses the local-copy variant, which is a separate field from the
     * ContactSyncDaoImpl returned by getResponsibleDao.
     */
    @Override
    public ContactOriginalDao getCodeDao() {
        if (this._contactOriginalDao != null) {
            return this._contactOriginalDao;
        }
        ContactOriginalDao dao;
        synchronized (this) {
            if (this._contactOriginalDao == null) {
                this._contactOriginalDao = new ContactSyncDao(this);
            }
            dao = this._contactOriginalDao;
        }
        return dao;
    }

    /**
     * Returns the single CountryDao, typed as CountrySyncDao.
     */
    @Override
    public CountrySyncDao getRfidDao() {
        if (_countryDao != null) {
            return _countryDao;
        }
        synchronized (this) {
            if (_countryDao == null) {
                _countryDao = new CountryDao(this);
            }
            return _countryDao;
        }
    }

    /**
     * Returns the single CustomerQueriesImpl, cached in _customerAddressDao and typed as
     * CustomerQueries.
     */
    @Override
    public CustomerQueries getCountDao() {
        if (_customerAddressDao != null) {
            return _customerAddressDao;
        }
        synchronized (this) {
            if (_customerAddressDao == null) {
                _customerAddressDao = new CustomerQueriesImpl(this);
            }
            return _customerAddressDao;
        }
    }

    /**
     * Returns the single CustomerSyncOriginalDao, typed as CustomerOriginalDao.
     */
    @Override
    public CustomerOriginalDao getCategoryDao() {
        if (_customerOriginalDao != null) {
            return _customerOriginalDao;
        }
        synchronized (this) {
            if (_customerOriginalDao == null) {
                _customerOriginalDao = new CustomerSyncOriginalDao(this);
            }
            return _customerOriginalDao;
        }
    }

    /**
     * Returns the single CustomerDao, cached in _customerContactDao and typed as
     * CustomerInfoProvider.
     */
    @Override
    public CustomerInfoProvider getPriceDao() {
        if (_customerContactDao != null) {
            return _customerContactDao;
        }
        synchronized (this) {
            if (_customerContactDao == null) {
                _customerContactDao = new CustomerDao(this);
            }
            return _customerContactDao;
        }
    }

    /**
     * Returns the single CustomerSyncDao, typed as CustomerSyncQueries and cached in _customerDao.
     */
    @Override
    public CustomerSyncQueries getLicenseDao() {
        if (_customerDao != null) {
            return _customerDao;
        }
        synchronized (this) {
            if (_customerDao == null) {
                _customerDao = new CustomerSyncDao(this);
            }
            return _customerDao;
        }
    }

    /**
     * Returns the single CustomerReminderDao, typed as BaseCustomerReminderDao, using the
     * local-copy variant of the double check.
     */
    @Override
    public BaseCustomerReminderDao getNoteDao() {
        if (this._customerReminderDao != null) {
            return this._customerReminderDao;
        }
        BaseCustomerReminderDao dao;
        synchronized (this) {
            if (this._customerReminderDao == null) {
                this._customerReminderDao = new CustomerReminderDao(this);
            }
            dao = this._customerReminderDao;
        }
        return dao;
    }
}
