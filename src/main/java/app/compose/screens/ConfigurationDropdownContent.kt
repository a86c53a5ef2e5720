package app.compose.screens

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.configuration.Account
import app.screen.spec.DefaultSubdomains

@Composable
fun ConfigurationDropdownContent(
    subdomainState: MutableState<String>,
    subdomainDefaults: DefaultSubdomains,
    expandedState: MutableState<Boolean>,
    selectedSetupState: MutableState<Account>
) {
    // There is one item per Account, in declaration order.
    Account.entries.forEach { setupOption ->
        DropdownMenuItem(
            text = { Text(setupOption.name) },
            onClick = {
                expandedState.value = false
                if (selectedSetupState.value == setupOption) return@DropdownMenuItem
                subdomainState.value = when (setupOption) {
                    Account.PRODUCTION -> subdomainDefaults.idcSubdomain
                    Account.LOCAL -> subdomainDefaults.localSubdomain
                    Account.PRE_PRODUCTION -> subdomainDefaults.preSubdomain
                    Account.CSEZ -> subdomainDefaults.csezSubdomain
                }
                selectedSetupState.value = setupOption
            }
        )
    }
}
