/*
 * Wraps a reflection Type that is a class, type variable or parameterized type as a Java
 * classifier type. The classifier is resolved once at construction, using the raw class for
 * parameterized types. Type arguments are rewrapped by kind on each access, and annotation and
 * deprecation queries return empty results.
 */
package reflect.java.types

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import reflect.structure.JavaAnnotation
import reflect.structure.JavaClassifier
import reflect.structure.JavaClassifierType
import reflect.structure.JavaType
import reflect.name.FqName

class ReflectJavaClassifierType(
    val type: Type,
) : ReflectJavaType(), JavaClassifierType {
    override val reflectType: Type
        get() = type

    override val classifier: JavaClassifier

    /**
     * Any other Type, such as a wildcard or generic array, makes construction throw
     * IllegalStateException.
     */
    init {
        classifier = type.let {
            when (it) {
                is Class<*> -> ReflectJavaClass(it)
                is TypeVariable<*> -> ReflectJavaTypeParameter(it)
                is ParameterizedType -> ReflectJavaClass(it.getRawType() as Class<*>)
                else -> throw IllegalStateException(
                    "Not a classifier type (${it::class.java}): $it",
                )
            }
        }
    }

    override val typeArguments: List<JavaType>
        get() =
            type.typeArgs().map {
                // Primitives are tested before arrays. Anything that is not a primitive, array or
                // wildcard falls through to a classifier type, for example String in List<String>.
                when {
                    it is Class<*> && it.isPrimitive -> ReflectJavaPrimitiveType(it)
                    it is GenericArrayType || (it is Class<*> && it.isArray) -> ReflectJavaArrayType(it)
                    it is WildcardType -> ReflectJavaWildcardType(it)
                    else -> ReflectJavaClassifierType(it)
                }
            }
    /**
     * True only for a bare Class that declares type parameters, such as List::class.java.
     * Parameterized types and type variables give false.
     */
    override val isRaw: Boolean
        get() = (type as? Class<*>)?.typeParameters?.isNotEmpty() == true

    override val presentableText: String
        get() = type.toString()

    override val classifierQualifiedName: String
        get() = throw UnsupportedOperationException("Type not found: $type")

    override val isDeprecated: Boolean
        get() = false
    override val annotations: Collection<JavaAnnotation>
        get() = listOf()

    override fun findAnnotation(fqName: FqName): JavaAnnotation? = null
}
