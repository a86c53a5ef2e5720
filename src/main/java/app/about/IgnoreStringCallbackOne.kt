package app.about

/** Callback that ignores the string it receives. */
class IgnoreStringCallbackOne : (String) -> Unit {
    /**
     * Empty body: any string, including an empty one, is discarded.
     */
    override fun invoke(it: String) {}
}
