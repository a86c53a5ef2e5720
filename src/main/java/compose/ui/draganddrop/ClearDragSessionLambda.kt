package compose.ui.draganddrop

import M0.a_2
import P0.N0_2
import kotlin.jvm.internal.Ref

// Resets each attached node's own target at the start of a drag and drop session
class ClearDragSessionLambda(event: b_2, node: DragAndDropTargetNode, val requestDetach: Ref.BooleanRef) :
    (DragAndDropTargetNode) -> N0_2 {
    override fun invoke(current: DragAndDropTargetNode): N0_2 {
        // Detached nodes and their whole subtree are skipped.
        return if(!current.isAttached)
            N0_2.SkipSubtreeAndContinueTraversal
        else {
            // activeTarget is expected to be null here; a_2.c is called otherwise.
            if (current.activeTarget != null) {
                a_2.c("DragAndDropTarget self reference must be null at the start of a drag and drop session")
            }
            current.activeTarget = null
            requestDetach.element = requestDetach.element
            // Attached nodes let traversal continue into their children.
            N0_2.ContinueTraversal
        }
    }

}
