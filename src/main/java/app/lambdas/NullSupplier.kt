/*
 * Singleton no-argument lambda that always returns null.
 */
package app.lambdas

class NullSupplier private constructor() : () -> Any? {
    override operator fun invoke(): Any? = null

    companion object {
        @JvmField
        val instance = NullSupplier()
    }
}
