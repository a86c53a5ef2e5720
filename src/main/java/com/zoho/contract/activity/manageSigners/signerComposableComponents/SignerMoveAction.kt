package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.viewmodel.AddOrEditSignersList
import o0.q_2

class SignerMoveAction(
    val fromList: q_2<AddOrEditSignersList>,
    val toList: q_2<AddOrEditSignersList>
) : (AddOrEditSignersList) -> Unit {
    /**
     * The user is removed from fromList before being added to toList.
     */
    override fun invoke(user: AddOrEditSignersList) {
        fromList.remove(user)
        toList.add(user)
    }
}
