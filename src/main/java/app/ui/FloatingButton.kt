/*
 * Pairs a drawable resource id with a tap listener that gets the shown item or null. The four
 * extra constructors forward the same two values to the primary one; their trailing Unit
 * parameters only make their parameter counts differ. iconRes and action read back the icon and a
 * tap with no item.
 */
package app.ui

import androidx.annotation.DrawableRes

/**
 * A screen's floating action button: its icon and what a tap does. The tap gets the item the
 * screen shows (info screens) or null (lists). The constructors differ only in the names the
 * screens give the two arguments.
 */
class FloatingButton<T>(@DrawableRes val resource: Int?, @JvmField val listener: (T?) -> Unit) {

    /**
     * Each trailing Unit has a default, so callers pass only the icon and the listener.
     */
    constructor(iconResource: Int?, action: (T?) -> Unit, unused: Unit = Unit) : this(iconResource, action)
    constructor(icon: Int?, onSelect: (T?) -> Unit, unused: Unit = Unit, unused2: Unit = Unit) : this(icon, onSelect)
    constructor(iconRes: Int?, onClick: (T?) -> Unit, unused: Unit = Unit, unused2: Unit = Unit, unused3: Unit = Unit) : this(iconRes, onClick)
    constructor(iconRes: Int?, clickHandler: (T?) -> Unit, unused: Unit = Unit, unused2: Unit = Unit, unused3: Unit = Unit, unused4: Unit = Unit) : this(iconRes, clickHandler)

    val iconRes: Int? get() = resource

    /** The tap without an item, as the list's button makes it. */
    val action: () -> Unit get() = { listener(null) }
}
