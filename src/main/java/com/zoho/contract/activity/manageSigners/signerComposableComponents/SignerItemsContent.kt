/*
 * Hands the whole signer list to scope.d in one call. The arguments are the item count taken from
 * the list, null, a SignerRowContentTypeAtIndex over the list, and a SignerRowContent built with
 * the same list, click, theme, list state and delete callbacks, wrapped by l0.a_2 with a fixed
 * number and true.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import I.A_2
import H3.g_2
import com.zoho.contract.viewmodel.AddOrEditSignersList
import kotlin.jvm.functions.Function1

class SignerItemsContent(
    val items: ArrayList<AddOrEditSignersList>,
    val onClick: (Int) -> Unit,
    val theme: g_2,
    val listState: B8.a_2,
    val onDelete: (Int) -> Unit
) : Function1<A_2, Unit> {

    override fun invoke(scope: A_2) {

        val data = items

        val total = data.size

        scope.d(

            total,

            null,

            SignerRowContentTypeAtIndex(

                SignerRowContentType.INSTANCE,

                data

            ),

            l0.a_2(

                -632812321,

                true,

                SignerRowContent(

                    data,

                    onClick,

                    theme,

                    listState,

                    onDelete

                )

            )

        )
    }
}
