/*
 * A data class bundling four strings, orientation, screenName, type and source, with value
 * equality.
 */
package app.feedback.ui

data class DeviceMeta(
    val orientation: String,
    val screenName: String,
    val type: String,
    val source: String,
)
