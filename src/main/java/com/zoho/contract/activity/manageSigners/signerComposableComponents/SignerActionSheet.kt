package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun SignerActionSheet(onClick: () -> Unit) {
    // A new InvokeFunctionAction is stored only when onClick changes; otherwise the earlier
    // wrapper stays in use.
    val wrappedClick = remember(onClick) { InvokeFunctionAction(onClick) }
    IconButton(onClick = { wrappedClick.invoke() }) {
        ComposableSingletons.`lambda-1`()
    }
}
