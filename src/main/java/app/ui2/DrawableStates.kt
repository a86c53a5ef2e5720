package app.ui2

/**
 * State sets for the sign SDK's two-state (active / default) drawables.
 */
object DrawableStates {
    val ACTIVE_STATE_SET = intArrayOf(android.R.attr.state_activated)
    val DEFAULT_STATE_SET = intArrayOf()
}
