/*
 * Provides two Compose screens for writing a letter email plus a navigation helper.
 * UsersSelectionSheet is a full-screen picker for recipients. It moves users between an available
 * list and a selected list, filters the available list by a search query, and hands the final
 * selection back through a callback. ComposeEmailForm is stateless for its data: it shows the To,
 * Cc, subject, message and optional attachment fields, reports every edit through the update
 * callbacks, and opens the picker by navigating to the "select_users/to" or "select_users/cc"
 * routes. addRouteDestination registers such routes with all transition animations turned off.
 */
package app.contract.sendletter

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import coil.ImageLoader

import com.zoho.common.model.emailUserModel.EmailUser
import com.zoho.common.widget.composeComponent.textFieldComponent.model.KeyboardStyle
import com.zoho.common.widget.composeComponent.textFieldComponent.model.Styles
import com.zoho.common.widget.composeComponent.textFieldComponent.model.TextFieldConfigurationData
import com.zoho.contract.fragment.contractdetail.sendLetter.model.AttachmentOption

import app.api.UrlProvider
import app.ui3.UiUtils.appFontFamily
import email.field.ui.EmailTextField
import email.field.ui.textFieldColors

/**
 * Recipient picker: the caller passes the full user list and the current selection, and gets the
 * new selection back only when the check action is pressed with at least one user selected. The
 * back arrow pops the screen without calling onUsersSelected, so any changes made here are
 * dropped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UsersSelectionSheet(
    imageLoader: ImageLoader,
    urlProvider: UrlProvider?,
    navController: NavController,
    userType: String,
    users: List<EmailUser>,
    selectedUsers: List<EmailUser>,
    onUsersSelected: (List<EmailUser>) -> Unit,
) {
    // Both lists are seeded once, because remember has no keys; later changes to selectedUsers or
    // users while this screen stays composed are not picked up.
    val selectedList = remember { mutableStateListOf<EmailUser>().apply { addAll(selectedUsers) } }
    // Working copy of the offered users. Entries leave it when selected and may return when their
    // chip is removed.
    val availableUsers = remember { mutableStateListOf<EmailUser>().apply { addAll(users) } }
    // Search text. It is cleared on IME Done and after each pick, so the full available list shows
    // again.
    val searchQuery = remember { mutableStateOf("") }
    // skipPartiallyExpanded makes the confirmation sheet open straight to full height, without
    // stopping at a half state.
    val drawerState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // True while the "changes not saved" sheet is shown. Only the check action with an empty
    // selection sets it.
    val showCancelSheet = remember { mutableStateOf(false) }

    // Users that were already picked (and not typed in by hand) are not offered again.
    LaunchedEffect(Unit) {
        // Manually added users are kept in availableUsers. Every other pre-selected user is
        // removed by equality, so a user cannot appear both as a chip and in the list.
        selectedUsers.forEach { selectedUser ->
            if (!selectedUser.isManuallyAdded) {
                availableUsers.removeIf { it == selectedUser }
            }
        }
    }

    // The sheet is composed only while the flag is set. Dismissing it or tapping discard clears
    // the flag, which removes it from composition.
    if (showCancelSheet.value) {
        // The container is transparent and there is no drag handle, so only the white panels and
        // the round badge drawn below are visible over the scrim.
        ModalBottomSheet(
            onDismissRequest = { showCancelSheet.value = false },
            sheetState = drawerState,
            containerColor = Color.Transparent,
            dragHandle = null,
            properties = ModalBottomSheetDefaults.properties
        ) {
            Column {
                // The Box stacks the white panel and the round badge. The panel is pushed down
                // 20dp, and the 50dp badge is aligned to the top end. The badge therefore sticks
                // out 20dp above the panel and overlaps its top 30dp.
                Box(modifier = Modifier.background(Color.Transparent)) {
                    Column(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .background(Color.Transparent)
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(R.color.white))
                        ) {
                            Text(
                                text = stringResource(R.string.changes_not_saved_title),
                                modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = appFontFamily,
                                style = TextStyle(color = Color.Black, fontSize = 16.sp),
                            )
                        }
                        Column(modifier = Modifier.background(Color.White)) {
                            Text(
                                text = stringResource(R.string.changes_not_saved_description),
                                modifier = Modifier.padding(start = 16.dp, top = 30.dp, end = 16.dp),
                                color = colorResource(2131099792),
                                fontSize = 14.sp,
                                fontFamily = appFontFamily,
                                textAlign = TextAlign.Start,
                                lineHeight = 20.sp
                            )
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = stringResource(R.string.discard),
                                    modifier = Modifier
                                        .clickable { showCancelSheet.value = false }
                                        .padding(8.dp),
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = appFontFamily,
                                    style = TextStyle(color = colorResource(2131099795), fontSize = 16.sp),
                                )
                            }
                        }
                    }
                    // Circular badge, 16dp in from the right edge. The image is cropped to fill
                    // the 50dp circle.
                    Box(
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .align(Alignment.TopEnd)
                            .size(50.dp)
                            .clip(CircleShape)
                            .background(Color.White),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(2131231082),
                            contentDescription = "",
                            modifier = Modifier.align(Alignment.Center),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                // Pads the bottom by the navigation bar height so the discard action is not drawn
                // under the system bar.
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            }
        }
    }
    // The title shows userType as given by the caller, for example the label of the To or Cc
    // field.
    Scaffold(
        modifier = Modifier.background(colorResource(R.color.black)),
        topBar = {
            TopAppBar(
                title = { Text(text = userType) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        // A null contentDescription leaves the icon button unlabeled for
                        // accessibility services.
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = {
                        if (selectedList.isEmpty()) {
                            // With nothing selected there is nothing to return, so the
                            // confirmation sheet is shown instead of calling back.
                            showCancelSheet.value = true
                        } else {
                            // toList hands the caller a plain snapshot, so later edits to the
                            // state list here cannot change what was delivered.
                            onUsersSelected(selectedList.toList())
                        }
                    }) {
                        Icon(imageVector = Icons.Default.Check, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(R.color.black))
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(Color.White)
        ) {
            // The email keyboard type suits typing addresses. The query is still matched against
            // both name and email below.
            TextField(
                value = searchQuery.value,
                onValueChange = { searchQuery.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = "Search") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { searchQuery.value = "" }),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    cursorColor = colorResource(2131099731),
                    focusedIndicatorColor = colorResource(2131099736),
                    unfocusedIndicatorColor = colorResource(2131099736)
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The chip row is left out entirely when nothing is selected, so it takes no space.
            if (selectedList.isNotEmpty()) {
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each chip shows a selected user's name. Tapping it removes the user from the
                    // selection.
                    items(selectedList) { user ->
                        Text(
                            text = user.name,
                            modifier = Modifier.clickable {
                                selectedList.remove(user)
                                // A user goes back to the available list only if it was in the
                                // caller's original users list. A user that was only in
                                // selectedUsers, such as one typed in by hand, simply disappears.
                                if (users.contains(user)) {
                                    availableUsers.add(user)
                                }
                            }
                        )
                    }
                }
            }
            // Keyed on the query text alone. With an empty query the state list itself is
            // returned, so adds and removes show at once. With a query, the filtered copy is
            // rebuilt whenever the text changes, and each pick clears the text, which rebuilds it
            // too.
            val filteredUsers = remember(searchQuery.value) {
                if (searchQuery.value.isNotEmpty()) {
                    availableUsers.filter { user ->
                        user.name.contains(searchQuery.value, ignoreCase = true) ||
                            user.email.contains(searchQuery.value, ignoreCase = true)
                    }
                } else {
                    availableUsers
                }
            }
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Color.White
            ) {
                LazyColumn {
                    // Each row shows a user's name. Tapping it selects that user.
                    items(filteredUsers) { user ->
                        Text(
                            text = user.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Selecting moves the user from available to selected, so it
                                    // cannot be picked twice. Clearing the query then shows the
                                    // whole remaining list.
                                    selectedList.add(user)
                                    availableUsers.remove(user)
                                    searchQuery.value = ""
                                }
                                .padding(16.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Email form driven entirely by its parameters. The recipients, subject and message come in as
 * values, and every change goes out through the matching update callback, so the caller owns the
 * data. Only UI flags and the shown attachment choice live here.
 */
