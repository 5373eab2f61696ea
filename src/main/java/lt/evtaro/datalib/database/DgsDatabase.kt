package lt.evtaro.datalib.database

import androidx.room.RoomDatabase
import common.BaseDao
import app.sync2.AdminOrganizationLiveData
import app.sync2.AdminUserSource
import app.sync2.CallLogLiveDataProvider
import app.sync2.CitySyncDao
import app.sync2.ClassificationSyncDao2
import app.sync2.ContactSyncQueries
import app.sync2.CountrySyncDao
import app.sync2.CustomerInfoProvider
import app.sync2.CustomerQueries
import app.sync2.CustomerReminderSource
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
        var instance: DgsDatabase? = null
    }

    /**
     * Several getters return the same BaseDao type, so callers cannot tell these DAOs apart by
     * type alone.
     */
    abstract fun getFileDao(): BaseDao
    abstract fun getPriceDao(): CustomerInfoProvider
    abstract fun getCountDao(): CustomerQueries
    abstract fun getNoteDao(): CustomerReminderSource
    abstract fun getProductDao(): WorkStatusDao
    abstract fun getWarehouseDao(): CitySyncDao
    abstract fun getRfidDao(): CountrySyncDao
    abstract fun getCodeDao(): BaseDao
    abstract fun getLocationDao(): DiscountAgreementCatalogSyncDao
    abstract fun getUserDao(): AdminOrganizationLiveData
    abstract fun getPersonDao(): AdminUserSource
    abstract fun getDocumentDao(): ProductSyncQueries
    abstract fun getItemDao(): SaleOrderItemsLiveQueryFactory
    abstract fun getTransferDao(): SaleOrderSourceBase
    abstract fun getSessionDao(): BaseDao
    abstract fun getFixedAssetDao(): FileInfoLiveQueries
    abstract fun getAssetDao(): EventTypeQueries
    abstract fun getLicenseDao(): CustomerSyncQueries
    abstract fun getCategoryDao(): BaseDao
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
