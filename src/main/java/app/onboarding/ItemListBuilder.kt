/*
 * Fills a lazy list with one row per element of items, passing no keys and a content type from
 * ItemKeyFunction, which here always yields null; each row's content comes from CurrencyRow built
 * from the same list and values.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.filter.FilterItem

internal class ItemListBuilder(
    private val items: ArrayList<FilterItem>,
    private val itemContent: @Composable (FilterItem) -> Unit,
    private val onEmpty: () -> Unit,
    private val selectedValue: String,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Size is read once when the scope is filled, so row indexes cover the list as it is at
        // that moment.
        val count = items.size
        // Items are added without keys; the content type is looked up per item.
        val keyProvider = ItemKeyFunction(NullKeyFunction.instance, items)
        scope.items(
            count

                , key = null
        ,
            contentType = keyProvider,
            itemContent = CurrencyRow(items, itemContent, onEmpty, selectedValue)
        )
    }
}
