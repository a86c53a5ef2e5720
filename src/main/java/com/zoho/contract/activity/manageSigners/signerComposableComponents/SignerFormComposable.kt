/*
 * Composables for a signer-management screen: a sideways-scrolling row of signer chips, two
 * full-screen image overlays, an overflow menu, and a detailed signer row with a signing-order
 * box. renderSignerList draws one renderSignerItem per entry and binds each chip's callbacks to
 * that entry, so callers receive the AddOrEditSignersList that was tapped. The chip and the detail
 * row each keep two local states: whether the avatar is still loading and whether it was tapped.
 * They forward a tap only when both allow it. Where the ImageLoader parameter is nullable, the
 * code falls back to Coil's shared loader for the current context.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.material.text.AvatarImage
import coil.Coil
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.zoho.contract.R
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.ui3.UiUtils.appFontFamily

/**
 * Lays out the signers as chips in one row that scrolls sideways when they overflow the width; an
 * empty list gives an empty padded row.
 */
@Composable
fun renderSignerList(imageLoader: ImageLoader?, userList: List<AddOrEditSignersList>, onImageClick: (AddOrEditSignersList) -> Unit, onRemoveUser: (AddOrEditSignersList) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(8.dp)
    ) {
        // Each chip's callbacks capture currentUser here, so renderSignerItem knows nothing about
        // the list and the caller learns which entry was tapped or removed.
        userList.forEach { currentUser ->
            renderSignerItem(imageLoader, currentUser, { onImageClick(currentUser) }, { onRemoveUser(currentUser) })
            // The spacer follows every chip, including the last, so the scrolled row ends with 8
            // dp of extra space before its padding.
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

/**
 * Black full-screen overlay showing the avatar at userImageUrl; a tap anywhere on the background,
 * or on the close button, calls onClose, so no dismiss state is kept here.
 */
@Composable
fun showImageWithClose(imageLoader: ImageLoader?, onClose: () -> Unit, userImageUrl: String) {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .clickable { onClose() },
        contentAlignment = Alignment.Center
    ) {
        // A null imageLoader falls back to Coil's shared loader for the current context;
        // systemBarsPadding keeps the image out from under the status and navigation bars.
        AvatarImage(imageLoader ?: Coil.imageLoader(LocalContext.current), userImageUrl, "", "", Modifier.systemBarsPadding())
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopStart).padding(16.dp)) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * Works like showImageWithClose but loads the picture itself through Coil's async painter, and
 * only the close button dismisses it, because the background box has no click handler.
 */
@Composable
fun showFullScreenImage(imageLoader: ImageLoader, imageUrl: String, onClose: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // The painter is remembered across recompositions and fetches imageUrl with the given
        // loader; ContentScale.Fit below keeps the whole picture visible within the screen width,
        // letterboxed on black.
        val imageData = rememberAsyncImagePainter(imageUrl, imageLoader)

        Image(
            painter = imageData,
            contentDescription = "Full-Screen Image",
            modifier = Modifier.fillMaxWidth().systemBarsPadding().align(Alignment.Center),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopStart).padding(16.dp)) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}


/**
 * Overflow button that opens a two-item menu; expanded lives only inside this composable, so every
 * menu instance opens and closes on its own.
 */
@Composable
fun showRepUserMenu(
    onEditRepUser: () -> Unit,
    onDeleteRepUser: () -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    Box(contentAlignment = Alignment.TopEnd) {
        IconButton(onClick = { expanded = true }) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(Color.White).width(200.dp)
        ) {
            // Each item collapses the menu before running its callback, so the menu does not stay
            // open after the chosen action.
            DropdownMenuItem(
                text = { Text("edit") },
                onClick = {
                    expanded = false
                    onEditRepUser()
                }
            )
            DropdownMenuItem(
                text = { Text("delete") },
                onClick = {
                    expanded = false
                    onDeleteRepUser()
                }
            )
        }
    }
}

/**
 * Pill-shaped chip with a 40 dp circular avatar, the signer name on one line and a remove icon; a
 * null name shows as blank text. A tap on the avatar only sets isImageClicked, and onImageClick is
 * issued by the check at the end of the function.
 */
