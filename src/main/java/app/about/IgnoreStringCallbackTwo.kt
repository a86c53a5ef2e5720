package app.about

/** Callback that ignores the string it receives. */
class IgnoreStringCallbackTwo : (String) -> Unit {
    /**
     * Does nothing with its argument; it exists only to fill the callback.
     */
    override fun invoke(it: String) {}
}
