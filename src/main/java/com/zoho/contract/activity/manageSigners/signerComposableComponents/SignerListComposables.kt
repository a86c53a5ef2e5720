/*
 * Builds the signer list screen out of two composables. SignerSectionHeader draws a section title
 * row and, only when showHeader is false, an add icon whose click reports that title back to the
 * caller. SignerListContent lays out a white, full-size LazyColumn and passes its signer, group
 * and extra lists, stage, flags and every edit, remove and ordering callback to
 * SignerListContent3. The object that call builds is then invoked with the column's scope, so it
 * decides which rows appear.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.UrlProvider
import com.zoho.contract.R
import com.zoho.contract.viewmodel.AddOrEditSignersList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.ui3.UiUtils
import coil.ImageLoader

/**
 * The opt-in is needed for LocalRippleConfiguration and RippleConfiguration, used below to switch
 * off the add icon's ripple.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignerSectionHeader( showHeader: Boolean, title: String, onClickedAddSignerIcon: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The title gets 16dp of vertical padding only in header mode. Otherwise it gets none, and
        // the IconButton beside it sets the row's height.
        Text(
            modifier = Modifier.padding(vertical = if (showHeader) 16.dp else 0.dp),
            text = title,
            color = colorResource(R.color.color_big_stone),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = UiUtils.appFontFamily,
        )



         // The add icon appears only when showHeader is false. For example, a header row shows the
         // title alone, while a non-header row shows the title plus the add button.
         if (!showHeader) {
            // Fully transparent ripple for the add icon
            CompositionLocalProvider(
                LocalRippleConfiguration provides RippleConfiguration(Color.Unspecified, RippleAlpha(0f, 0f, 0f, 0f))
            ) {
                IconButton(
                    onClick = { onClickedAddSignerIcon(title) }
                ){
                    Icon(
                        painter = painterResource(id = R.drawable.ic_add_participant),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * The nullable lists and stage are passed on unchanged; this function does not check them for null
 * or empty.
 */
@Composable
fun SignerListContent( imageLoader: ImageLoader,
    apiConfig: UrlProvider,
    stage: Int?,
    showHeader: Boolean,
    signers: kotlin.collections.List<AddOrEditSignersList>?,
    groups: kotlin.collections.List<AddOrEditSignersList>?,
    extras: kotlin.collections.List<AddOrEditSignersList>?,
    readOnly: Boolean,
    expanded: Boolean,
    onClickedAddSigners: (String) -> Unit,
    onRemoveOrganizationUsers: (AddOrEditSignersList) -> Unit,
    onRemoveCpUsers: (AddOrEditSignersList) -> Unit,
    onRemoveRepUsers: (AddOrEditSignersList) -> Unit,
    onEditRepUsers: (Int) -> Unit,
    onEditUser: (AddOrEditSignersList) ->Unit,
    onEditCpUser: (AddOrEditSignersList) ->Unit,
    onSignOrderEnabled: (Boolean) -> Unit,
    onSigningOrderChanged: (AddOrEditSignersList, String) -> Unit,
    onCpClick: (Long) -> Unit
) {
    // The white RectangleShape background keeps the list opaque over whatever lies behind it.
    // fillMaxSize makes the column take all the space its parent allows.
    LazyColumn(
        modifier = Modifier
            .background(
                color = Color.White,
                shape = RectangleShape
            )
            .fillMaxSize()
    ) {
        // Arguments are positional and in a different order from this function's parameters.
        // Several share a type, so a swap still compiles but wires a callback to the wrong
        // action.
        SignerListContent3( showHeader, stage, signers, groups, extras, expanded,
            readOnly,
            onSignOrderEnabled,
            onClickedAddSigners,
            apiConfig,
            imageLoader,
            onRemoveOrganizationUsers,
            onEditUser,
            onSigningOrderChanged,
            onCpClick,
            onRemoveCpUsers,
            onEditCpUser,
            onRemoveRepUsers,
            onEditRepUsers).invoke(this)
    }

}
