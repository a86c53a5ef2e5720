/*
 * A modifier node that forwards each drag-and-drop event it receives to one of two tracked child
 * targets, previousTarget and activeTarget. X0 picks the child again on every call. It keeps
 * previousTarget while h_2.a passes for the event's position, and otherwise walks the descendants
 * with P0_2.d. When the choice changes, it calls D, X0 and Z0 on the old and new children. k1, Z0
 * and D1 clear the tracked state.
 */
package compose.ui.draganddrop

import P0.N0_2
import P0.O0_2
import P0.P0_2
import P0.k_2
import Q0.U0_2
import androidx.compose.ui.Modifier
import w0.f_2

class DragAndDropTargetNode(val owner: U0_2) : Modifier.Node(), O0_2,
    d_2 {

    var previousTarget: d_2? = null

    var activeTarget: d_2? = null

    val defaultValue: e_2 = e_2.a

    override fun o0(event: b_2): Boolean {
        var isComponent: Boolean = false
        // previousTarget takes priority when it is set. With neither target set, the result is
        // false.
        isComponent =  if(previousTarget == null) activeTarget?.o0(event)?:false else previousTarget!!.o0(event)
        return isComponent
    }

    /**
     * Unlike o0, activeTarget takes priority here and in D.
     */
    override fun T0(event: b_2) {
        if(activeTarget == null)
            previousTarget?.T0(event)
        else
            activeTarget?.T0(event)
    }

    override fun X0(event: b_2) {

        // Keep the current child while it still contains the pointer, else look for another one
        val target: d_2? = if (previousTarget != null &&
            h_2.a(
                previousTarget!!,
                f_2.a(event.a.x, event.a.y)
            )
        ){
            previousTarget
        }else{
            // Takes the first descendant for which both the manager's a check and h_2.a pass.
            // Returning CancelTraversal ends the walk at that node.
            var current: O0_2? = null
            if (node.isAttached){
                P0_2.d(this) {
                    if(
                        k_2.g(this).dragAndDropManager.a(it)
                        &&
                        h_2.a(it, f_2.a(event.a.x, event.a.y))
                    ){
                        current = it
                        N0_2.CancelTraversal
                    }else{
                        N0_2.ContinueTraversal
                    }
                }
            }
            // This stays null when this node is detached or no descendant matched.
            current as d_2?
        }

        // Compares the new choice with the previous one and handles four cases: gained, lost,
        // swapped or unchanged. Only the unchanged case forwards X0 without calling D or Z0.
        if(target != null && previousTarget == null){
            target.D(event)
            target.X0(event)
            activeTarget?.Z0(event)
        }else if (target == null && previousTarget != null){
            activeTarget?.D(event)
            activeTarget?.X0(event)
            previousTarget?.Z0(event)
        }else if (target != previousTarget){
            target?.D(event)
            target?.X0(event)

            previousTarget?.Z0(event)

        }else{
            if (target != null){
                target.X0(event)

            }else{
                activeTarget?.X0(event)

            }
        }

        // Stored so that the next X0 call can tell whether the choice changed.
        previousTarget = target
    }

    override fun D(event: b_2) {
        if (activeTarget == null)
            previousTarget?.D(event)
        else
            activeTarget?.D(event)
    }

    override fun Z0(event: b_2) {
        activeTarget?.Z0(event)
        previousTarget?.Z0(event)
        // Only previousTarget is cleared here. activeTarget is kept.
        previousTarget = null
    }

    override fun H(): Any {
        return defaultValue
    }

    override fun D1() {
        this.activeTarget = null
        this.previousTarget = null
    }

    override fun k1(event: b_2) {
        val clearDrag = { current: DragAndDropTargetNode ->
            if (!current.node.isAttached) {
                    N0_2.SkipSubtreeAndContinueTraversal
            }
            else {
                current.activeTarget?.k1(
                    event
                )
                current.activeTarget = null
                current.previousTarget = null

                N0_2.ContinueTraversal

            }
        }
        // The descendant walk runs only when this node is attached itself. A detached node yields
        // SkipSubtreeAndContinueTraversal and stops at this point.
        if(clearDrag(this) == N0_2.ContinueTraversal)
            P0_2.d(
                this,
                clearDrag
            )
    }

}
