/*
 * Activity built on AppLockGuardActivity that shows a scaffold over ObligationContent, with a top
 * bar holding three fixed menu entries. onCreate installs a ComposeView as the content view and
 * composes PreviewMenu inside AppTheme(false). PreviewMenu builds the menu list and passes a
 * back-press close action and a no-op selection handler to ObligationScaffold. The scaffold
 * forwards these to ObligationTopBarContent and hands the activity itself to ObligationContent.
 */
package com.zoho.contract.contractactivity.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.applock2.AppLockGuardActivity
import app.contract.ui5.BackPressAction
import app.contract.ui5.NoOpSelectionHandler
import app.contract.ui5.ObligationContent
import app.contract.ui5.ObligationTopBarContent
import app.theme.AppTheme

/**
 * Hosts the Compose UI for the Obligation Detail feature.
 */
class ObligationDetailActivity : AppLockGuardActivity() {

    companion object {
        const val DEFAULT = 0
    }
    @Composable
    fun PreviewBody() {
    }

    @Composable
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    fun ObligationScaffold(
        onClose: () -> Unit,
        menuItems: List<String>,
        onMenuItemClick: (String) -> Unit
    ) {
        Scaffold(
            topBar = {
                ObligationTopBarContent(
                    onClose = onClose,
                    menuItems = menuItems,
                    onMenuItemClick = onMenuItemClick
                )
            }
        ) { paddingValues ->

            ObligationContent(this@ObligationDetailActivity)
        }
    }


    @Composable
    fun PreviewMenu() {
        val menuItems = listOf(
            "Option 1",
            "Option 2",
            "Option 3"
        )

        // The close action is remembered with the activity as its key, and the selection handler
        // is remembered with no key. Both therefore keep the same instance across recompositions
        // instead of being rebuilt each time.
        ObligationScaffold(
            onClose = remember(this) { BackPressAction(this) },
            onMenuItemClick = remember { NoOpSelectionHandler },
            menuItems = menuItems,
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ComposeView(this).apply {
            setContent {
                AppTheme(false) {
                    PreviewMenu()
                }
            }
        })
    }

}
