package listitem

/** One class under the name its callers use. */
typealias TitledItem = items.TitledItem
