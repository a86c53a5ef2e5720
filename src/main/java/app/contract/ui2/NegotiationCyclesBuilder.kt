/*
 * Builds the lazy list content for negotiation cycles. For each cycle in order, it emits a header
 * item from CycleItemRenderer, one approvalActivityItem per cycle user marked "NEGOTIATION", and a
 * closing NegotiationCycleItem.
 */
package app.contract.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.fragment.app.FragmentManager
import app.contract.ui.approvalActivityItem
import androidx.compose.ui.Modifier
import app.api.UrlProvider
import app.image.ImageIdCallback
import com.zoho.contract.model.negotiatorcycleresponse.NegotiationCycle

class NegotiationCyclesBuilder(
    private val callbacks: UrlProvider,
    private val repository: ImageIdCallback?,
    private val fragment: FragmentManager,
    private val cycles: List<NegotiationCycle>,
    private val cycleAction: (String, Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        cycles.forEach { cycle ->
            val p = cycleAction

            // The header receives cycleAction, which takes a string and the cycle number.
            val r = CycleItemRenderer(cycle,p)
            scope.item { with(r) { Render() } }
            val lst = cycle.cycleUsers

            val len = lst.size


            val i = NoOpFunction.instance
            val f = ListItemLambda(i, lst)
            val c = fragment
            val r2 = repository
            val u = callbacks
            scope.items(
                count = len,
                contentType = f
            ) { index -> approvalActivityItem(c, Modifier, "NEGOTIATION", r2, u, null, lst[index]) }
            val i2 = NegotiationCycleItem(cycle)
            scope.item { i2(this) }
        }
    }
}
