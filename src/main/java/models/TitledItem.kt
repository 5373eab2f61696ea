package models

/** One class under the name its callers use. */
typealias TitledItem = items.TitledItem
