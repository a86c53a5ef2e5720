/*
 * Builds the create-organisation onboarding screen in Compose. CreateOrgScreen turns the view
 * model's flows and live data into state and picks one of four views: the load error, the domain
 * error, a spinner, or the invite list with the form. It hands name, phone and time-zone editing
 * to CreateOrgForm. SearchTextField is the bordered single-line input that the form and every
 * picker dialog reuse. The three pickers are alert dialogs that filter their list by a typed
 * query, ignoring case, and report a tap to the caller before closing.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.OnboardingViewModel
import app.dashboard.TimeZoneLoadLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.zoho.common.model.onboardingresponse.OnBoardingResponse
import androidx.lifecycle.asFlow
import app.filter.FilterItem
import app.onboarding2.showOrDivider
import app.onboarding2.showStatusScreen
import app.onboarding2.showSupportInfo
import app.ui3.UiUtils.appFontFamily
import com.zoho.common.model.onboardingresponse.Currency
import com.zoho.common.model.timeZones.TimeZoneOption
import com.zoho.contracts.R
import java.util.Locale

/**
 * Chooses one view per frame: loading spinner, error screen, or the greeting with the user's
 * invites (each one joinable) followed by the create-org form. The request spinner is drawn on
 * top of whichever view is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateOrgScreen(
    viewModel: OnboardingViewModel,
    onClose: () -> Unit,
    onLogout: () -> Unit
) {
    // Null means no response yet. The loader effect below starts loading; the collector fills it.
    val onBoardingResponse = remember { mutableStateOf<OnBoardingResponse?>(null) }
    // collectAsState with no initial value starts from errorFlow's current value, so a load
    // failure known before composition shows on the first frame.
    val loadFailed = viewModel.errorFlow.collectAsState()
    // Null until the live data emits, so showStatusScreen can get a null error code if the failure
    // arrives before the details.
    val errorScreenData = viewModel.getErrorScreenData().asFlow().collectAsState(initial = null)
    // Drives the overlay spinner at the end of the Box, independent of which branch is shown.
    val isRequestRunning = viewModel.domainFlagFlow.collectAsState()
    val domainErrorScreen = viewModel.domainErrorScreen.asFlow().collectAsState(initial = null)
    // Starts as an empty string; the orEmpty calls below also turn a null from the live data into
    // an empty string.
    val fullDomain = viewModel.fullDomainText.asFlow().collectAsState(initial = "")
    val domainError = viewModel.domainError.asFlow().collectAsState(initial = "")
    // Starts null, so the navigation effect does nothing until a name arrives.
    val joinedOrg = viewModel.joinedOrgName.asFlow().collectAsState(initial = null)
    // Both field texts are held at screen level, not in CreateOrgForm. Typed text then survives
    // the form item leaving composition when the list scrolls or a status screen replaces it.
    val orgNameInput = remember { mutableStateOf("") }
    val phoneInput = remember { mutableStateOf("") }
    // Null until the live data first emits; ShowMessageEffect treats null like false.
    val showRequestMessage = viewModel.showRequestMessage.observeAsState()

    // The same context is used to show the toast and to start the main activity, and
    // NavigateToMainEffect casts it to Activity to finish it.
    val context = LocalContext.current

    // Keyed on Unit, so the time zones and then the onboarding data are asked for once per
    // composition of this screen.
    LaunchedEffect(Unit) {
        // On the view model's scope: the load writes its live data on the main thread.
        viewModel.viewModelScope.launch { TimeZoneLoadLambda(viewModel)() }
    }
    // Collects for as long as the screen stays composed; each emission replaces the held response
    // and recomposes the screen.
    LaunchedEffect(Unit) {
        viewModel.getSearchResults().collect { onBoardingResponse.value = it }
    }
    // Reruns only when the flag's value changes, so a change from null to true shows one toast and
    // a repeated true shows none.
    LaunchedEffect(showRequestMessage.value) {
        ShowMessageEffect(context, showRequestMessage)()
    }
    // Once an organisation is created or joined, its name arrives here and the main screen opens.
    LaunchedEffect(joinedOrg.value) {
        // Keyed on the name, so each new name starts the effect again.
        NavigateToMainEffect(context, viewModel, joinedOrg)()
    }

    // The close and logout buttons only forward to the caller's callbacks; this screen does no
    // closing or logout itself.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.create_organization)) },
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = onLogout) {
                        Icon(imageVector = Icons.Filled.ExitToApp, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(2131099835))
            )
        }
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Copied into a local because a State's value can't be smart-cast; this lets the else
            // branch read canCreateOrg without a null check.
            val response = onBoardingResponse.value
            // Branch order sets precedence: a failed load or a refused domain hides the form.
            when {
                // Checked first, so a load failure wins even when a response has also arrived.
                loadFailed.value -> {
                    // Runs on every recomposition of this branch, so the view model's screen state
                    // keeps following what is drawn.
                    viewModel.setScreenState(ScreenType.OTHER)
                    showStatusScreen(errorScreenData.value?.errorDetails?.errorCode)
                }

                // Compared with true because the state is null until the domain error live data
                // emits.
                domainErrorScreen.value?.showScreen == true -> {
                    viewModel.setScreenState(ScreenType.OTHER)
                    showStatusScreen(domainErrorScreen.value?.errorDetails?.errorCode)
                }

                // No screen state is set here, so the view model keeps whatever the last branch
                // set.
                response == null -> {
                    // While loading, the spinner replaces everything else.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(2131099856)),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = colorResource(2131099795))
                    }
                }

                else -> {
                    viewModel.setScreenState(ScreenType.CREATE_ORG)
                    LazyColumn(modifier = Modifier.fillMaxSize().background(Color.White)) {
                        // The invite rows come first, then the divider and form, then support
                        // info.
                        inviteItems(onBoardingResponse, viewModel)
                        // If creating is not allowed, the list shows only the invites and the
                        // support info.
                        if (response.canCreateOrg) {
                            // The divider only separates two sections. For example, zero invites
                            // with canCreateOrg true gives the form alone, with no divider above
                            // it.
                            if (response.invites.isNotEmpty()) {
                                item { showOrDivider() }
                            }
                            item {
                                // The form gets the field states themselves, so its edits write
                                // back into the screen-level holders above.
                                CreateOrgForm(
                                    viewModel,
                                    orgNameInput,
                                    phoneInput,
                                    fullDomain.value.orEmpty(),
                                    domainError.value.orEmpty()
                                )
                            }
                        }
                        item {
                            // Comes last in the list whether or not the form is shown.
                            showSupportInfo(Modifier.fillMaxWidth().padding(vertical = 16.dp), null)
                        }
                    }
                }
            }
            // Drawn on top while a create, join or availability request runs.
            if (isRequestRunning.value) {
                CircularProgressIndicator(
                    color = colorResource(2131099795),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * Organisation name, phone and time zone fields with the create button. The domain comes from the
 * name (OrgNameChangeHandler): the view model turns spaces into hyphens and shows the full address
 * under the field. The time zone starts as the user's own; a tap on it opens the picker.
 */
