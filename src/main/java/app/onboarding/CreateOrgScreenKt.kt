// PullRefreshState.progress is internal to the material library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.AlertDialog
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
import app.common.RefreshAction
import app.dashboard.OnboardingViewModel
import app.model.PickerItem
import app.onboarding.components.InvalidLinkScreen
import app.onboarding.components.OrgCreatedScreen
import app.onboarding.components.ZOneAccountDetails
import app.onboarding.components.ZOneErrorScreen
import app.onboarding.components.ZOneInviteHeader
import app.ui3.UiUtils.appFontFamily
import com.zoho.common.model.onboardingresponse.Currency
import com.zoho.common.model.timeZones.TimeZoneOption
import com.zoho.contracts.R
import java.util.Locale

/**
 * Chooses one view per frame: org created, invalid link, loading spinner, invite notice,
 * create-org form, ZOne form or error screen. The page-ready spinner and pull indicator are drawn
 * on top of whichever view is shown.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun CreateOrgScreen(
    viewModel: OnboardingViewModel,
    onClose: () -> Unit,
    onLogout: () -> Unit
) {
    val userInfo = viewModel.userInfoProvider.get()
    // The initial null means no response yet. The loader effect below treats null as the signal to
    // start loading.
    val onBoardingResponse = viewModel.onBoardingResponseFlow.collectAsState(initial = null)
    val zOneError = viewModel.zOneErrorData.observeAsState()
    val isLoading = viewModel.isLoadingFlow.collectAsState()
    val scrollState = rememberScrollState()
    val showZOneNotice = viewModel.showZOneNotice.observeAsState(false)
    val zOneNotice = viewModel.zOneNotice.observeAsState()
    val isOrgNameInvalid = viewModel.isOrgNameInvalid.observeAsState(false)
    val orgNameErrorText = viewModel.orgNameErrorText.observeAsState()
    // Resolved here, inside composition, so the form content builder gets a plain string.
    val requiredFieldMessage = stringResource(2131952095)
    val selectedCurrencyCode = viewModel.selectedCurrencyCode.observeAsState("")
    val showPickerSheet = viewModel.showPickerSheet.observeAsState(false)
    val selectedTimeZone = viewModel.selectedTimeZone.observeAsState("")
    // Held with remember, so these values survive recomposition but are lost when the screen
    // leaves composition.
    val orgNameInput = remember { mutableStateOf("") }
    val countrySearch = remember { mutableStateOf("") }
    val showCountryDialog = remember { mutableStateOf(false) }
    val isSubmitting = viewModel.isSubmitting.observeAsState(false)
    val pickerSheetState = rememberPickerSheetState(showPickerSheet.value)
    val countries = viewModel.countries.observeAsState(emptyList())
    val timeZoneOptions = viewModel.timeZoneOptions.observeAsState()
    val currencyOptions = viewModel.currencyOptions.observeAsState()
    val industryOptions = viewModel.industryOptions.observeAsState()
    viewModel.industryDetails.observeAsState()
    val showTimeZoneDialog = remember { mutableStateOf(false) }
    val showCurrencyDialog = remember { mutableStateOf(false) }
    val isPageReady = viewModel.isPageReady.collectAsState()
    val isOrgCreated = viewModel.isOrgCreated.collectAsState()
    val joinedFlag = viewModel.joinedFlagFlow.observeAsState(null)
    val showInvalidLink = remember { mutableStateOf(false) }
    val errorScreenData = viewModel.errorScreenData.observeAsState()
    val showRequestMessage = viewModel.showRequestMessage.observeAsState()
    val programType = viewModel.selectedProgramType.observeAsState()
    val orgName = viewModel.orgNameSharedFlow.observeAsState()
    // Shared by the pull-refresh action and the form content, so both see the same refresh
    // request.
    val isRefreshRequested = remember { mutableStateOf(false) }

    val context = LocalContext.current
    // Any program type other than the two known values becomes "", so the extra passed to the main
    // activity is never null.
    val newProgramType = when (programType.value) {
        "CREATED" -> "CREATED"
        "JOINED" -> "JOINED"
        else -> ""
    }

    // Keyed on the response, so it runs on first composition and again whenever the response
    // changes. The loader only acts while the response is null.
    LaunchedEffect(onBoardingResponse.value) {
        OnboardingLoader(viewModel, onBoardingResponse)()
    }
    // Keyed on both values, so the invalid-link screen still appears when error data arrives after
    // the joined flag has turned false.
    LaunchedEffect(joinedFlag.value, errorScreenData.value) {
        NavigateToMainEffect(
            context,
            newProgramType,
            viewModel,
            joinedFlag,
            orgName,
            errorScreenData,
            showInvalidLink
        )()
    }
    // Re-runs only when the value changes. The same true value arriving twice shows a single
    // toast.
    LaunchedEffect(showRequestMessage.value) {
        ShowMessageEffect(context, showRequestMessage)()
    }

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
        val isRefreshing by viewModel.isRefreshing.collectAsState()
        // The same action object is kept across recompositions and is rebuilt only for a different
        // view model instance.
        val onRefresh = remember(viewModel) { RefreshAction(viewModel, isRefreshRequested, 1) }
        // The indicator state follows the view model's refreshing flow, not a local flag.
        val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)

        // pullRefresh sits on the outer Box, so a drag anywhere over the stacked children drives
        // the refresh state.
        Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
            Box {
                // Branch order sets precedence. An org-created state wins over an invalid link,
                // and both hide the form.
                when {
                    isOrgCreated.value -> {
                        // Each branch tells the view model which screen it is drawing, and it does
                        // so on every recomposition of that branch.
                        viewModel.setCurrentScreen(OnboardingScreen.OTHER)
                        OrgCreatedScreen(newProgramType)
                    }

                    showInvalidLink.value -> {
                        viewModel.setCurrentScreen(OnboardingScreen.INVALID_LINK)
                        InvalidLinkScreen(errorScreenData.value?.errorDetails?.errorCode)
                    }

                    else -> {
                        Column(modifier = Modifier.padding(paddingValues)) {
                            // While loading, the spinner replaces everything else in the column.
                            if (isLoading.value) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(colorResource(2131099856)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator(color = colorResource(2131099795))
                                }
                            } else if (onBoardingResponse.value?.invites?.isEmpty() == true &&
                                showZOneNotice.value == true &&
                                !zOneNotice.value.isNullOrEmpty()
                            ) {
                                // Reached only with a loaded response whose invite list is empty,
                                // the notice flag true and notice text present. A null response
                                // fails the first check.
                                Column {
                                    ZOneInviteHeader(
                                        onBoardingResponse.value?.user?.displayName,
                                        onBoardingResponse.value?.invites?.size
                                    )
                                    viewModel.setCurrentScreen(OnboardingScreen.ZOHO_ONE_ERROR)
                                    ZOneAccountDetails(
                                        Modifier.padding(paddingValues).fillMaxSize(),
                                        userInfo
                                    )
                                }
                            } else {
                                // A redirect URL chooses the ZOne form over the create-org form. A
                                // null response also yields null here and falls into the
                                // create-org path.
                                val redirectUrl = onBoardingResponse.value?.zOneDetails?.zOneRedirectURL
                                if (redirectUrl == null) {
                                    viewModel.setCurrentScreen(OnboardingScreen.CREATE_ORG)
                                    // The form is built only once a response exists. Before that,
                                    // this column shows the error screen or nothing.
                                    if (onBoardingResponse.value != null) {
                                        LazyColumn(
                                            modifier = Modifier.fillMaxSize().background(Color.White),
                                            content = CreateOrgFormContent(
                                                onBoardingResponse,
                                                viewModel,
                                                isOrgNameInvalid,
                                                isRefreshRequested,
                                                countrySearch,
                                                showCountryDialog,
                                                orgNameInput,
                                                pickerSheetState,
                                                selectedCurrencyCode,
                                                orgNameErrorText,
                                                showPickerSheet,
                                                selectedTimeZone,
                                                paddingValues,
                                                currencyOptions,
                                                industryOptions,
                                                isSubmitting,
                                                countries,
                                                requiredFieldMessage,
                                                showTimeZoneDialog,
                                                timeZoneOptions,
                                                isPageReady
                                            )
                                        )
                                    } else {
                                        // With no response and no error message, nothing is drawn
                                        // here, and the page-ready spinner below may be the only
                                        // visible content.
                                        val errorMessage = zOneError.value?.errorDetails?.errorMessage
                                        if (!errorMessage.isNullOrEmpty()) {
                                            viewModel.setCurrentScreen(OnboardingScreen.ZOHO_ONE_ERROR)
                                            ZOneErrorScreen()
                                        }
                                    }
                                } else {
                                    if (onBoardingResponse.value != null) {
                                        LazyColumn(
                                            modifier = Modifier.fillMaxSize().background(Color.White),
                                            content = ZOneFormContent(
                                                viewModel,
                                                paddingValues,
                                                onBoardingResponse,
                                                userInfo
                                            )
                                        )
                                    } else {
                                        val errorMessage = zOneError.value?.errorDetails?.errorMessage
                                        if (!errorMessage.isNullOrEmpty()) {
                                            viewModel.setCurrentScreen(OnboardingScreen.ZOHO_ONE_ERROR)
                                            ZOneErrorScreen()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This overlay is composed after the branches above. While the page is not ready, it
            // is the last to report a screen, so CREATE_ORG is what the view model ends up
            // holding.
            Box {
                if (!isPageReady.value) {
                    viewModel.setCurrentScreen(OnboardingScreen.CREATE_ORG)
                    CircularProgressIndicator(color = colorResource(2131099795))
                }
            }
            // The indicator is only drawn while the user is pulling.
            if (pullRefreshState.progress > 0f && !isRefreshing) {
                // refreshing is always false here, because this call is only reached while no
                // refresh is running.
                PullRefreshIndicator(
                    refreshing = false,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }
}

/**
 * A bordered single-line field with a placeholder. The border switches colour on focus. Both
 * colours default to the same resource, so focus shows no change unless the caller passes a
 * different focusedBorderColor. The cursor always uses focusedBorderColor.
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
    // This source must be the one handed to BasicTextField; otherwise isFocused never changes.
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
                // The placeholder is drawn before the field, so the field sits above it. It
                // disappears with the first typed character.
                if (value.isEmpty()) {
                    placeholderContent()
                }
                innerTextField()
            }
        }
    )
}

/**
 * A dialog listing items filtered by a case-insensitive substring match on name or code. The query
 * lives only while the dialog is composed, so reopening starts empty. The confirm button only
 * dismisses.
 */
