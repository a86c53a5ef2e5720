/*
 * Compose screens for picking signers from a list of AddOrEditSignersList entries.
 * SignerUserPicker and SelectedUsersPanel each keep their own search field value and copy its text
 * into a filter string through a LaunchedEffect. From that string they derive the shown rows by
 * matching name or email and dropping repeated emails. Each row is drawn by ItemUser, whose taps
 * go back through callbacks, so the caller owns the selection and these functions hold only search
 * state. SignerUserPicker also lays a strip of already selected users over its bottom edge, and
 * picks its empty-state text from addSignerWith when nothing is listed.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.ui.draw.clip
import compose.material.text.AvatarImage
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.Coil
import coil.ImageLoader

import com.zoho.contract.viewmodel.AddOrEditSignersList

import app.api.UrlProvider

import app.ui3.UiUtils.appFontFamily

/**
 * Selection lives with the caller: users and selectedUsers are read as given, so the caller must
 * apply onUserSelected and onUserDeselected to selectedUsers for the bottom strip to change.
 */
@Composable
fun SignerUserPicker(
    imageLoader: ImageLoader?,
    apiConfig: UrlProvider,
    addSignerWith: Int,
    users: List<AddOrEditSignersList>,
    selectedUsers: List<AddOrEditSignersList>,
    onUserSelected: (AddOrEditSignersList) -> Unit,
    onUserDeselected: (AddOrEditSignersList) -> Unit,
    redirectToUserPicPage: (AddOrEditSignersList) -> Unit,
) {
    // Holds the whole field value, cursor and selection included, so typing keeps the cursor where
    // it is; only its text feeds the filter.
    var searchQuery by remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Text the user list is filtered by, taken over from the search field
    var filterQuery by remember { mutableStateOf("") }
    // These two values gate the full-size picture overlay at the end of this function.
    var searchProgress by remember { mutableStateOf(false) }
    val currentImageUrl by remember { mutableStateOf<String?>(null) }
    // Keyed on the text alone, so moving the cursor or changing the selection does not restart the
    // effect. The filter takes the new text one effect run after the field shows it.
    LaunchedEffect(searchQuery.text) {
        filterQuery = searchQuery.text
    }
    // Matching ignores case and checks name or email, so the query "an" keeps a user named "Anna"
    // and also one whose email contains "AN". distinctBy then keeps only the first entry for each
    // emailId, and entries with a null email collapse into one.
    val matchedUsers = (if (filterQuery.isEmpty()) {
        users
    } else {
        users.filter {
            it.name?.contains(filterQuery, true) == true ||
                    it.emailId?.contains(filterQuery, true) == true
        }
    }).distinctBy {
        it.emailId
    }
    Box {
        Column(modifier = Modifier.background(Color.White).fillMaxSize()) {
            // The search field is only offered for longer lists
            if ((users.isNotEmpty() || matchedUsers.isNotEmpty()) && (users.size > 5 || matchedUsers.size > 5)) {
                TextField(
                    value = searchQuery,
                    onValueChange = { newQuery ->
                        searchQuery = newQuery
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(text = "Search") },
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        focusedIndicatorColor = colorResource(id = 2131100816),
                        unfocusedIndicatorColor = colorResource(id = 2131100816),
                        cursorColor = colorResource(id = 2131099792)
                    )
                )
            }
            // Any query that matches nobody falls to the empty state below, as does an empty users
            // list.
            if (users.isNotEmpty() && matchedUsers.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 78.dp.takeIf { selectedUsers.isNotEmpty() } ?: 0.dp)
                ) {
                    // LazyColumn needs distinct keys, which the distinctBy on emailId above
                    // provides.
                    items(matchedUsers, { it.emailId.toString() }) { item ->
                        ItemUser(
                            userImageUrl = apiConfig.getFileDownloadUrl(item.zuid.toString()),
                            userImageLoader = imageLoader,
                            username = item.name ?: "",
                            emailId = item.emailId,
                            userImageUrlClick = {
                                redirectToUserPicPage(item)
                            },
                            onChecked = {
                                onUserSelected(item)
                            })
                    }
                }
            } else {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The picture appears only while a search text is set, that is, when the empty
                    // state comes from a search rather than from an empty list.
                    if (filterQuery.isNotEmpty()) {
                        Image(
                            painter = painterResource(id = 2131231146),
                            contentDescription = "",
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = when {
                            users.isEmpty() && addSignerWith == 1 -> {
                                stringResource(id = 2131952922)
                            }

                            users.isEmpty() && addSignerWith == 2 -> {
                                stringResource(id = 2131952859)
                            }

                            else -> {
                                stringResource(id = 2131952885)
                            }
                        },
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily
                    )
                    // Uses the same three branches as the title, so each title is shown with its
                    // own subtitle.
                    Text(
                        text = stringResource(
                            id = when {
                                users.isEmpty() && addSignerWith == 1 -> 2131952924
                                users.isEmpty() && addSignerWith == 2 -> 2131952871
                                else -> 2131953042
                            }
                        ),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(start = 16.dp, top = 5.dp, end = 16.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                }
            }
        }
        // Only shown when something is selected; it sits at the Box's bottom center, over the
        // list. Removals made there go back through onUserDeselected.
        if (selectedUsers.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(Color.White)
            ) {
                Column {
                    HorizontalDivider(
                        modifier = Modifier.background(colorResource(id = 2131099680))
                    )
                    Row(modifier = Modifier.padding(8.dp)) {
                        // renderSignerList gets a loader, so when none is passed this falls back
                        // to Coil's shared one for the current context.
                        val userImageLoader = imageLoader ?: Coil.imageLoader(LocalContext.current as Context)
                        renderSignerList(
                            imageLoader = userImageLoader,
                            userList = selectedUsers,
                            onImageClick = { item ->
                                redirectToUserPicPage(item)
                            },
                            onRemoveUser = { user ->
                                onUserDeselected(
                                    user
                                )
                            }
                        )
                    }
                }
            }
        }
    }
    // Drawn outside the Box, after it, so the picture sits above the whole picker; closing it
    // clears searchProgress, which hides it on the next recomposition.
    if (searchProgress && currentImageUrl != null) {
        showImageWithClose(imageLoader = imageLoader, userImageUrl = apiConfig.getFileDownloadUrl(currentImageUrl.toString()), onClose = {
            searchProgress = false
        })
    }
}