@Composable
fun CreateOrgForm(
    viewModel: OnboardingViewModel,
    orgNameInput: MutableState<String>,
    phoneInput: MutableState<String>,
    fullDomain: String,
    domainError: String,
) {
    // Remembered against the view model, so the handler is rebuilt only for a new view model
    // instance. It is given the name state, while the phone handler below is not.
    val onOrgNameChange = remember(viewModel) { OrgNameChangeHandler(viewModel, orgNameInput) }
    // Not given the phone state, so the phone field's lambda stores the text itself before calling
    // this handler.
    val onPhoneChange = remember(viewModel) { TextChangeHandler(viewModel) }
    // Starts as an empty list, so the time-zone row shows the raw key until options load.
    val timeZoneOptions = viewModel.timeZones.asFlow().collectAsState(initial = emptyList())
    // Holds a key, which is matched against each option's key to find the name to show.
    val timeZoneKey = viewModel.timezoneText.asFlow().collectAsState(initial = "")
    // Shared by the picker, as its current zone, and by TimeZoneSelectHandler, which can write it.
    // It lives in the form, so it is lost when the form leaves composition.
    val selectedTimeZone = remember { mutableStateOf(TimeZoneOption("", "")) }
    val showTimeZoneDialog = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.create_organization), fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily)
        Spacer(modifier = Modifier.height(12.dp))
        // The name field's edits go only through the remembered handler, which received
        // orgNameInput.
        SearchTextField(
            value = orgNameInput.value,
            onValueChange = onOrgNameChange,
            modifier = Modifier.fillMaxWidth().height(40.dp),
            placeholderContent = { Text(text = stringResource(R.string.organization_name)) }
        )
        // Always drawn, even when the domain text is empty, so the layout keeps the line's space.
        Text(text = fullDomain, fontSize = 12.sp, fontFamily = appFontFamily, modifier = Modifier.padding(top = 4.dp))
        // The view model fills this when the domain is empty or already taken.
        if (domainError.isNotEmpty()) {
            Text(text = domainError, color = Color.Red, fontSize = 12.sp, fontFamily = appFontFamily)
        }
        Spacer(modifier = Modifier.height(12.dp))
        SearchTextField(
            value = phoneInput.value,
            onValueChange = {
                phoneInput.value = it
                onPhoneChange(it)
            },
            modifier = Modifier.fillMaxWidth().height(40.dp),
            placeholderContent = { Text(text = stringResource(R.string.phone_number)) }
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = stringResource(R.string.select_time_zone), fontSize = 12.sp, fontFamily = appFontFamily)
        // The chosen zone's name, or its key while the list has no such zone.
        Text(
            text = timeZoneOptions.value?.firstOrNull { it.key == timeZoneKey.value }?.displayName ?: timeZoneKey.value.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Only sets the flag; the dialog appears on the next recomposition through the
                    // check below.
                    showTimeZoneDialog.value = true
                }
                .padding(vertical = 8.dp),
            fontFamily = appFontFamily,
            fontSize = 14.sp
        )
        // The picker is composed only while the flag is true, so its query state is discarded on
        // close and starts empty at each opening.
        if (showTimeZoneDialog.value) {
            // The select handler is remembered inside this branch, so it is rebuilt each time the
            // dialog opens.
            TimeZonePicker(
                Modifier,
                selectedTimeZone.value,
                timeZoneOptions.value,
                remember(viewModel) { TimeZoneSelectHandler(viewModel, selectedTimeZone, showTimeZoneDialog) },
                { showTimeZoneDialog.value = false }
            )
        }
        // The availability check's own message (a refused check or no network).
        val orgErrorText = viewModel._orgErrorText.asFlow().collectAsState(initial = null)
        // Null and empty both hide the message.
        if (!orgErrorText.value.isNullOrEmpty()) {
            Text(text = orgErrorText.value.orEmpty(), color = Color.Red, fontSize = 12.sp, fontFamily = appFontFamily)
        }
        Spacer(modifier = Modifier.height(16.dp))
        // validateForm takes no arguments, so this click passes none of the form's own state
        // values.
        Button(
            onClick = { viewModel.validateForm() },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(2131099795))
        ) {
            // Uppercasing with Locale.ROOT gives the same result whatever the device locale, for
            // example with Turkish dotted and dotless i.
            Text(text = stringResource(R.string.create_organization).uppercase(Locale.ROOT))
        }
    }
}

