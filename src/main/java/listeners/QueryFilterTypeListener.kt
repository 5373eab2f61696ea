package listeners

/** One interface under the name its callers use. */
typealias QueryFilterTypeListener = picker.QueryFilterTypeListener
