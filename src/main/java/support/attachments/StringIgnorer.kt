/*
 * String consumer with an empty body; every string passed is ignored.
 */
package support.attachments

class StringIgnorer : (String) -> Unit {
    override fun invoke(it: String) {

    }
}
