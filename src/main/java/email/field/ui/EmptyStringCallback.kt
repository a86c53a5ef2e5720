/*
 * A string callback that does nothing with the value it receives.
 */
package email.field.ui

class EmptyStringCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}
