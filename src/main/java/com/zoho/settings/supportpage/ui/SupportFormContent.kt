/*
 * Draws a support request form inside a lazy list item: a read-only picker field with a drop-down
 * of suggestions, two editable text fields and a row of attachment icons. Every value lives in a
 * MutableState handed in by the caller, so the caller reads the results and each edit recomposes
 * the form. Click and change handlers are small action objects built once with remember and bound
 * to those same states. Attachment taps go to the two launchers passed in, one for picking files
 * and one for requesting permissions.
 */
package com.zoho.settings.supportpage.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import support.attachments.LaunchPickerAction
import support.attachments.PermissionCheckAction
import support.attachments.ResetFlagAction
import support.attachments.SetTextAction
import support.attachments.SupportComposables
import support.attachments.StringIgnorer
import support.attachments.TextStateSetter
import support.attachments.TextStateUpdater
import support.attachments.ToggleAction
import app.ui3.UiUtils.appFontFamily

/**
 * All states and launchers belong to the caller and this class keeps no state of its own, so two
 * instances built from the same arguments draw and edit the same form.
 */
class SupportFormContent(
    private val titleState: MutableState<String>,
    private val checkedState: MutableState<Boolean>,
    private val captionState: MutableState<String>,
    private val suggestionsState: MutableState<List<String>>,
    private val descriptionState: MutableState<String>,
    private val detailsState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val permissions: Array<out String>,
    private val context: Context,
    private val pickFilesLauncher: ManagedActivityResultLauncher<String, List<@JvmSuppressWildcards Uri>>,
    private val requestPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>
) {
    /**
     * Declared on LazyItemScope, so it can only be called from inside a lazy list item. The Column
     * wraps only the picker; the text fields and the attachment row are emitted beside it in the
     * item.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Column {
            // The Box lets the DropdownMenu anchor to the field it shares the Box with. The field
            // is disabled, so it handles no input itself, and the clickable modifier is what
            // receives the tap and runs ToggleAction on checkedState.
            Box(
                Modifier.padding(bottom = 16.dp)
            ) {
                // Read-only field; tapping it toggles the option list below
                TextField(
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.purple),
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontFamily = appFontFamily
                    ),
                    colors = TextFieldDefaults.textFieldColors(
                        focusedIndicatorColor = MaterialTheme.colorScheme.outline
                    ),
                    value = titleState.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .clickable(onClick = remember { ToggleAction(checkedState) }::invoke),
                    onValueChange = remember { StringIgnorer() },
                    enabled = false,
                    readOnly = true,
                    label = { TitleTextA(stateData = captionState) },
                    trailingIcon = SupportComposables.imageContent
                )
                // The menu is open exactly while checkedState is true, so any action holding
                // checkedState controls it; a dismiss outside the menu runs ResetFlagAction on
                // that same state.
                DropdownMenu(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    expanded = checkedState.value, onDismissRequest = remember { ResetFlagAction(checkedState) }::invoke
                ) {
                    // One row per suggestion, in list order; an empty list gives an open menu with
                    // no rows. Each row's SetTextAction is remembered by its suggestion text and
                    // is rebuilt only when that text changes.
                    suggestionsState.value.forEach { suggestion: String ->
                        val option =
                            remember(suggestion) { SetTextAction(titleState, checkedState, suggestion) }

                        // The content is a row scope, so weight lets the text take the width left
                        // by the check icon. The check appears where the row's text equals the
                        // current title: with suggestions A and B and title B, only the second row
                        // shows it.
                        DropdownMenuItem(
                            onClick = option::invoke, content = {
                                Text(
                                    text = suggestion,
                                    fontSize = 16.sp,
                                    fontStyle = FontStyle.Normal,
                                    fontFamily = appFontFamily,
                                    modifier = Modifier
                                        .weight(1.0f, fill = true)
                                        .padding(end = 10.dp)
                                )
                                if (suggestion == titleState.value) Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = null,
                                    modifier = Modifier.padding(end = 4.dp)
                                )
                            })
                    }
                }
            }
        }

        // Typed text goes through TextStateSetter into descriptionState, while the label shows the
        // text of detailsState.
        TextField(
            colors = TextFieldDefaults.textFieldColors(
                cursorColor = colorResource(id = R.color.purple),
                focusedIndicatorColor = MaterialTheme.colorScheme.outline
            ),
            value = descriptionState.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            onValueChange = remember { TextStateSetter(descriptionState) },
            label = { TitleTextB(stateData = detailsState) }
        )

        // Bound to emailState, at least three lines tall; edits pass through TextStateUpdater and
        // the label shows phoneState.
        TextField(
            colors = TextFieldDefaults.textFieldColors(
                cursorColor = colorResource(id = R.color.purple),
                focusedIndicatorColor = MaterialTheme.colorScheme.outline
            ),
            value = emailState.value,
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            onValueChange = remember { TextStateUpdater(emailState) },
            minLines = 3,
            label = { TitleTextC(stateData = phoneState) }
        )

        // The label has weight 1, so it fills the spare width and pushes both icons to the row's
        // end.
        Row(
            Modifier.padding(16.dp)
        ) {
            Text(
                text = "Attach Files",
                modifier = Modifier.weight(1.0f),
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontFamily = appFontFamily
            )
            // Tapping this icon runs PermissionCheckAction, which gets the permission list, both
            // launchers and the context.
            Icon(
                painter = painterResource(id = R.drawable.uploadFileIcon),
                contentDescription = "Attach files",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(18.dp)
                    .clickable(onClick = remember(permissions, context, pickFilesLauncher, requestPermissionLauncher) {
                        // The keys cover every argument, so a change to any of them builds a fresh
                        // action instead of keeping one bound to old values.
                        PermissionCheckAction(permissions, pickFilesLauncher, requestPermissionLauncher, context)
                    }::invoke)
            )

            // Keyed only on pickFilesLauncher; this action never receives the permission list or
            // the permission launcher.
            Icon(
                painter = painterResource(id = R.drawable.galleryIcon),
                contentDescription = "Attach image from gallery",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(18.dp)
                    .clickable(onClick = remember(pickFilesLauncher) { LaunchPickerAction(pickFilesLauncher) }::invoke)
            )
        }
    }
}

/**
 * A form field's label: the text held in the state, at 16sp in the secondary text colour.
 */
@Composable
fun TitleTextA(stateData: MutableState<String>) {
    // Reading stateData.value while composing subscribes this label to the state, so a new caption
    // redraws it at once.
    Text(
        text = stateData.value,
        color = colorResource(2131099677),
        fontSize = 16.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = appFontFamily
    )
}

/** The description field's label, drawn as TitleTextA draws it. */
@Composable
fun TitleTextB(stateData: MutableState<String>) = TitleTextA(stateData)

/** The third field's label, drawn as TitleTextA draws it. */
@Composable
fun TitleTextC(stateData: MutableState<String>) = TitleTextA(stateData)
