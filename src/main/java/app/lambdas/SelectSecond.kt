package app.lambdas

/**
 * Lambda that always returns the second argument: `(a, b) -> b`
 */
class SelectSecond private constructor() : (Any?, Any?) -> Any? {

    /**
     * The current value is ignored; incoming always wins, even when it is null.
     */
    override operator fun invoke(current: Any?, incoming: Any?): Any? = incoming

    companion object {
        @JvmField
        val instance = SelectSecond()
    }
}
