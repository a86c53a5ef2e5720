/*
 * Shows a form where the user picks a ConfigurationSetup from a dropdown, edits a subdomain, sees
 * the address they form and confirms with a button. The selection and the subdomain live in local
 * state seeded from the parameters. The dropdown content writes that state directly, and every
 * change recomposes the preview address. Nothing reaches the caller until Apply is pressed, and
 * the close icon only calls onBackPress.
 */
package app.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import eb.ConfigurationSetup
import app.screen.spec.DefaultSubdomains

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfigurationScreen(
    subdomain: String,
    subdomainDefaults: DefaultSubdomains,
    configuration: ConfigurationSetup,
    onApplyConfiguration: (ConfigurationSetup, String) -> Unit,
    onBackPress: () -> Unit
) {
    // expanded and setupSelection use remember, so they go back to closed and to the configuration
    // argument when the activity is recreated. subdomainState uses rememberSaveable and keeps its
    // edited text across recreation.
    val expanded = remember { mutableStateOf(false) }
    // The initial value is read only on first composition, so a later change to the configuration
    // argument does not replace the user's choice.
    val setupSelection = remember { mutableStateOf(configuration) }
    val subdomainState = rememberSaveable { mutableStateOf(subdomain) }

    val setupUrl = when (setupSelection.value) {
        ConfigurationSetup.IDC, ConfigurationSetup.PRE -> "https://${subdomainState.value}.service.example"
        ConfigurationSetup.LOCAL_ACME -> "https://${subdomainState.value}.local-service.example"
        ConfigurationSetup.CSEZ -> "http://${subdomainState.value}.csez.corp.example"
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = ConfigurationComposables.setupTitleContent,
                navigationIcon = {
                    IconButton(onClick = onBackPress, content = ConfigurationComposables.closeButtonContent)
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Tapping the anchor flips expanded through onExpandedChange, and the same flag drives
            // the menu below.
            ExposedDropdownMenuBox(
                expanded = expanded.value,
                onExpandedChange = { expanded.value = it }
            ) {
                // Being read-only with a handler that ignores input, this field changes only when
                // a dropdown item updates setupSelection.
                TextField(
                    value = setupSelection.value.name,
                    onValueChange = NoOpStringHandler,
                    modifier = Modifier.menuAnchor().fillMaxWidth(),
                    readOnly = true,
                    label = ConfigurationComposables.configurationTitleContent,
                )
                // Tapping outside the menu closes it without changing the selection.
                ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    ConfigurationDropdownContent(subdomainState, subdomainDefaults, expanded, setupSelection)
                }
            }
            // Free text with no trimming or validation here; only the Apply button checks it.
            TextField(
                value = subdomainState.value,
                onValueChange = { subdomainState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = ConfigurationComposables.subdomainTitleContent,
            )
            HorizontalDivider(modifier = Modifier.padding(vertical = 16.dp))
            Text(setupUrl, style = MaterialTheme.typography.titleMedium)
            Spacer(modifier = Modifier.weight(1f))
            // Enabled only while the subdomain has a non-whitespace character, so "" or "  "
            // disables it. It passes the current selection and subdomain as they stand.
            Button(
                onClick = {
                    onApplyConfiguration(setupSelection.value, subdomainState.value)
                },
                modifier = Modifier.align(Alignment.End),
                enabled = subdomainState.value.isNotBlank(),
                content = ConfigurationComposables.applyButtonContent
            )

        }
    }
}
