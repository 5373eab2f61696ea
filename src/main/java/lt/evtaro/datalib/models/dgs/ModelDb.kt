package lt.evtaro.datalib.models.dgs

/**
 * Local database key. It defaults to 0 until a row id is assigned.
 */
open class ModelDb {
    var innerId: Long = 0

}
