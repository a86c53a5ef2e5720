/*
 * Revamped create-or-join activity that shows the Compose content with sign-out and close
 * confirmation dialogs and runs an update check that is allowed to fail. A join-invite URL taken
 * from the launch extras goes to InviteUrlHandler, and one from later intents goes to
 * createDomain. Organization name changes are passed to ShowErrorAndExit. Two remembered flags
 * drive the dialogs: shouldNavigate, which the content can set, and alreadyNavigated, which the
 * back callback sets.
 */
package com.zoho.contracts.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.onboarding.RunCallbackAction
import com.zoho.zennonix.appupdates.c_2
import com.zoho.zennonix.core.d_2
import app.dashboard.OnboardingViewModel
import app.onboarding2.showCloseDialog
import app.onboarding2.showSignOutDialog
import app.onboarding.CreateOrJoinOrganizationActivityBase
import app.theme.AppTheme

class CreateOrJoinOrganizationActivityRevamp : CreateOrJoinOrganizationActivityBase() {
    val viewModel: OnboardingViewModel by viewModels()
    @JvmField
    var intentExtras: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentExtras = intent.extras
        d_2.p = 2132018475
        // App update check; failures are ignored
        try {
            c_2.c(this@CreateOrJoinOrganizationActivityRevamp)
        } catch (e: Exception) {
        }
        setContent {
            // Unlike onNewIntent, a set flag with a missing URL gives "" rather than null. Because
            // this runs on each recomposition, the LaunchedEffect keyed on it reruns only when the
            // value changes.
            val jiuURL = if (intentExtras != null && intentExtras!!.getBoolean("IS JOIN INVITE URL")) intentExtras!!.getString("INVITE URL") ?: "" else null
            val shouldNavigate = remember { mutableStateOf(false) }

            var alreadyNavigated by remember { mutableStateOf(false) }
            val orgName = viewModel.orgNameFlow.collectAsState()
            val screenState = viewModel.screenStateFlow.collectAsState()
            // Remembered so that the content's back action and the system BackHandler share one
            // callback. Both only set alreadyNavigated, which opens the close dialog instead of
            // finishing right away.
            val backCallback = remember {
                RunCallbackAction { alreadyNavigated = true }
            }
            AppTheme {
                CreateOrJoinOrganizationContent(this@CreateOrJoinOrganizationActivityRevamp, { backCallback.invoke() }, shouldNavigate)
            }
            // With enabled = true, every system back press is intercepted. The activity closes
            // only when the close dialog's confirm action calls finish().
            BackHandler(enabled = true) { backCallback.invoke() }
            LaunchedEffect(jiuURL){
                InviteUrlHandler(jiuURL, this@CreateOrJoinOrganizationActivityRevamp).handle()
            }
            if (shouldNavigate.value) {
                // Dismissing only hides the dialog. Confirming hides it and also calls resetForm
                // on the view model.
                showSignOutDialog({ shouldNavigate.value = false }, {
                    shouldNavigate.value = false
                    viewModel.resetForm()
                })
            }
            if (alreadyNavigated) {
                showCloseDialog({ alreadyNavigated = false }, {
                    alreadyNavigated = false
                    finish()
                })
            }
            // Keyed on the current organization name, so ShowErrorAndExit runs again on each new
            // value, including the first one.
            LaunchedEffect(orgName.value) {
                ShowErrorAndExit(this@CreateOrJoinOrganizationActivityRevamp, orgName).run()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intentExtras = intent.extras
        val jiuURL = if (intentExtras != null && intentExtras!!.getBoolean("IS JOIN INVITE URL")) intentExtras!!.getString("INVITE URL") else null

        // The literal string "null" in any case counts as no URL. Extras are cleared only after a
        // URL is used.
        if (jiuURL != null && !jiuURL.equals("null", true)){
            viewModel.createDomain(jiuURL)
            intent.replaceExtras(Bundle())  // Replace extras with an empty Bundle
            intent.extras?.keySet()?.forEach { key ->
                intent.removeExtra(key)
            }
            intentExtras = null // Clear Java field

        }
    }
}
