package lt.evtaro.datalib.models.dgs.customer.sync

import androidx.room.Entity

/** The server's copy of a customer kept for conflict solving; table `CustomerSyncOriginal`. */
@Entity
class CustomerSyncOriginal : CustomerSync()
