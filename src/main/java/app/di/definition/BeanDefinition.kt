package app.di.definition

import kotlin.reflect.KClass

/**
 * Definition - define a given component
 *
 * @param scopeQualifier qualifier of the scope for instances
 * @param primaryType primary class that will be used to resolve the definition (instantiating the instance object)
 * @param definition definition lambda, constructing a T instance
 * @param kind Kind of Definition
 * @param secondaryTypes secondary classes that can be used to resolve the definition
 */
class BeanDefinition<T>(

    val scopeQualifier: Fd.a_2,
    val primaryType: KClass<*>,
    val definition: (Hd.a_2, Ed.a_2) -> T,
    val kind: zd.c_2,
    var secondaryTypes: List<KClass<*>>,
) {
    /**
     * Equality uses only primaryType and scopeQualifier; kind, definition and secondaryTypes are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            primaryType != (other as BeanDefinition<*>).primaryType -> false
            null != null -> false
            scopeQualifier != other.scopeQualifier -> false
            else -> true
        }
    }

    /**
     * Hashes the same two fields equals compares, so equal definitions produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = primaryType.hashCode()
        result = 31 * result + scopeQualifier.hashCode()
        return result
    }

    /**
     * Bean definition string representation
     */
    override fun toString(): String =
        buildString {
            // Output looks like "[kind: 'Name',scope:q,binds:A,B]", with scope and binds left out
            // when not applicable.
            append('[')
            append(kind)
            append(": '").append(Id.a_2.a(primaryType)).append('\'')
            // The scope is printed only when it differs from Gd.b_2.c.
            if (scopeQualifier != Gd.b_2.c) append(",scope:").append(scopeQualifier)
            if (secondaryTypes.isNotEmpty()) {
                append(",binds:")
                secondaryTypes.joinTo(this, ",", transform = KClassNameMapper())
            }
            append(']')
        }

}
