package lt.evtaro.datalib.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.ActiveTaskInfoDao
import dao.ContactOriginalDao
import dao.CustomerOriginalDao
import dao.DbLogMessageDao
import app.sync2.AdminOrganizationLiveData
import app.sync2.AdminUserSource
import app.sync2.CallLogLiveDataProvider
import app.sync2.CitySyncDao
import app.sync2.ClassificationSyncDao2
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
         * Exposed as a plain static field for Java callers. It stays null until some code assigns
         * it, so callers must handle null.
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

        @JvmStatic
        fun getInstance(): DgsDatabase = instance
            ?: throw IllegalStateException("DgsDatabase.getInstance(context) has not been called")

        @JvmStatic
        fun get(): DgsDatabase = getInstance()

        @JvmStatic
        fun getDatabase(): DgsDatabase = getInstance()

        @JvmStatic
        fun getAppDatabase(): DgsDatabase = getInstance()
    }

    /**
     * Several getters return the same BaseDao type, so callers cannot tell these DAOs apart by
     * type alone.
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
     * Room generates the implementation of each abstract getter. The getter name and its return
     * type do not always describe the same entity.
     */
    abstract fun getMovementDao(): ProductQueries
    abstract fun getStatusDao(): ClassificationSyncDao2
}
