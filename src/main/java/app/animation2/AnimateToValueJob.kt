/*
 * Animates the host's animatedValue from its current reading to a target and writes each frame
 * back. The run is wrapped in a ReminderDispatcher holding the host's mutex.
 */
package app.animation2

import app.coroutines.GestureSource
import app.coroutines.ReminderDispatcher
import animation.AnimationHelper
import kotlinx.coroutines.e_2

suspend fun animateToValueJob(
        host: ContractFragment,
        targetValue: Float
) {
    // The animation runs through the host's mutex with default priority
    e_2.d(ReminderDispatcher(GestureSource.Default, host.mutex) {
        // Read when the block runs, not when the job is created, so the animation starts from the
        // latest value.
        val currentValue = host.animatedValue.getFloat()
        AnimationHelper.animate(
                initialValue = currentValue,
                targetValue = targetValue,
                block = { value, _ ->
                    host.animatedValue.setFloat(value) }
        )
    })
}
