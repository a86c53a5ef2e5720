package app.coroutines

/**
 * Each call builds a new ScrollPosition from the same stored value.
 */
class IntegerHolderFactory(val value: Int) : () -> ScrollPosition {

    override fun invoke(): ScrollPosition {
        return ScrollPosition(value)
    }
}
