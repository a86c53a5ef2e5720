/*
 * Pairs a module with a factory, and two instances count as equal only when both their modules and
 * their factories compare equal.
 */
package app.di.definition

class KoinDefinition<R>(
    val module: Dd.a_2,
    val factory: Bd.e_2<*>
) {
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is KoinDefinition<*> -> false
        module != other.module -> false
        factory != other.factory -> false
        else -> true
    }

    override fun hashCode(): Int {
        // Combines the hash of the module's b property with the factory's hash, using 31 as the
        // multiplier.
        return 31 * module.b.hashCode() + factory.hashCode()
    }

    override fun toString(): String = "KoinDefinition(module=$module, factory=$factory)"
}