@Composable
fun ItemPicker(
    modifier: Modifier,
    title: String?,
    items: List<PickerItem>?,
    onItemSelected: (PickerItem) -> Unit,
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
                // An empty query keeps every item, because contains("") is always true. Example:
                // "eu" matches code "EUR" and name "Euro".
                val filteredItems = items?.filter {
                    it.name.contains(query, ignoreCase = true) ||
                        it.code.contains(query, ignoreCase = true)
                }
                // Null items draw nothing. Only a non-null list that filters to empty shows the
                // no-results text.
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
                    LazyColumn(content = PickerListContent(filteredItems, onItemSelected, onDismiss, title))
                }
            }
        },
        shape = RoundedCornerShape(4.dp),
        containerColor = Color.White
    )
}

/**
 * Like ItemPicker, but items is non-null, so an empty filter result always shows the no-results
 * text.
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
                // Matches the currency code or its English name. Example: "usd" matches code
                // "USD".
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
                    LazyColumn(content = CurrencyListContent(filteredItems, onItemSelected, onDismiss, title))
                }
            }
        },
        shape = RoundedCornerShape(4.dp),
        containerColor = Color.White
    )
}

/**
 * Time-zone variant of the picker. The dialog is widened to 99% of the available width. The passed
 * timeZone goes to the list content together with the filtered options.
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
                // Matches the display name or the key, ignoring case. Null options give null here.
                val filteredOptions = timeZones?.filter { option ->
                    option.displayName.contains(query, ignoreCase = true) ||
                        option.key.contains(query, ignoreCase = true)
                }
                // As in ItemPicker, a null list draws nothing and only an empty result shows the
                // message.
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
                    LazyColumn(content = TimeZoneListContent(filteredOptions, onItemSelected, onDismiss, timeZone))
                }
            }
        },
        shape = RoundedCornerShape(4.dp),
        containerColor = Color.White
    )
}
