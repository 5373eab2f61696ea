/*
 * Builds TypeSubstitution instances from a type, or from a constructor and its arguments, and
 * answers substitute by calling buildType on the key's constructor. The factory chooses
 * constructor-keyed mapping when the first parameter is captured, and positional SubstitutedType
 * otherwise.
 */
package app.types

abstract class TypeSubstitutor : TypeSubstitution() {

	companion object Factory {
		fun fromType(type: TypeReference): TypeSubstitution =
			fromTypeConstructor(type.constructor, type.arguments)

		fun fromTypeConstructor(typeConstructor: TypeConstructor, arguments: List<TypeProjection>): TypeSubstitution {
			val parameters = typeConstructor.parameters
			// A flagged first parameter switches from index-based to constructor-keyed substitution
			val shouldPrioritize = parameters.firstOrNull()?.isCaptured() == true
			return if (shouldPrioritize) {
				// zip stops at the shorter list, so unmatched parameters or arguments are dropped,
				// and toMap keeps the last argument for a repeated constructor.
				fromMap((parameters.map { it.typeConstructor } zip arguments).toMap())
			} else {
				SubstitutedType(parameters.toTypedArray(), arguments.toTypedArray(), false)
			}
		}

		fun fromMap(substitution: Map<TypeConstructor, TypeProjection>,
					approximateCapturedTypes: Boolean = false): TypeSubstitutor =
			MapSubstitutor(substitution, approximateCapturedTypes)
	}

	override fun substitute(key: TypeReference) =
		buildType(key.constructor)

	abstract fun buildType(constructor: TypeConstructor): TypeProjection
}
