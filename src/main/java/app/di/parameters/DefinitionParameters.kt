package app.di.parameters

/**
 * Holder of definition parameters.
 * The constructor argument is not used; the holder always starts with an empty list.
 */
class DefinitionParameters(@Suppress("UNUSED_PARAMETER") value: Any?) {

    constructor() : this(null)

    val values: List<Any?> = ArrayList()

    /**
     * Since values is always empty, any two instances are equal and share one hash code; toString
     * gives "DefinitionParameters[]".
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DefinitionParameters) {
            values == other.values
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return values.hashCode()
    }

    override fun toString(): String {
        return "DefinitionParameters" + values.toList().toString()
    }
}
