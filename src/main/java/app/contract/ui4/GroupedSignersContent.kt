/*
 * Builds lazy-list content: for each signer group it adds one header item rendered through
 * GroupItemLambda, then one item per signer rendered by SignerListItemLambda. SignerListItemLambda
 * also receives the scroll state, both action objects and the group.
 */
package app.contract.ui4

import I.A_2
import androidx.fragment.app.N_2
import app.api.UrlProvider
import app.image.ImageIdCallback
import com.zoho.contract.model.signactivitycycle.GroupedSigners
import com.zoho.contract.model.signactivitycycle.GroupedSignersResponse

class GroupedSignersContent(
    val signingActions: UrlProvider,
    val signerActions: ImageIdCallback,
    val scrollState: N_2?,
    val groups: List<GroupedSignersResponse?>,
    val itemContent: (String, List<GroupedSigners?>) -> Unit,
): (A_2) -> Unit {
    override fun invoke(lazyListScope: A_2) {
        for (group in this.groups) {
            lazyListScope.a(null, null, l0.a_2(418830577, true, GroupItemLambda(group, itemContent)))
            // A null group or a null groupedSigners list throws here, after that group's header
            // has already been added.
            val items = group?.groupedSigners!!
            lazyListScope.d(
                items.size,
                null,
                IndexedItemLambda(EmptyLambda.instance, items),
                l0.a_2(
                    -632812321,
                    true,
                    SignerListItemLambda(
                        items,
                        scrollState,
                        signerActions,
                        signingActions,
                        group
                    )
                )
            )
        }
    }
}
