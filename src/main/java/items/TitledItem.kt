package items

/** A group header row of a list: only its title is shown. */
data class TitledItem(@JvmField val title: String?)
