package lt.evtaro.datalib.models.dgs.event

import androidx.room.Entity
import lt.evtaro.datalib.models.dgs.ModelBase

/** A type of event (code, outer id, name); table `EventType`. */
@Entity
open class EventType : ModelBase()
