/*
 * Forwards a user's zuid to the callback and uses 0 when the zuid is null, so the callback always
 * gets a Long.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.viewmodel.AddOrEditSignersList
import kotlin.jvm.functions.Function1

class UserZuidMapper(
    val callback: (Long) -> Unit
) : Function1<AddOrEditSignersList, Unit> {

    override fun invoke(user: AddOrEditSignersList) {

        val id = user.zuid ?: 0L

        callback(id)
    }
}
