package lt.evtaro.datalib.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import base.AppContextHolder
import dao.ActiveTaskInfoDao
import dao.ContactOriginalDao
import dao.CustomerOriginalDao
import dao.DbLogMessageDao
import app.sync2.AdminOrganizationLiveData
import app.sync2.AdminUserSource
import app.sync2.CallLogLiveDataProvider
import app.sync2.CitySyncDao
import app.sync2.ClassificationSyncDaoBase
import app.sync2.ContactSyncQueries
import app.sync2.CountrySyncDao
import app.sync2.CustomerInfoProvider
import app.sync2.CustomerQueries
import app.sync2.BaseCustomerReminderDao as CustomerReminderSource
import app.sync2.CustomerSyncQueries
import app.sync2.DiscountAgreementCatalogSyncDao
import app.sync2.EventQueries
import app.sync2.EventTypeQueries
import app.sync2.FileInfoLiveQueries
import app.sync2.PaymentTermsSyncDao
import app.sync2.ProductGroupSyncDao
import app.sync2.ProductQueries
import app.sync2.ProductSyncQueries
import app.sync2.SaleOrderItemsLiveQueryFactory
import app.sync2.SaleOrderSourceBase
import app.sync2.WorkStatusDao

abstract class DgsDatabase : RoomDatabase() {
    companion object {
        /**
         * Exposed as a plain static field for Java callers. It stays null until [getInstance]
         * first opens the database (or other code assigns it), so direct readers must handle null.
         */
        @JvmField
        @Volatile
        var instance: DgsDatabase? = null

        /** The file name of the database. */
        const val NAME = "dgsDb"

        /**
         * The one place the database is built: the first call opens "dgsDb" with the application
         * context and keeps it in [instance]; later calls return that instance.
         */
        @JvmStatic
        fun getInstance(context: Context): DgsDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, DgsDatabase::class.java, NAME)
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }

        /** The database of the running application (opened on first use). */
        @JvmStatic
        fun getInstance(): DgsDatabase = instance ?: getInstance(AppContextHolder.appContext)

        @JvmStatic
        fun get(): DgsDatabase = getInstance()

        @JvmStatic
        fun getDatabase(): DgsDatabase = getInstance()

        @JvmStatic
        fun getAppDatabase(): DgsDatabase = getInstance()
    }

    /**
     * Each getter returns its own DAO type; the name of a getter does not always describe the
     * entity its DAO serves (see the return types).
     */
    abstract fun getFileDao(): DbLogMessageDao
    abstract fun getPriceDao(): CustomerInfoProvider
    abstract fun getCountDao(): CustomerQueries
    abstract fun getNoteDao(): CustomerReminderSource
    abstract fun getProductDao(): WorkStatusDao
    abstract fun getWarehouseDao(): CitySyncDao
    abstract fun getRfidDao(): CountrySyncDao
    abstract fun getCodeDao(): ContactOriginalDao
    abstract fun getLocationDao(): DiscountAgreementCatalogSyncDao
    abstract fun getUserDao(): AdminOrganizationLiveData
    abstract fun getPersonDao(): AdminUserSource
    abstract fun getDocumentDao(): ProductSyncQueries
    abstract fun getItemDao(): SaleOrderItemsLiveQueryFactory
    abstract fun getTransferDao(): SaleOrderSourceBase
    abstract fun getSessionDao(): ActiveTaskInfoDao
    abstract fun getFixedAssetDao(): FileInfoLiveQueries
    abstract fun getAssetDao(): EventTypeQueries
    abstract fun getLicenseDao(): CustomerSyncQueries
    abstract fun getCategoryDao(): CustomerOriginalDao
    abstract fun getBranchDao(): CallLogLiveDataProvider
    abstract fun getStockDao(): EventQueries
    abstract fun getResponsibleDao(): ContactSyncQueries
    abstract fun getInventoryDao(): PaymentTermsSyncDao
    abstract fun getUnitDao(): ProductGroupSyncDao
    /**
     * DgsDatabase_Impl (written by hand from Room's generated code, no annotation processor)
     * implements each abstract getter. The getter name and its return type do not always describe
     * the same entity.
     */
    abstract fun getMovementDao(): ProductQueries
    abstract fun getStatusDao(): ClassificationSyncDaoBase
}