/**
 * A BasicTextField with a 1dp rounded border whose colour follows focus. Both border colours
 * default to the same resource, so a visible change on focus needs a different focusedBorderColor
 * from the caller.
 */
@Composable
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    placeholderContent: @Composable () -> Unit,
    textStyle: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily
    ),
    singleLine: Boolean = true,
    borderColor: Color = colorResource(2131100653),
    focusedBorderColor: Color = colorResource(2131100653),
) {
    // Remembered so the same source survives recompositions; passing it to BasicTextField is what
    // lets collectIsFocusedAsState see its focus events.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.border(
            1.dp,
            if (isFocused) focusedBorderColor else borderColor,
            RoundedCornerShape(4.dp)
        ),
        textStyle = textStyle,
        singleLine = singleLine,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(focusedBorderColor),
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                // The placeholder shows only while the value is empty and sits under the inner
                // field in the same Box, so typing one character hides it.
                if (value.isEmpty()) {
                    placeholderContent()
                }
                innerTextField()
            }
        }
    )
}

/**
 * A searchable dialog of FilterItems; title names the current item, which is shown in bold. A null
 * list shows neither rows nor the no-results text.
 */
@Composable
fun ItemPicker(
    modifier: Modifier,
    title: String?,
    items: List<FilterItem>?,
    onItemSelected: (FilterItem) -> Unit,
    onDismiss: () -> Unit,
) {
    // Lives only as long as the dialog is composed, so reopening starts with an empty search.
    var query by remember { mutableStateOf("") }
    // The single button only dismisses; a choice is made by tapping a row.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Text(
                text = stringResource(2131951909).uppercase(Locale.ROOT),
                modifier = Modifier.clickable { onDismiss() },
                color = colorResource(2131099795),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        },
        modifier = modifier.padding(bottom = 16.dp),
        title = { Text(text = stringResource(R.string.select_option)) },
        text = {
            Column {
                SearchTextField(
                    value = query,
                    onValueChange = { query = it },
                    modifier = Modifier.fillMaxWidth().height(40.dp),
                    placeholderContent = { Text(text = stringResource(R.string.search)) }
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Matches on label or value, ignoring case. An empty query matches every item,
                // because contains of an empty string is always true.
                val filteredItems = items?.filter {
                    it.label.contains(query, ignoreCase = true) ||
                        it.value.contains(query, ignoreCase = true)
                }
                // Null and empty are kept apart: an empty result after filtering shows the
                // no-results text, a null list shows nothing.
                if (filteredItems != null && filteredItems.isEmpty()) {
                    Text(
                        text = stringResource(2131952872),
                        modifier = Modifier.padding(16.dp).fillMaxWidth(),
                        color = colorResource(2131099815),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center
                    )
                } else if (filteredItems != null) {
                    LazyColumn {
                        // A tap reports the item, then closes the dialog; the item named by title
                        // is shown in bold.
                        items(filteredItems) { item ->
                            Text(
                                text = item.label,
                                modifier = Modifier.fillMaxWidth().clickable { onItemSelected(item); onDismiss() }.padding(vertical = 8.dp),
                                fontSize = 14.sp,
                                fontWeight = if (item.label == title) FontWeight.Bold else FontWeight.Normal,
                                fontFamily = appFontFamily
                            )
                        }
                    }
                }
            }
        },
        shape = RoundedCornerShape(4.dp),
        containerColor = Color.White
    )
}

