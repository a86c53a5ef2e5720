/*
 * Shared lambda that returns its argument unchanged; LensHolder pairs it with SelectSecond.
 */
package app.lambdas

/**
 * Identity function lambda: `(value) -> value`
 */
class IdentityFunction private constructor() : (Any?) -> Any? {

    override operator fun invoke(value: Any?): Any? = value

    companion object {
        @JvmField
        val instance = IdentityFunction()
    }
}
