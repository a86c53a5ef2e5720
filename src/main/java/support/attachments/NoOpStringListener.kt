package support.attachments

/**
 * Ignores the string it receives. It is a no-op (String) -> Unit callback.
 */
class NoOpStringListener : (String) -> Unit {
    override fun invoke(it: String) {

    }
}
