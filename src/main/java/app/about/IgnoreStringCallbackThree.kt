package app.about

/** Callback that ignores the string it receives. */
class IgnoreStringCallbackThree : (String) -> Unit {
    /**
     * Accepts and drops every string; calling it has no effect.
     */
    override fun invoke(it: String) {}
}
