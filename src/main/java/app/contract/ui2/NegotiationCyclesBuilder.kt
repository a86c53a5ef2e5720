package app.contract.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.fragment.app.N_2
import app.api.UrlProvider
import app.image.ImageIdCallback
import com.zoho.contract.model.negotiatorcycleresponse.NegotiationCycle

/**
 * Each cycle adds, in order, one header item, one item per cycle user, then one trailing cycle
 * item. Two cycles with 3 users each give 2 × (1 + 3 + 1) = 10 list items.
 */
class NegotiationCyclesBuilder(
    private val callbacks: UrlProvider,
    private val repository: ImageIdCallback,
    private val fragment: N_2,
    private val cycles: List<NegotiationCycle>,
    private val cycleAction: (Any?, Any?) -> Any?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        cycles.forEach { cycle ->
            val p = cycleAction

            val r = CycleItemRenderer(cycle,p)
            scope.item(content = r)
            val lst = cycle.cycleUsers

            val len = lst.size


            val i = NoOpFunction.instance
            val f = ListItemLambda(i, lst)
            val c = fragment
            val r2 = repository
            val u = callbacks
            val r3 = NegotiatorCardContent(lst, c, r2, u)
            scope.items(
                count = len,
                contentType = f,
                itemContent = r3
            )
            val i2 = NegotiationCycleItem(cycle)
            scope.item(content = i2)
        }
    }
}
