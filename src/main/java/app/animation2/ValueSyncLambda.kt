/*
 * Copies a captured enabled flag and two float values into a ContractFragment. It launches
 * animateToValueJob when the enabled state or the second value changes.
 */
package app.animation2

import concurrency.CoroutineLauncher
import kotlin.jvm.internal.Ref

class ValueSyncLambda(
        val host: ContractFragment,
        val isEnabled: Boolean,
        val firstValue: Ref.FloatRef,
        val secondValue: Ref.FloatRef
): () -> Unit {
    override fun invoke() {
        // Compared before enabledState is written, so the check sees the old state.
        val enableStateDidChange = this.host.isEnabled() != isEnabled
        val coroutineScope = this.host.scope
        val otherAnimatedValue = this.host.storedSecondValue

        if (enableStateDidChange) {
            this.host.enabledState.setValue(isEnabled)

            // Once baseValue is set to zero, HalfValueProvider then returns 0.
            this.host.baseValue.setFloat(0f)
            // Enabling targets the stored second value as it was before this call updates it;
            // disabling targets 0.
            var enabledTargetValue = if (isEnabled) otherAnimatedValue.getFloat() else 0f

            CoroutineLauncher.launch(coroutineScope) {
                animateToValueJob(
                        host,
                        enabledTargetValue
                )
            }
        }
        // Written on every call, while the second value is written only when it differs.
        this.host.storedFirstValue.setFloat(firstValue.element)
        val xValue = secondValue.element
        // Exact float comparison; an equal reading skips both the write and the animation.
        val otherValueDidChange = otherAnimatedValue.getFloat() != xValue
        if (otherValueDidChange) {
            otherAnimatedValue.setFloat(xValue)
            // Only a running (enabled) host follows the new value right away
            if (this.host.isEnabled()) {
                CoroutineLauncher.launch(coroutineScope) {
                    animateToValueJob(
                            host,
                            xValue
                    )
                }
            }
        }
    }
}
