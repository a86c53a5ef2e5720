/*
 * Declares one suspending task that reports its outcome as a Boolean.
 */
package tracking.checks

interface TrackingTask {
    suspend fun execute(): Boolean
}
