/*
 * Fills a lazy Compose list from a list of CycleItem. For each cycle it adds one entry drawn by
 * CycleItemRenderer, then one entry per element of that cycle's levels, drawn by
 * LevelItemComposable. A cycle with 3 levels adds 4 entries, and a cycle with an empty levels list
 * adds only its first entry.
 */
package app.contract.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.fragment.app.N_2
import app.api.UrlProvider
import app.image.ImageIdCallback
import com.zoho.contract.model.previousapprovaldata.CycleItem

class ContractListBuilder(
    val dataStore: UrlProvider,
    val filterState: ImageIdCallback,
    val fragmentManager: N_2,
    val levels: List<CycleItem>,
    val onItemClick: (String?, String?) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope): Unit {
        for (item in this.levels) {
            val content = CycleItemRenderer(item, this.onItemClick)
            p1.item(
                null,
                null,
                l0.a_2(1612122474, true, content)
            )
            val levelItems = item.levels
            val i = levelItems.size

            val owner = NullResultLambda.instance
            val itemProvider = ListItemLambda(owner, levelItems)
            val uiProvider = LevelItemComposable(
                levelItems,
                fragmentManager,
                filterState,
                dataStore
            )

            // The arguments are the count, no key, ListItemLambda as the per-index content type,
            // and the level composable as the content.
            p1.items(
                i,
                null,
                itemProvider,
                l0.a_2(-632812321, true, uiProvider)
            )
        }

        return Unit
    }
}
