package listeners

/** One interface under the name its callers use. */
typealias ChipFilterChangeListener = picker.ChipFilterChangeListener
