/*
 * A one-argument callback that accepts any value and does nothing.
 */
package app.onboarding

internal class IgnoreClickHandler : Function1<Any, Unit> {
    override fun invoke(value: Any) {}

}
