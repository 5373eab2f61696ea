package reflect.bounds

import functions.Callback
import scopes.CombinedType
import scopes.IntersectionType
import scopes.Type
import util.toCompactList

/**
 * Computes bounds for a type parameter from its upper bounds
 */
class TypeParameterBoundsSupplier(val typeParameter: TypeParameterOwner) : Callback {
    /**
     * Zero bounds give Type.Empty and one bound is returned as is; only two or more become an
     * IntersectionType, which is then wrapped once more in a CombinedType.
     */
    override fun call(): Type {
        val scopeDescription = "Scope for type parameter ${typeParameter.declaration.name()}"
        // Bounds are resolved on every call, in declared order, and that order is the order passed
        // to the intersection.
        val boundTypes = typeParameter.owner.upperBounds.map { ref -> ref.type() }.toCompactList()
        val bounds: Type = when (boundTypes.size) {
            0 -> Type.Empty
            1 -> boundTypes[0]
            else -> IntersectionType(scopeDescription, boundTypes.toTypedArray())
        }
        // more than one bound: wrap the chained bounds once more
        return if (boundTypes.size > 1) CombinedType(scopeDescription, bounds) else bounds
    }
}
