/*
 * Logs the violation under the FragmentStrictMode tag, then throws it on whichever thread runs
 * this.
 */
package app.fragment.violation

import android.util.Log

class ViolationRunnable(
    val message: String,
    val violation: FragmentViolation
) : Runnable {
    override fun run() {
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", violation)
        throw violation
    }
}
