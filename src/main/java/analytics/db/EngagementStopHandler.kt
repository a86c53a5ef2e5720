/*
 * On any throwable passed to handle, it dispatches ON_STOP, stops debugViewImpl, then flushes
 * pending engagement data, in that order; the throwable itself is never inspected.
 */
package analytics.db

import app.callbacks.LifeCycleDispatcher
import app.callbacks.LifeCycleEvent
import app.engagement.EngagementManager
import zennonix.crash.ThrowableHandler

class EngagementStopHandler(
    private val engagementManager: EngagementManager,
    private val lifeCycleDispatcher: LifeCycleDispatcher,
    private val debugViewImpl: Lifecycle
) : ThrowableHandler {
    override suspend fun handle(throwable: Throwable) {
        lifeCycleDispatcher.dispatch(LifeCycleEvent.ON_STOP)
        debugViewImpl.stop()
        engagementManager.flushPending()
    }
}
