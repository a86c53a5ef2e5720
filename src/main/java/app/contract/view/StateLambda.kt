/*
 * Supplies a LazyListScope builder that adds one composable item per element of an ArrayList, with
 * a content type looked up for each item.
 */
package app.contract.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.api.UrlProvider
import app.approvals.ui.ListItemLookupLambda
import app.approvals.ui.NotificationItemComposable
import app.approvals.ui.NullLambda

/**
 * Fills a lazy list from first, using second as the UrlProvider.
 */
class StateLambda(private val type: Int, private val  first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // The when has only an else branch, so type does not affect the result.
        when(type) {
            else -> {
                // Both casts throw ClassCastException if the arguments have other runtime types.
                val scope = input as LazyListScope
                val list = first as ArrayList<*>
                scope.items(
                    list.size,
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        NotificationItemComposable(list, second as UrlProvider)
                    ),
                    contentType = ListItemLookupLambda(
                        NullLambda, list
                    )
                )
            }
        }
    }
}
