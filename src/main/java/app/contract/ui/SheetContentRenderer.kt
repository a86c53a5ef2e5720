/*
 * Builds the Compose rows of a contract activity list: a document-count row, an expandable section
 * header with a coloured status badge, a "no activity" separator, an optional message block and
 * one row per participant. approvalActivityItem does most of the work. It reads a CycleUser, User
 * or SignerData, maps that model's action codes to up to three icon resources and their texts, and
 * hands each pair to statusAlertDialog. Tapping one of those icons flips a remembered Boolean, and
 * the next composition puts the text into a Bundle and shows a DeclinedSignFragment.
 * formatActionDate builds those texts, and verticalSpacer draws the connector lines around
 * avatars.
 */
@file:JvmName("CycleActivityComponents")

package app.contract.ui

import android.os.Bundle
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import app.api.UrlProvider
import avatar.UserAvatar
import com.zoho.contract.model.negotiatorcycleresponse.CycleUser
import com.zoho.contract.model.previousapprovaldata.ActivityIcon
import com.zoho.contract.model.previousapprovaldata.User
import com.zoho.contract.model.signactivitycycle.SignerData
import util.StringUtils
import app.image.ImageIdCallback
import imageloading.getImageLoader
import app.quavenor.DeclinedSignFragment
import app.ui3.UiUtils
import java.util.Locale

/**
 * Draws a 48dp row with the count label on the left, built from a format string that takes count
 * as its argument, and a tappable label on the right that calls viewDocumentClicked. Only the
 * right-hand box is clickable, so a tap on the count text does nothing.
 */
@Composable
fun viewDocumentRow(
    count: Int,
    viewDocumentClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(2131099986))
            .height(48.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(2131952099, count),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = UiUtils.appFontFamily,
                textAlign = TextAlign.Center
            )
        }
        // The box fills the row's full 48dp height, so the touch target for viewDocumentClicked
        // covers the whole row height and not just the text.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .clickable { viewDocumentClicked() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(2131953488),
                color = colorResource(2131099795),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = UiUtils.appFontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Draws a light gray vertical line, 4dp wide, whose height in dp is the given Float; for example
 * 16f gives 16.dp. The stroke is centred on x = 0, the canvas's left edge, and runs from the top
 * of the canvas to its bottom.
 */
@Composable
fun verticalSpacer(height: Float) {
    val lineWidth = 4.dp
    val lineStart = 0.dp
    Canvas(modifier = Modifier.width(lineWidth).height(height.dp)) {
        // Vertical connector line
        drawLine(
            color = Color.LightGray,
            start = Offset(lineStart.toPx(), 0f),
            end = Offset(lineStart.toPx(), size.height),
            strokeWidth = lineWidth.toPx()
        )
    }
}

/**
 * Shows an uppercased title, an optional status badge and a chevron icon; a tap anywhere on the
 * top row calls onExpandToggle. The caller owns the expanded flag, and this function only reflects
 * it.
 */
