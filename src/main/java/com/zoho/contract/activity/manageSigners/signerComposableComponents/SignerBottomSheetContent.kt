package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.contract.R
import kotlinx.coroutines.CoroutineScope
import app.ui3.UiUtils
import app.contract.viewmodel.SignersViewModel

/**
 * Content of the add-signers sheet: a header, the instructions and the two actions, with a round
 * close icon in the top end corner.
 */
@Composable
fun SignerBottomSheetContent(
    signersViewModel: SignersViewModel,
    templeSnackBarHostState: SnackbarHostState,
    showBottomSheet: MutableState<Boolean>,
    signerEmailId: String,
    signerName: String,
    onSignerUpdated: (Int) -> Unit,
    coroutineScope: CoroutineScope
) {
    val fontFamily = UiUtils.appFontFamily
    // This one 16dp spacing is shared by the header, the instructions text, the action row
    // and the icon box.
    val padding = 16.dp
    Column {
        // Outer box holding the content column and the close icon
        Box(Modifier.background(Color.Transparent)) {
            Column(Modifier.background(Color.Transparent)) {
                // Header
                Column(
                    Modifier.padding(top = 20.dp).fillMaxWidth().background(colorResource(2131100799))
                ) {
                    Text(
                        text = stringResource(R.string.action_add_signers),
                        modifier = Modifier.padding(start = padding, top = padding, bottom = padding),
                        fontWeight = FontWeight.Medium,
                        fontFamily = fontFamily,
                        style = TextStyle(color = Color.White, fontSize = 16.sp)
                    )
                }

                // Instructions and actions
                Column(Modifier.background(Color.White)) {
                    Text(
                        text = stringResource(R.string.action_add_or_drag_signers),
                        modifier = Modifier.padding(start = padding, top = padding),
                        color = colorResource(2131099745),
                        fontSize = 14.sp,
                        fontFamily = fontFamily
                    )
                    Row(Modifier.fillMaxWidth().padding(padding)) {
                        // Click handler that hides the sheet, created once and kept in the composition
                        val onHide = remember { HideVisibilityAction(showBottomSheet) }
                        // This padding is shared by both clickable action texts, so they get the same spacing.
                        val actionPadding = 8.dp
                        Text(
                            text = stringResource(R.string.action_add_signer_1),
                            modifier = Modifier.clickable(onClick = onHide).padding(actionPadding),
                            fontWeight = FontWeight.Bold,
                            fontFamily = fontFamily,
                            style = TextStyle(color = colorResource(2131099795), fontSize = 16.sp)
                        )
                        Spacer(Modifier.width(padding))
                        // Recreated whenever one of its captured inputs changes. templeSnackBarHostState
                        // is passed on but not a key, so a new one alone does not rebuild the handler.
                        val onSend = remember(signersViewModel, signerEmailId, signerName, onSignerUpdated, coroutineScope) {
                            SendSignerInviteAction(
                                signersViewModel, templeSnackBarHostState, showBottomSheet, signerEmailId,
                                signerName, onSignerUpdated, coroutineScope
                            )
                        }
                        Text(
                            text = stringResource(R.string.action_send_invite),
                            modifier = Modifier.clickable(onClick = onSend).padding(actionPadding),
                            fontWeight = FontWeight.Bold,
                            fontFamily = fontFamily,
                            style = TextStyle(color = colorResource(2131099795), fontSize = 16.sp)
                        )
                    }
                }
            }

            // Round close icon in the top end corner
            Box(
                Modifier.padding(end = padding, bottom = 30.dp)
                    .align(Alignment.TopEnd)
                    .size(50.dp)
                    .clip(CircleShape)
                    .background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                // The icon is centred twice: by its box's alignment and by its own align modifier.
                Image(
                    painter = painterResource(2131231082),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                    contentScale = ContentScale.Crop
                )
            }
        }

        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
