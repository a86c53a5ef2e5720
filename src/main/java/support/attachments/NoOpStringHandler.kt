/*
 * String callback whose invoke ignores its argument and returns nothing.
 */
package support.attachments

class NoOpStringHandler : (String) -> Unit {
    override fun invoke(it: String) {

    }
}