/**
 * Takes no input: fills the space with a background colour and centres an image over a larger
 * title and a smaller line of text, all from resources.
 */
@Composable
fun EmptyUsersPlaceholder() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = 2131100861)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = 2131231211),
            contentDescription = stringResource(id = 2131952444),
        )
        Text(
            text = stringResource(id = 2131953299),
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
            color = colorResource(id = 2131099731),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily
        )
        Text(
            text = stringResource(id = 2131953045),
            color = colorResource(id = 2131099731),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}

/**
 * Differs from SignerUserPicker in that the search field is always shown, rows report both ticking
 * and unticking, and the tick shown comes from currentUsers.
 */
@Composable
fun SelectedUsersPanel(
    apiConfig: UrlProvider,
    users: List<AddOrEditSignersList>,
    currentUsers: AddOrEditSignersList?,
    onUserSelected: (AddOrEditSignersList) -> Unit,
    onUserDeselected: (AddOrEditSignersList) -> Unit,
    redirectToUserPicPage: (AddOrEditSignersList) -> Unit,
) {
    var searchQuery by remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Text the user list is filtered by, taken over from the search field
    var filterQuery by remember { mutableStateOf("") }
    LaunchedEffect(searchQuery.text) {
        filterQuery = searchQuery.text
    }
    // The filter result is remembered until the query or the users list changes, but distinctBy
    // sits outside remember and runs again on every recomposition.
    val matchedUsers = remember(filterQuery, users) {
        if (filterQuery.isEmpty()) {
            users
        } else {
            users.filter {
                it.name?.contains(filterQuery, true) == true ||
                        it.emailId?.contains(filterQuery, true) == true
            }
        }
    }.distinctBy {
        it.emailId
    }
    Box(modifier = Modifier.background(Color.White).fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            TextField(
                value = searchQuery,
                onValueChange = { newQuery ->
                    searchQuery = newQuery
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = "Search") },
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = colorResource(id = 2131100816),
                    unfocusedIndicatorColor = colorResource(id = 2131100816),
                    cursorColor = colorResource(id = 2131099792)
                )
            )
            // Here one message pair covers both an empty users list and a query with no matches.
            if (matchedUsers.isEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .imePadding(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(id = 2131952885),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily
                    )
                    Text(
                        text = stringResource(id = 2131953042),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                }
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .imePadding()
                ) {
                    // Passing a null loader sends ItemUser down the AvatarImage call without a
                    // loader. A row is ticked when its email equals currentUsers' email, so with
                    // currentUsers null only a row whose emailId is also null shows as ticked.
                    items(matchedUsers, { it.emailId.toString() }) { item ->
                        ItemUser(userImageUrl = apiConfig.getFileDownloadUrl(
                            item.zuid.toString()
                        ),
                            userImageLoader = null,
                            username = item.name ?: "",
                            emailId = item.emailId,
                            isSigner = currentUsers?.emailId == item.emailId,
                            onChecked = { checked ->
                                if (checked) {
                                    // checked is the value the box is moving to, so ticking calls
                                    // onUserSelected and unticking calls onUserDeselected.
                                    onUserSelected(item)
                                } else {
                                    onUserDeselected(item)
                                }
                            })
                    }
                }
            }
        }
    }
}

/**
 * One user row of the pickers: avatar (its tap opens the picture), name, email and a check box
 * showing isSigner. Ticking the box or tapping the row reports the new checked value.
 */
@Composable
fun ItemUser(
    userImageUrl: String,
    userImageLoader: ImageLoader?,
    username: String,
    emailId: String?,
    isSigner: Boolean = false,
    userImageUrlClick: () -> Unit = {},
    onChecked: (Boolean) -> Unit
) {
    // A tap anywhere on the row reports !isSigner, the same value a tap on the check box itself
    // would report.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onChecked(!isSigner) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because the avatar has its own clickable inside the row's, a tap on it opens the picture
        // and is not passed to the row, so it does not toggle the check box.
        val imageModifier = Modifier.size(40.dp).clip(CircleShape).clickable { userImageUrlClick() }
        // With a loader given, that loader is handed to AvatarImage; otherwise the overload
        // without one is called.
        if (userImageLoader != null) {
            AvatarImage(imageLoader = userImageLoader, url = userImageUrl, name = username, modifier = imageModifier)
        } else {
            AvatarImage(url = userImageUrl, name = username, modifier = imageModifier)
        }
        // weight(1f) takes the remaining width, pushing the check box to the row's end; a null
        // email shows as an empty line.
        Column(modifier = Modifier.padding(start = 8.dp).weight(1f)) {
            Text(text = username, fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily)
            Text(text = emailId.orEmpty(), fontSize = 13.sp, fontWeight = FontWeight.Normal, fontFamily = appFontFamily)
        }
        // The box only mirrors isSigner; it changes only when the caller passes a new value after
        // onChecked.
        Checkbox(checked = isSigner, onCheckedChange = onChecked)
    }
}