@Composable
fun renderSignerItem(imageLoader: ImageLoader?, user: AddOrEditSignersList, onImageClick: () -> Unit, onRemoveUser: () -> Unit) {
    val userImageUrl = ""
    // Set by AvatarImage's loading callback; both flags are remembered per chip, so a tap made
    // while loading waits for loading to report false.
    var isImageLoading by remember { mutableStateOf(false) }
    var isImageClicked by remember { mutableStateOf(false) }

    // The clip comes last so the avatar and icon drawn inside are cut to the same 24 dp rounded
    // shape as the background and border.
    Row(
        modifier = Modifier
            .background(colorResource(id = 2131099815), RoundedCornerShape(24.dp))
            .border(1.dp, colorResource(id = 2131100813), RoundedCornerShape(24.dp))
            .clip(RoundedCornerShape(24.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Passing null as the indication means the tap shows no ripple; the interaction source is
        // remembered so it survives recompositions.
        Box(modifier = Modifier.clickable(remember { MutableInteractionSource() }, null) { isImageClicked = true }) {
            val loader = imageLoader ?: Coil.imageLoader(LocalContext.current)
            AvatarImage(loader, userImageUrl, user.name, null, Modifier.size(40.dp).clip(CircleShape)) { loading ->
                isImageLoading = loading
            }
        }

        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = user.name ?: "",
            modifier = Modifier.padding(end = 8.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = colorResource(id = 2131100861),
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        )
        // Only this icon removes the signer; outside the avatar, the rest of the chip has no click
        // handler.
        Image(
            painter = painterResource(id = R.drawable.foundation_close_icon),
            contentDescription = stringResource(id = R.string.removecontributor),
            modifier = Modifier
                .padding(end = 8.dp)
                .clickable(onClick = onRemoveUser),
        )
    }
    // Open the image only once it was tapped and has finished loading
    if (!isImageLoading && isImageClicked) {
        // The flag is cleared before the callback so the recomposition it triggers does not call
        // onImageClick a second time for the same tap.
        isImageClicked = false
        onImageClick()
    }
}




/**
 * Full-width signer row with an avatar, a name and an email. A signing-order box appears when
 * required is true, and a trailing action is chosen by signerType. When enabled is false the whole
 * row draws at half opacity, but only the type 2 edit button also stops responding.
 */
@Composable
fun renderSignerDetails(
    enabled: Boolean = true,
    imageLoader: ImageLoader,
    userImageUrl: String,
    signerId: Long,
    name: String,
    email: String,
    signerType: Int, // 1 -> org, 2 -> user, 3 -> rep, 4 -> contributor
    required: Boolean,
    editable: Boolean = false,
    order: Int = 0,
    onRemoveOrgSignerClicked: () -> Unit,
    onEditRepUser: () -> Unit,
    onEditUserClicked: () -> Unit,
    onSignOrderChanged: (String) -> Unit,
    onSelect: (() -> Unit)? = null
) {
    // Keyed on order, so the text resets whenever the caller passes a new order; typed text
    // survives recompositions with the same order. For example, order 3 shows "3", while 0 or a
    // negative order shows an empty box.
    val orderText = remember(order) { mutableStateOf(if (order > 0) order.toString() else "") }
    var isImageLoading by remember { mutableStateOf(false) }
    var isImageClicked by remember { mutableStateOf(false) }
    val selectedImage = remember { mutableStateOf<String?>(null) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .alpha(if (enabled) 1f else 0.5f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar tap is recorded the same way as in renderSignerItem, with no ripple, and it
        // reaches onSelect only through the check at the end of the row.
        Box(modifier = Modifier.clickable(remember { MutableInteractionSource() }, null) { isImageClicked = true }) {
            AvatarImage(imageLoader, userImageUrl, name, name, Modifier.size(40.dp).clip(CircleShape)) { loading ->
                isImageLoading = loading
            }
        }
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f)
        ) {
            Text(
                text = name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    color = colorResource(id = 2131099745),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = email,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    color = colorResource(id = 2131099677),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            )
        }
        if (required) {
            if (editable) {
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .border(1.dp, colorResource(id = 2131100653), RoundedCornerShape(3.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = orderText.value,
                        modifier = Modifier.alpha(0.6f),
                        color = Color.Gray,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // Every keystroke is stored locally and reported raw through onSignOrderChanged;
                // the number keyboard only suggests digits, and nothing here parses the text or
                // limits its length.
                BasicTextField(
                    value = orderText.value,
                    onValueChange = { newValue ->
                        orderText.value = newValue
                        onSignOrderChanged(newValue)
                    },
                    modifier = Modifier
                        .size(32.dp)
                        .border(1.dp, colorResource(id = 2131100653), RoundedCornerShape(3.dp)),
                    textStyle = TextStyle(fontSize = 16.sp, textAlign = TextAlign.Center),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    decorationBox = { innerTextField ->
                        Box(contentAlignment = Alignment.Center) {
                            // Wrapping innerTextField in a centered Box keeps the digits in the
                            // middle of the 32 dp bordered square rather than in its top-left
                            // corner.
                            innerTextField()
                        }
                    }
                )
            }
        }
        // The trailing action follows signerType as noted at the parameter. Type 1 gets a close
        // button, 2 an edit button, 3 an overflow menu, and 4 an info icon; any other value shows
        // nothing.
        when (signerType) {
            1 -> {
                IconButton(onClick = onRemoveOrgSignerClicked) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
            2 -> {
                IconButton(onClick = onEditUserClicked, enabled = enabled) {
                    Icon(imageVector = Icons.Default.Edit, contentDescription = null)
                }
            }
            3 -> {
                // The menu's delete entry reuses onRemoveOrgSignerClicked, so type 1 and type 3
                // rows share one removal path.
                showRepUserMenu(onEditRepUser = onEditRepUser, onDeleteRepUser = onRemoveOrgSignerClicked)
            }
            4 -> {
                IconButton(onClick = {}) {
                    Icon(imageVector = Icons.Default.Info, contentDescription = null)
                }
            }
            else -> {}
        }
        // Select the signer only once the image was tapped and has finished loading
        if (!isImageLoading && isImageClicked && onSelect != null) {
            // Cleared first so each tap selects at most once; when onSelect is null, the tap stays
            // recorded but is never acted on.
            isImageClicked = false
            onSelect()
        }
    }
}
