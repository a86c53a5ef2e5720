/*
 * Draws an exposed dropdown for picking a data center: a read-only text field serves as the menu
 * anchor, and the menu lists each string in subdomains.items. All state lives in caller-owned
 * MutableState holders: expandedState controls visibility, selectedText receives the chosen
 * string, and accountState supplies the name shown in the field.
 */
package app.compose.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import eb.Account2
import app.screen.spec.DefaultSubdomains

/**
 * Must run inside an ExposedDropdownMenuBox, because menuAnchor and ExposedDropdownMenu come from
 * its scope; this function only ever sets expandedState to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.ExposedDropdownContent(
    accountState: MutableState<Account2>,
    expandedState: MutableState<Boolean>,
    selectedText: MutableState<String>,
    subdomains: DefaultSubdomains
) {
    // Read-only field that anchors the dropdown menu
    TextField(
        value = accountState.value.name,
        onValueChange = {},
        modifier = Modifier
            .fillMaxWidth()
            .menuAnchor(),
        readOnly = true,
        label = {
            Text("Data center")
        },
        trailingIcon = {
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value)
        },
        colors = ExposedDropdownMenuDefaults.textFieldColors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            errorContainerColor = Color.Transparent,
        ),
    )

    // Dismissing the menu, for example by tapping outside it, only collapses it and leaves
    // selectedText unchanged.
    ExposedDropdownMenu(
        expanded = expandedState.value,
        onDismissRequest = {
            expandedState.value = false
        },
    ) {
        // Items appear in list order, and each item's label is also the value written to
        // selectedText; an empty list gives an empty menu.
        subdomains.items.forEach { s ->
            DropdownMenuItem(
                text = {
                    Text(s)
                },
                onClick = {
                    selectedText.value = s
                    expandedState.value = false
                },
            )
        }
    }
}