@Composable
fun expandableHeader(
    headerValue: String,
    headerSubtitle: String?,
    expanded: Boolean,
    onExpandToggle: () -> Unit
) {
    // Animates toward 180 degrees when expanded becomes true and toward 0 when it becomes false.
    // The rotate modifier is only applied while expanded, so on collapse the icon returns to its
    // unrotated state at once instead of following the animation back.
    val rotationDegrees by animateFloatAsState(targetValue = if (expanded) 180f else 0f, label = "")

    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp, 16.dp, 16.dp, 8.dp)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .clickable { onExpandToggle() }
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row {
                // Badge colour depends on the status text
                val statusColor = when (headerSubtitle) {
                    // The subtitle is compared against localized resource strings, so a match
                    // depends on the subtitle coming from the same resources in the current
                    // locale. The first matching branch wins. A null subtitle or one that matches
                    // nothing gets the same colour as the first branch.
                    stringResource(2131951737) -> colorResource(2131099892)
                    stringResource(2131951731), stringResource(2131953284) -> colorResource(2131099968)
                    stringResource(2131951739), stringResource(2131952113) -> colorResource(2131100799)
                    stringResource(2131951738), stringResource(2131951742) -> colorResource(2131100798)
                    else -> colorResource(2131099892)
                }
                Text(
                    text = headerValue.uppercase(Locale.ROOT),
                    modifier = Modifier.padding(top = 3.dp, bottom = 3.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = UiUtils.appFontFamily,
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.width(10.dp))
                // Both checks must pass for the badge to appear. The null-safe comparison with
                // true also smart-casts headerSubtitle to a non-null String, which is what lets
                // the uppercase call below run without a null check.
                if (!StringUtils.isEmpty(headerSubtitle) && headerSubtitle?.isNotEmpty() == true) {
                    // The badge's background and its 1dp border use the same colour and the same
                    // 3dp rounded shape, so the border adds no visible contrast line.
                    Box(
                        modifier = Modifier
                            .background(statusColor, RoundedCornerShape(3.dp))
                            .border(1.dp, statusColor, RoundedCornerShape(3.dp))
                    ) {
                        Text(
                            text = headerSubtitle.uppercase(Locale.ROOT),
                            modifier = Modifier.padding(8.dp, 3.dp, 8.dp, 3.dp),
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = UiUtils.appFontFamily
                        )
                    }
                }
            }
            Icon(
                painter = painterResource(2131231070),
                contentDescription = stringResource(2131952011),
                modifier = if (expanded) Modifier.rotate(rotationDegrees) else Modifier
            )
        }
        // A 10dp gap and a divider close every header, whether it is expanded or not.
        Spacer(modifier = Modifier.height(10.dp))
        HorizontalDivider()
    }
}

/**
 * Draws nothing when iconRes is null. Otherwise it shows a 36dp circular icon, and tapping it
 * toggles dialogState. In the composition that follows, a true state builds a DeclinedSignFragment
 * with three arguments: STATUS_MESSAGE set to message (or "" when null), DECLINED_MESSAGE set to
 * declinedMessage as given, and SIGN_DECLINED set to the delegated parameter. The fragment is
 * shown with the given FragmentManager. When showSecondary is true, a 10dp-wide divider follows
 * the icon as a connector to the next icon in the row.
 */
@Composable
fun statusAlertDialog(
    fragmentManager: FragmentManager?,
    iconRes: Int?,
    dialogState: MutableState<Boolean>,
    message: String?,
    showSecondary: Boolean,
    delegated: Boolean = false,
    declinedMessage: String? = null
) {
    if (iconRes != null) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(colorResource(2131099986))
                    .clickable { dialogState.value = !dialogState.value },
                contentAlignment = Alignment.Center
            ) {
                Image(painter = painterResource(iconRes), contentDescription = stringResource(2131952006))
            }
            // The state is set back to false in the same pass that shows the fragment, so the next
            // recomposition finds it false and one tap leads to one show call. With a null
            // FragmentManager, a tap only sets the state and this block clears it again.
            if (dialogState.value) {
                if (fragmentManager != null) {
                    val fragment = DeclinedSignFragment()
                    val bundle = Bundle().apply {
                        putString("STATUS_MESSAGE", message ?: "")
                        putString("DECLINED_MESSAGE", declinedMessage)
                        putBoolean("SIGN_DECLINED", delegated)
                    }
                    fragment.arguments = bundle
                    fragment.show(fragmentManager, "ComposeAlertDialogFragment")
                }
                dialogState.value = false
            }
            if (showSecondary) {
                HorizontalDivider(modifier = Modifier.width(10.dp))
            }
        }
    }
}

/**
 * Stacks a full-width divider under a text label, so the label appears to sit on the line. Offsets
 * add up along the way: 16dp of Box padding, 16dp of Row padding and 16dp of Text padding put the
 * text's left edge 48dp from the Box edge. The divider spans from 16dp to the width minus 16dp.
 */
@Composable
fun noActivityMessage(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterEnd),
            thickness = 1.dp,
            color = colorResource(2131100692)
        )
        Row(
            modifier = Modifier.padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The white background comes after the padding in the modifier chain, so it covers
            // only the text itself. The divider stays visible right up to both sides of the text.
            Text(
                text = stringResource(2131952991),
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .background(Color.White),
                color = colorResource(2131099745),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = UiUtils.appFontFamily
            )
        }
    }
}

