package actions

/**
 * The host of the counterparty plan and filter fragments: told to take those fragments off the
 * screen when the user leaves them.
 */
interface ActionHandler {
    fun removeFragments()
}