@Composable
fun ComposeEmailForm(
    navController: NavController,
    title: String?,
    iconRes: Int,
    iconColorRes: Int,
    selectedToUsers: List<EmailUser>,
    selectedCcUsers: List<EmailUser>,
    subjectText: String,
    isSubjectError: Boolean,
    messageText: String,
    showAttachments: Boolean,
    attachmentOption: AttachmentOption,
    updateSelectedCcUsers: (List<EmailUser>) -> Unit,
    updateSelectedToUsers: (List<EmailUser>) -> Unit,
    updateSubjectField: (String) -> Unit,
    updateMessageField: (String) -> Unit,
    updateAttachmentSelection: (AttachmentOption) -> Unit,
) {
    val showCcField = remember { mutableStateOf(false) }
    val showBccField = remember { mutableStateOf(false) }
    // Despite its name, this flag controls whether the attachment option dropdown is open.
    val showSubjectField = remember { mutableStateOf(false) }
    // Starts from attachmentOption but is not keyed on it. After the first composition, only the
    // dropdown updates the label shown here.
    val selectedAttachment = remember { mutableStateOf(attachmentOption) }
    // Set to true once a To chip has been removed. From then on the To field uses the error
    // colours and is marked touched whenever the To list is empty.
    val showAttachmentDetail = remember { mutableStateOf(false) }

    // The whole form scrolls vertically, so fields can grow without pushing the attachment row and
    // title footer off screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        // The To field is not typed into: onValueChange ignores input, and both the dropdown and
        // the trailing icon open the "to" picker route. Its text is a single space when there are
        // chips and empty otherwise, so it reads as non-empty exactly when recipients exist.
        EmailTextField(
            keyBoardStyle = KeyboardStyle(KeyboardType.Text, ImeAction.Done),
            textStyle = TextStyle(fontFamily = appFontFamily, textAlign = TextAlign.Start),
            configurationData = TextFieldConfigurationData(
                true,
                stringResource(R.string.text_to),
                2131099677,
                if (selectedToUsers.isEmpty()) "" else " ",
                null,
                "To email address is required.",
                true,
                false,
            ),
            textFieldStyles = Styles(
                2,
                1,
                R.color.white,
                painterResource(R.drawable.email_compose_to_icon),
                null,
                textFieldColors(showAttachmentDetail.value)
            ),
            touched = showAttachmentDetail.value && selectedToUsers.isEmpty(),
            onValueChange = {},
            handleDropDown = { navController.navigate("select_users/to") },
            trailingIconOnClick = { navController.navigate("select_users/to") },
            chips = selectedToUsers,
            onChipAction = { name ->
                showAttachmentDetail.value = true
                updateSelectedToUsers(selectedToUsers.filter { it.name != name })
            },
        )
        // The Cc field works like the To field, but it is never marked touched and removing a chip
        // does not set the error flag.
        EmailTextField(
            keyBoardStyle = KeyboardStyle(KeyboardType.Text, ImeAction.Done),
            textStyle = TextStyle(fontFamily = appFontFamily, textAlign = TextAlign.Start),
            configurationData = TextFieldConfigurationData(
                true,
                stringResource(2131951896),
                2131099677,
                if (selectedCcUsers.isEmpty()) "" else " ",
                null,
                "",
                true,
                false,
            ),
            textFieldStyles = Styles(
                1,
                1,
                R.color.white,
                painterResource(R.drawable.email_compose_to_icon),
                null,
                textFieldColors(false)
            ),
            touched = false,
            onValueChange = {},
            handleDropDown = { navController.navigate("select_users/cc") },
            trailingIconOnClick = { navController.navigate("select_users/cc") },
            chips = selectedCcUsers,
            onChipAction = { name ->
                updateSelectedCcUsers(selectedCcUsers.filter { it.name != name })
            },
        )
        // Subject is a real text input. Each edit is passed to updateSubjectField as a String, and
        // isSubjectError from the caller decides whether it shows as touched.
        EmailTextField(
            keyBoardStyle = KeyboardStyle(KeyboardType.Text, ImeAction.Done),
            textStyle = TextStyle(fontFamily = appFontFamily, textAlign = TextAlign.Start),
            configurationData = TextFieldConfigurationData(
                true,
                stringResource(2131953345),
                2131099677,
                subjectText,
                null,
                stringResource(2131953346),
                false,
                true,
            ),
            textFieldStyles = Styles(2, 1, R.color.white, null, null, textFieldColors(false)),
            touched = isSubjectError,
            onValueChange = { updateSubjectField(it.toString()) },
            handleDropDown = {},
            trailingIconOnClick = {},
            chipLimit = 255,
        )
        // The message body works like the subject, with its own style values and a limit of 2000
        // where the subject has 255.
        EmailTextField(
            keyBoardStyle = KeyboardStyle(KeyboardType.Text, ImeAction.Done),
            textStyle = TextStyle(fontFamily = appFontFamily, textAlign = TextAlign.Start),
            configurationData = TextFieldConfigurationData(
                false,
                stringResource(2131952737),
                2131099677,
                messageText,
                null,
                "",
                false,
                true,
            ),
            textFieldStyles = Styles(4, 3, R.color.white, null, null, textFieldColors(false)),
            touched = false,
            onValueChange = { updateMessageField(it.toString()) },
            handleDropDown = {},
            trailingIconOnClick = {},
            chipLimit = 2000,
        )
        // The attachment row and its dropdown are composed only when the caller passes
        // showAttachments. The Box lets the dropdown stack inside the same slot below the field.
        if (showAttachments) {
            Box(modifier = Modifier.background(Color.White)) {
                EmailTextField(
                    keyBoardStyle = KeyboardStyle(KeyboardType.Text, ImeAction.Done),
                    textStyle = TextStyle(fontFamily = appFontFamily, textAlign = TextAlign.Start),
                    configurationData = TextFieldConfigurationData(
                        true,
                        "Attachments",
                        2131099677,
                        selectedAttachment.value.displayName,
                        null,
                        "",
                        true,
                        false,
                    ),
                    textFieldStyles = Styles(
                        1,
                        1,
                        R.color.white,
                        painterResource(R.drawable.email_compose_to_icon),
                        null,
                        textFieldColors(false)
                    ),
                    touched = false,
                    onValueChange = {},
                    handleDropDown = { showSubjectField.value = true },
                    trailingIconOnClick = { showSubjectField.value = !showSubjectField.value },
                )
                // The dropdown lists every attachment option; a tap selects one, closes the
                // dropdown and reports it to the caller.
                if (showSubjectField.value) {
                    // The shadow sets the dropdown list apart from the field it belongs to.
                    Surface(
                        modifier = Modifier.shadow(4.dp),
                        color = Color.White
                    ) {
                        // Bounded, as the scrolling form gives it no height limit of its own.
                        LazyColumn(modifier = Modifier.heightIn(max = 240.dp), content = AttachmentOptionsListBuilder(updateAttachmentSelection, selectedAttachment, showSubjectField))
                    }
                }
            }
        }
        // Footer row showing the caller's icon, tinted with the caller's colour resource, next to
        // the title.
        Surface(modifier = Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    tint = colorResource(iconColorRes)
                )
                // A null title shows as empty text.
                Text(text = title.orEmpty())
            }
        }
    }
}

/**
 * Adds a destination to the navigation graph. All four transitions are set to none, so pushing or
 * popping this route swaps screens instantly.
 */
fun NavGraphBuilder.addRouteDestination(
    route: String,
    arguments: List<NamedNavArgument>,
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    // The back stack entry is passed straight to content, so the screen can read its own route
    // arguments.
    composable(
        route = route,
        arguments = arguments,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None },
    ) { backStackEntry ->
        content(backStackEntry)
    }
}