/**
 * A searchable currency dialog; title is compared with each currency code to bold the current one.
 * The list is non-null, so no null case is needed.
 */
@Composable
fun CurrencyPicker(
    modifier: Modifier,
    title: String?,
    items: List<Currency>,
    onItemSelected: (String, String, Int) -> Unit,
    onDismiss: () -> Unit,
) {
    var query by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Text(
                text = stringResource(2131951909).uppercase(Locale.ROOT),
                modifier = Modifier.clickable { onDismiss() },
                color = colorResource(2131099795),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        },
        modifier = modifier.padding(bottom = 16.dp),
        title = { Text(text = stringResource(R.string.select_currency)) },
        text = {
            Column {
                SearchTextField(
                    value = query,
                    onValueChange = { query = it },
                    modifier = Modifier.fillMaxWidth().height(40.dp),
                    placeholderContent = { Text(text = stringResource(R.string.search)) }
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Matches on the code or the English name, ignoring case.
                val filteredItems = items.filter { currency ->
                    currency.currency_code.contains(query, ignoreCase = true) ||
                        currency.currency_name.en.contains(query, ignoreCase = true)
                }
                if (filteredItems.isEmpty()) {
                    Text(
                        text = stringResource(2131952872),
                        modifier = Modifier.padding(16.dp).fillMaxWidth(),
                        color = colorResource(2131099815),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center
                    )
                } else {
                    LazyColumn {
                        // A tap reports code, English name and position, then closes the dialog.
                        items(filteredItems.size) { index ->
                            val currency = filteredItems[index]
                            Text(
                                text = currency.currency_code + " - " + currency.currency_name.en,
                                modifier = Modifier.fillMaxWidth().clickable {
                                    // The index is the row's position in the filtered list, not in
                                    // items. For example, a query that narrows USD, EUR, INR down
                                    // to INR reports 0 for INR.
                                    onItemSelected(currency.currency_code, currency.currency_name.en, index)
                                    onDismiss()
                                }.padding(vertical = 8.dp),
                                fontSize = 14.sp,
                                fontWeight = if (currency.currency_code == title) FontWeight.Bold else FontWeight.Normal,
                                fontFamily = appFontFamily
                            )
                        }
                    }
                }
            }
        },
        shape = RoundedCornerShape(4.dp),
        containerColor = Color.White
    )
}

/**
 * A searchable time-zone dialog, nearly full width. It shows the no-results text only for a
 * non-null list with no match.
 */
@Composable
fun TimeZonePicker(
    modifier: Modifier,
    timeZone: TimeZoneOption?,
    timeZones: List<TimeZoneOption>?,
    onItemSelected: (TimeZoneOption) -> Unit,
    onDismiss: () -> Unit,
) {
    var query by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Text(
                text = stringResource(2131951909).uppercase(Locale.ROOT),
                modifier = Modifier.clickable { onDismiss() },
                color = colorResource(2131099795),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        },
        modifier = modifier.fillMaxWidth(0.99f).padding(bottom = 16.dp),
        title = { Text(text = stringResource(R.string.select_time_zone)) },
        text = {
            Column {
                SearchTextField(
                    value = query,
                    onValueChange = { query = it },
                    modifier = Modifier.fillMaxWidth().height(40.dp),
                    placeholderContent = { Text(text = stringResource(R.string.search)) }
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Matches on the display name or the key, ignoring case.
                val filteredOptions = timeZones?.filter { option ->
                    option.displayName.contains(query, ignoreCase = true) ||
                        option.key.contains(query, ignoreCase = true)
                }
                if (filteredOptions != null && filteredOptions.isEmpty()) {
                    Text(
                        text = stringResource(2131952872),
                        modifier = Modifier.padding(16.dp).fillMaxWidth(),
                        color = colorResource(2131099815),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center
                    )
                } else if (filteredOptions != null) {
                    // The filtered options are copied into a new ArrayList and handed, with the
                    // tap and dismiss callbacks and the current zone, to TimeZoneListBuilder,
                    // which builds the rows.
                    LazyColumn(content = TimeZoneListBuilder(ArrayList(filteredOptions), onItemSelected, onDismiss, timeZone))
                }
            }
        },
        shape = RoundedCornerShape(4.dp),
        containerColor = Color.White
    )
}
