/*
 * Adds one lazy-list item per element of the given list. Each item is rendered by a
 * SelectableItemRow built from the list, the item-content callback, the retry action and the
 * title.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import java.util.ArrayList

internal class LazyListBuilder(
    private val items: ArrayList<Any>,
    private val itemContent: Function1<@Composable LazyItemScope.(Any, Int) -> Unit, Unit>,
    private val onRetry: Function0<Unit>,
    private val title: String
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        val count = items.size
        val nullKey = NullKeyLambda
        val contentType = ItemKeyLambda(nullKey, items)
        // A null key lets the list key items by position, and the content-type callback returns
        // null for every element, so all rows share one content type.
        lazyListScope.items(
            count = count,
            key = null,
            contentType = contentType,
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                SelectableItemRow(items, itemContent, onRetry, title)
            )
        )
    }
}
