package com.zoho.settings.settingspage.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import app.applock2.AppLockGuardActivity
import app.theme.AppTheme
import com.zoho.settings.R
import provider.AppContextProvider
import settings.ui.SettingsCallback
import settings.ui.SettingsContent
import tracking.TrackingLevel
import viewmodel.ApprovalDialogHolder

class SettingsActivity : AppLockGuardActivity() {

    /**
     * The viewModels delegate creates the holder lazily on first access and keeps it across
     * configuration changes for as long as this activity is alive.
     */
    val viewModel by viewModels<ApprovalDialogHolder>()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        Scaffold(
            topBar = {
                // Title and top bar both receive this activity. The colors are built from
                // CardBackGroundColorWhite, with the three other color values left at their
                // defaults.
                TopAppBar(
                    title = { SettingsTitleContent(this)() },
                    navigationIcon = {
                        IconButton(onClick = { onBackPressedDispatcher.onBackPressed() }) {
                            // The title is fetched with the activity's getString on each draw, so
                            // it follows the activity's current resources. The icon comes from
                            // sign_white and the color from jadeGreen.
                            Icon(
                                ImageVector.vectorResource(R.drawable.sign_white),
                                getString(R.string.adminapp_settings),
                                tint = colorResource(R.color.jadeGreen)
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(R.color.CardBackGroundColorWhite))
                )
            },
            content = { innerPadding ->
                SettingsContent(innerPadding, viewModel, LocalContext.current)
            })
    }

    /**
     * Maps the stored tracking level code onto three view model flags. If the code lookup throws,
     * the flags keep their values.
     */
    private fun showTrackingLevel() {
        val viewModel = viewModel
        try {
            // Codes are matched by a linear scan where the first match wins. A code that no
            // constant carries falls back to UNKNOWN.
            val code = AppContextProvider.trackingSettings().status()
            val level = TrackingLevel.values().firstOrNull { it.value == code } ?: TrackingLevel.UNKNOWN
            viewModel.trackingLevel = level
            // The switch uses the ordinal, so reordering TrackingLevel changes which flags are
            // set. Usage is on for ordinals 0 to 3, crash for 0, 1, 4 and 5, and personal data
            // for 0, 2 and 4. Ordinal 6 and above turn all three off.
            val ordinal = level.ordinal
            viewModel.usageTrackingEnabled.value = ordinal <= 3
            viewModel.crashTrackingEnabled.value = ordinal == 0 || ordinal == 1 || ordinal == 4 || ordinal == 5
            viewModel.includePersonalData.value = ordinal == 0 || ordinal == 2 || ordinal == 4
        } catch (e: Exception) {
            // The states keep their current values when the tracking level can't be read.
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result callers must be registered while the activity is being created, before it reaches
        // STARTED, so this call has to stay in onCreate.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsCallback())
        setContent {
            AppTheme {
                showTrackingLevel()
                // Content is drawn whether or not the level could be read.
                Content()
            }
        }
    }
}
