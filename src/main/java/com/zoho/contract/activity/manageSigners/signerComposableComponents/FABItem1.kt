package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.annotation.Keep

@Keep
data class FABItem1(
    val icon: C0.b_2
)
