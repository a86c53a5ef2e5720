/*
 * Wraps a single ScreenTracker in a holder that exposes it read-only.
 */
package app.analytics3

import mirazo.ScreenTracker

internal class ScreenTrackerHolder(
    val screenTracker: ScreenTracker
)
