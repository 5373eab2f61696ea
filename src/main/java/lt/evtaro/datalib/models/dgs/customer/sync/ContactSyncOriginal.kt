package lt.evtaro.datalib.models.dgs.customer.sync

import androidx.room.Entity

/** The server's copy of a contact kept for conflict solving; table `ContactSyncOriginal`. */
@Entity
class ContactSyncOriginal : ContactSync()
