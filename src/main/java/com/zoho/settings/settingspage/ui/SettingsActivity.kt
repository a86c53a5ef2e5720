package com.zoho.settings.settingspage.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import i.h_2
import settings.ui.SettingsBaseActivity
import settings.ui.SettingsCallback
import settings.ui.SettingsContent
import ub.ApprovalDialogHolder
import xb.defaultTheme

class SettingsActivity : SettingsBaseActivity() {

    /**
     * The viewModels delegate creates the holder lazily on first access and keeps it across
     * configuration changes for as long as this activity is alive.
     */
    val viewModel by viewModels<ApprovalDialogHolder>()

    @Composable
    fun Content() {
        Scaffold(
            topBar = {
                SettingsBodyContent(this)()
            },
            content = { innerPadding ->
                SettingsContent(innerPadding, viewModel, LocalContext.current)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result callers must be registered while the activity is being created, before it reaches
        // STARTED, so this call has to stay in onCreate.
        registerForActivityResult(h_2(), SettingsCallback())
        setContent {
            defaultTheme(lightModeOnly = false) {
                Content()
            }
        }
    }
}
