/*
 * Fills the setup dropdown with one item per ConfigurationSetup value. Choosing an item always
 * closes the menu. Only when the choice differs from the current selection does it replace the
 * subdomain with that setup's default and then record the new selection. All three states belong
 * to the caller and are written here directly.
 */
package app.compose.screens

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import eb.ConfigurationSetup
import app.screen.spec.DefaultSubdomains

/**
 * Picking the setup that is already selected returns early, so a subdomain the user typed by hand
 * is kept.
 */
@Composable
fun ConfigurationDropdownContent(
    subdomainState: MutableState<String>,
    subdomainDefaults: DefaultSubdomains,
    expandedState: MutableState<Boolean>,
    selectedSetupState: MutableState<ConfigurationSetup>
) {
    // There is one item per ConfigurationSetup, in declaration order.
    ConfigurationSetup.entries.forEach { setupOption ->
        DropdownMenuItem(
            text = { Text(setupOption.name) },
            onClick = {
                expandedState.value = false
                if (selectedSetupState.value == setupOption) return@DropdownMenuItem
                subdomainState.value = when (setupOption) {
                    // The when is used as a value and has no else branch, so any new
                    // ConfigurationSetup entry must get its own default here before the code
                    // compiles.
                    ConfigurationSetup.IDC -> subdomainDefaults.idcSubdomain
                    ConfigurationSetup.LOCAL_ACME -> subdomainDefaults.localZohoSubdomain
                    ConfigurationSetup.PRE -> subdomainDefaults.preZohoSubdomain
                    ConfigurationSetup.CSEZ -> subdomainDefaults.csezSubdomain
                }
                selectedSetupState.value = setupOption
            }
        )
    }
}