/**
 * Renders its divider, message and spacing only for a non-null, non-empty message. Otherwise the
 * Column stays in the layout with its white background and horizontal padding but has no content,
 * so it takes no height.
 */
@Composable
fun optionalTextSection(editActionMessage: String?) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 16.dp)
    ) {
        if (editActionMessage != null &&
            !StringUtils.isEmpty(editActionMessage) &&
            (editActionMessage.length > 0)
        ) {
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = Color(0x293C3C43))
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = editActionMessage,
                color = colorResource(2131099792),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = UiUtils.appFontFamily
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Renders one participant row: the avatar with optional delegation connectors and a
 * primary-contact badge, the name, and up to three status icons on the right. The icon slot shows
 * iconRes with detailText, the indicator slot shows indicatorRes with timeText, and the status
 * slot shows statusRes with dateText. Only CycleUser, User and SignerData are read. Any other type
 * gives an empty name, no icons and a 46dp spacer. pageName decides which model type may show the
 * indicator and status icons.
 */
@Composable
fun approvalActivityItem(
    fragmentManager: FragmentManager?,
    modifier: Modifier,
    pageName: String,
    iconCallback: ImageIdCallback?,
    imageCallback: UrlProvider?,
    declinedMessage: String?,
    data: Any
) {
    // These hold derived values. The when block below reassigns them on every composition, so they are
    // plain locals: a state written twice during composition (a default, then an action's value) would
    // invalidate the item again on every pass.
    var iconRes: Int? = null
    var indicatorRes: Int? = null
    var statusRes: Int? = null
    var detailText: String? = null
    var timeText: String? = null
    var dateText: String? = null
    var messageText: String? = null
    // Each icon slot has its own remembered open flag, so tapping one icon never shows another
    // icon's fragment. The flags survive recomposition of the same item. The first slot uses
    // showStatus.
    val showStatus = remember { mutableStateOf(false) }
    val showIndicatorDialog = remember { mutableStateOf(false) }
    val showStatusDialog = remember { mutableStateOf(false) }

    // A SignerData with a null userName falls back to "", so the name text and the avatar always
    // receive a non-null String.
    val displayName = when (data) {
        is CycleUser -> data.displayName
        is User -> data.displayName
        is SignerData -> data.userName ?: ""
        else -> ""
    }

    // The id is passed to imageCallback to look up the avatar URL. A User with a null zuid yields
    // "".
    val id = when (data) {
        is CycleUser -> data.id
        is User -> data.zuid?.toString() ?: ""
        is SignerData -> data.zuid.toString()
        else -> ""
    }

    // Only a CycleUser can be a primary contact. This flag controls the badge on the avatar, the
    // connector after the NEGOTIATION indicator and whether the status icon appears on that page.
    val isPrimaryContact = when (data) {
        is CycleUser -> data.isPrimaryContact
        is User -> false
        is SignerData -> false
        else -> false
    }

    // A delegated user gets a connector line above the avatar. A non-null userDelegatedName gets
    // another one below it, so consecutive delegation rows can be drawn linked by these lines.
    val isDelegatedUser = when (data) {
        is User -> data.isDelegatedUser
        is SignerData -> data.isDelegateUser
        else -> false
    }

    val userDelegatedName = when (data) {
        is User -> data.delegatedUserName
        is SignerData -> data.userDelegatedName
        else -> null
    }

    // Each branch first sets the default icons and texts for all three slots, then walks the
    // actions in list order. A later action for the same slot overwrites an earlier one, so the
    // last match wins. For example, a User whose actions have the codes 1 and then 4 ends up with
    // the code-1 icon and a formatted detail, the default indicator, and the code-4 status icon
    // with its formatted date. CycleUser and User set the defaults only when their action list is
    // non-empty; otherwise all three slots stay null and no icon is drawn.
    when (data) {
        is CycleUser -> {
            // For a CycleUser, code 1 fills the icon slot, code 2 the indicator slot and code 3
            // the status slot. Other codes leave the defaults as they are.
            if (!data.negotiatorAction.isNullOrEmpty()) {
                iconRes = 2131231075
                indicatorRes = 2131231084
                statusRes = 2131231161
                detailText = stringResource(2131952415)
                timeText = stringResource(2131952939)
                dateText = stringResource(2131951737)
                for (action in data.negotiatorAction) {
                    when (action.action) {
                        1 -> {
                            iconRes = 2131231074
                            detailText = formatActionDate(stringResource(2131952418), action.actionTime)
                        }
                        2 -> {
                            indicatorRes = 2131231085
                            timeText = formatActionDate(stringResource(2131953496), action.actionTime)
                        }
                        3 -> {
                            statusRes = 2131231208
                            dateText = formatActionDate(stringResource(2131953174), action.actionTime)
                        }
                        else -> {}
                    }
                }
            }
        }
        is User -> {
            if (!data.approvalActions.isNullOrEmpty()) {
                iconRes = 2131231075
                indicatorRes = 2131231084
                statusRes = 2131231161
                detailText = stringResource(2131952415)
                timeText = stringResource(2131952939)
                dateText = stringResource(2131951737)
                // For a User, codes 1 and 5 share the icon slot and codes 2 and 6 share the
                // indicator slot. Codes 3, 4 and 9 each set a different status icon with its own
                // label, and any other code is ignored.
                for (actionData in data.approvalActions) {
                    when (actionData?.actionDone) {
                        1, 5 -> {
                            iconRes = 2131231074
                            detailText = formatActionDate(stringResource(2131952418), actionData?.time)
                        }
                        2, 6 -> {
                            indicatorRes = 2131231085
                            timeText = formatActionDate(stringResource(2131953496), actionData?.time)
                        }
                        3 -> {
                            statusRes = 2131231208
                            dateText = formatActionDate(stringResource(2131951770), actionData?.time)
                        }
                        4 -> {
                            statusRes = 2131231178
                            dateText = formatActionDate(stringResource(2131953109), actionData?.time)
                        }
                        9 -> {
                            statusRes = 2131231168
                            dateText = formatActionDate(stringResource(2131952131), actionData?.time)
                        }
                        else -> {}
                    }
                }
            }
        }
        is SignerData -> {
            // A SignerData always gets the defaults, even with a null or empty userAction, so all
            // three slots are non-null for signers.
            iconRes = 2131231075
            indicatorRes = 2131231084
            statusRes = 2131231161
            detailText = stringResource(2131952415)
            timeText = stringResource(2131952939)
            dateText = stringResource(2131951737)
            if (!data.userAction.isNullOrEmpty()) {
                for (actionData in data.userAction) {
                    when (actionData?.actionDone) {
                        1 -> {
                            // Code 1 writes the default icon and text again, so if a code 1
                            // follows a code 2 in the list, it undoes that code 2's change to the
                            // icon slot.
                            iconRes = 2131231075
                            detailText = stringResource(2131952415)
                        }
                        2 -> {
                            iconRes = 2131231074
                            detailText = formatActionDate(stringResource(2131952418), actionData?.time)
                        }
                        3 -> {
                            indicatorRes = 2131231085
                            timeText = formatActionDate(stringResource(2131953496), actionData?.time)
                        }
                        4 -> {
                            statusRes = 2131231208
                            dateText = formatActionDate(stringResource(2131953286), actionData?.time)
                        }
                        5 -> {
                            statusRes = 2131231178
                            // Unlike the other codes, code 5 keeps the raw time string without
                            // formatting. It also records the action's message, which later
                            // becomes the dialog's DECLINED_MESSAGE argument.
                            dateText = actionData?.time
                            messageText = actionData?.message
                        }
                        6 -> {
                            statusRes = 2131231168
                            dateText = formatActionDate(stringResource(2131952131), actionData?.time)
                        }
                        else -> {}
                    }
                }
            }
        }
        else -> {}
    }

    var btnAlpha: Float

    // Delegated approvals are shown faded
    if (data is User) {
        // Only the first action with a non-null code counts here, not any later one; -1 is used
        // when there is none. The row fades to 0.4 alpha when that code matches
        // ActivityIcon.Delegated.
        val actionDone = data.approvalActions
            ?.firstOrNull { it?.actionDone != null }
            ?.actionDone
            ?: -1
        val icon = ActivityIcon.values().firstOrNull { it.code == actionDone }
        btnAlpha = if (icon == ActivityIcon.Delegated) 0.4f else 1f
    } else {
        btnAlpha = 1f
    }

    // The alpha sits on the whole Column, so a faded row dims the avatar, the name and every
    // status icon together.
    Column(
        modifier = modifier
            .background(Color.White)
            .alpha(btnAlpha)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The name area is the only weighted child of this Row, so it takes all the width left
            // after the icons and spacers. A long name is cut with an ellipsis instead of pushing
            // the icons off screen.
            Row(
                modifier = Modifier.weight(2f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(contentAlignment = Alignment.Center) {
                    if (isDelegatedUser) {
                        // The upper connector is pinned to the top centre and shifted up 10dp, and
                        // the lower one is pinned to the bottom centre and shifted down 20dp.
                        // Offsets do not change layout size, so both lines reach past the 40dp
                        // avatar toward the neighbouring rows.
                        Box(
                            modifier = Modifier
                                .offset(y = (-10).dp)
                                .height(16.dp)
                                .width(4.dp)
                                .align(Alignment.TopCenter)
                        ) {
                            verticalSpacer(16f)
                        }
                    }
                    if (userDelegatedName != null) {
                        Box(
                            modifier = Modifier
                                .offset(y = 20.dp)
                                .height(16.dp)
                                .width(4.dp)
                                .align(Alignment.BottomCenter)
                        ) {
                            verticalSpacer(16f)
                        }
                    }
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(Color.LightGray),
                        contentAlignment = Alignment.Center
                    ) {
                        // With a null imageCallback the URL is null. displayName is passed for
                        // both of the avatar's text parameters.
                        UserAvatar(
                            getImageLoader(LocalContext.current),
                            imageCallback?.getImageUrl(id),
                            displayName,
                            displayName
                        )
                    }
                    if (isPrimaryContact) {
                        Box(
                            modifier = Modifier
                                .size(16.dp)
                                .align(Alignment.TopEnd)
                                .background(colorResource(2131099795), CircleShape)
                                .align(Alignment.Center)
                                .offset(4.dp, 4.dp)
                        ) {
                            Icon(
                                painter = painterResource(2131231165),
                                contentDescription = null,
                                modifier = Modifier.size(8.dp),
                                tint = Color.White
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.width(10.dp))
                Column {
                    Text(
                        text = displayName,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = UiUtils.appFontFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // This repeats the first-action lookup used for the alpha. A delegated User
                    // gets a second line built from a format string with delegatedUserName, or ""
                    // when that name is null.
                    if (data is User) {
                        val actionDone = data.approvalActions
                            ?.firstOrNull { it?.actionDone != null }
                            ?.actionDone
                            ?: -1
                        val icon = ActivityIcon.values().firstOrNull { it.code == actionDone }
                        if (icon == ActivityIcon.Delegated) {
                            Text(
                                text = stringResource(2131952133, data.delegatedUserName ?: ""),
                                modifier = Modifier.padding(top = 5.dp),
                                fontWeight = FontWeight.Medium,
                                fontFamily = UiUtils.appFontFamily,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.width(16.dp))

            // The first icon is drawn whenever its resource is set, and it always gets a trailing
            // connector.
            if (iconRes != null) {
                statusAlertDialog(fragmentManager, iconRes, showStatus, detailText, true)
            }

            // The indicator's trailing connector appears when a status icon may follow. On
            // APPROVAL that means any User action with code 3, 4 or 9, on SIGNATURE any SignerData
            // action with code 4, 5 or 6, and on NEGOTIATION a primary contact. APPROVAL draws the
            // indicator only for a User and SIGNATURE only for a SignerData, while NEGOTIATION
            // draws it for any model whose indicator resource is set.
            when (pageName) {
                "APPROVAL" -> {
                    if (data is User) {
                        val completedActions = data.approvalActions?.filter {
                            it?.actionDone == 3 || it?.actionDone == 4 || it?.actionDone == 9
                        }
                        if (completedActions?.size == 0) {
                            if (indicatorRes != null) {
                                statusAlertDialog(fragmentManager, indicatorRes, showIndicatorDialog, timeText, false)
                            }
                        } else {
                            if (indicatorRes != null) {
                                statusAlertDialog(fragmentManager, indicatorRes, showIndicatorDialog, timeText, true)
                            }
                        }
                    }
                }
                "NEGOTIATION" -> {
                    if (isPrimaryContact) {
                        if (indicatorRes != null) {
                            statusAlertDialog(fragmentManager, indicatorRes, showIndicatorDialog, timeText, true)
                        }
                    } else {
                        if (indicatorRes != null) {
                            statusAlertDialog(fragmentManager, indicatorRes, showIndicatorDialog, timeText, false)
                        }
                    }
                }
                "SIGNATURE" -> {
                    if (data is SignerData) {
                        val completedActions = data.userAction?.filter {
                            it?.actionDone == 4 || it?.actionDone == 5 || it?.actionDone == 6
                        }
                        if (completedActions?.size == 0) {
                            if (indicatorRes != null) {
                                statusAlertDialog(fragmentManager, indicatorRes, showIndicatorDialog, timeText, false)
                            }
                        } else {
                            if (indicatorRes != null) {
                                statusAlertDialog(fragmentManager, indicatorRes, showIndicatorDialog, timeText, true)
                            }
                        }
                    }
                }
                else -> {}
            }

            // The status icon appears when the participant has a completed action for this page,
            // or when declinedMessage equals a specific resource string. On NEGOTIATION it appears
            // only for primary contacts. Any other pageName gives false.
            val hasStatusAction = when (pageName) {
                "APPROVAL" -> if (data is User) {
                    val actedOn = data.approvalActions?.any { it?.actionDone in listOf(3, 4, 9) } == true
                    actedOn || declinedMessage == stringResource(2131951737)
                } else {
                    false
                }
                "NEGOTIATION" -> isPrimaryContact
                "SIGNATURE" -> if (data is SignerData) {
                    val actedOn = data.userAction?.any { it?.actionDone in listOf(4, 5, 6) } == true
                    actedOn || declinedMessage == stringResource(2131951737)
                } else {
                    false
                }
                else -> false
            }

            if (hasStatusAction && statusRes != null) {
                // On SIGNATURE, any action with code 5 passes true for the delegated parameter,
                // which becomes SIGN_DECLINED, and passes the recorded message as
                // DECLINED_MESSAGE. Without a code-5 action both are left unset.
                if (pageName == "SIGNATURE") {
                    if (data is SignerData) {
                        val declinedActions = data.userAction?.filter { it?.actionDone == 5 }
                        if (!declinedActions.isNullOrEmpty()) {
                            statusAlertDialog(fragmentManager, statusRes, showStatusDialog, dateText, false, true, messageText)
                        } else {
                            statusAlertDialog(fragmentManager, statusRes, showStatusDialog, dateText, false, false)
                        }
                    }
                } else {
                    statusAlertDialog(fragmentManager, statusRes, showStatusDialog, dateText, false)
                }
            } else {
                // The 46dp spacer equals one 36dp icon plus a 10dp connector, so a row without a
                // status icon takes the same width as one that has it.
                Spacer(modifier = Modifier.width(46.dp))
            }
        }
    }
}

// Joins the label, the relative date and the part of the raw value after index 13.
fun formatActionDate(stringData: String, value: String?): String {
    // The raw value is parsed with the pattern "MMM dd, yyyy", and a null value is parsed as an
    // empty string. A successful parse gives millis that are turned into a relative date text; a
    // failed parse contributes nothing.
    val validDate = UiUtils.parseDateToMillis(value ?: "", "MMM dd, yyyy")
    val dateFormat: String? = validDate?.let { UiUtils.formatRelativeDate(it.toLong()) }
    // The suffix is the raw value from index 13 to its end, and a null value gives no suffix. For
    // example, a label L, a relative date R and a suffix S give "LR, S", and the same inputs with
    // a failed parse give "L, S".
    val dateText = value?.substring(13, value.length)
    var completeDate: String? = null
    completeDate = stringData + (dateFormat ?: "") + ", " + (dateText ?: "")
    return completeDate;
}
