package app.compose.screens

/**
 * This is a shared change handler for read-only fields. It discards typed text.
 */
object NoOpStringHandler: (String) -> Unit {
    override fun invoke(p1: String) {
        // Input is intentionally ignored
    }
}
