@file:JvmName("ModelNames")

package lt.evtaro.datalib.models.dgs

/** What a picked reference item (country, city, classification, ...) shows: its name, else its code. */
val ModelBase.displayName: String? get() = name ?: code
