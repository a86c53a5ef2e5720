package app.onboarding

// Default content type for an item: none.
internal class NullKeyFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

    companion object {
        /**
         * The function holds no state, so one shared instance serves every caller.
         */
        val instance = NullKeyFunction()
    }
}
