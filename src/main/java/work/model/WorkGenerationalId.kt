/*
 * Pairs a work spec id with a generation number; as a data class, two instances are equal only
 * when both fields match.
 */
package work.model

data class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int
)
