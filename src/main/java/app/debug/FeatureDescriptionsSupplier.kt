/*
 * Lists descriptions of the group's primary flag, then its migration flag prefixed
 * "under-migration:" if present, then each tagged flag as "@tag:description".
 */
package app.debug

internal class FeatureDescriptionsSupplier(private val owner: FeatureGroup) : () -> Array<String> {
    override fun invoke(): Array<String> = buildList {
        add(owner.primary.description)
        owner.migration?.let { add("under-migration:${it.description}") }
        owner.tagged.forEach { (tag, flag) -> add("@$tag:${flag.description}") }
    }.toTypedArray()
}
