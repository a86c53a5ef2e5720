package app.coroutines

import app.geometry.Position
import app.gestures.PressScope
import kotlinx.coroutines.coroutineScope

/** Starts the press handling of the node when it is enabled and has an interaction source. */
class ResumeSuspendLambda(
    val node: TextBitmapCallbackA,
) : suspend (PressScope, Position) -> Unit {

    override suspend fun invoke(scope: PressScope, offset: Position) {
        // A disabled node, or one without an interaction source, starts no press handling and
        // emits no interaction.
        if (node.enabled) {
            val source = node.interactionSource
            if (source != null) {
                coroutineScope(PressInteractionBlock(scope, offset.packed, source, node, null))
            }
        }
    }
}
