/*
 * Runs the onboarding and login screen: LoginScreen watches the view model's uiState flow, turns
 * it into a local loading flag, and on a successful login opens the landing screen and closes the
 * current activity. OnboardingContent shows four swipeable intro pages with a dot indicator, a
 * login button and, in debug configurations, a link that starts the configuration setup flow.
 * PageIndicator only draws the dots for the pager's current page. Login taps are passed up through
 * callbacks, so the view model, not the UI, decides when loading starts and ends.
 */
package app.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.appcompat.app.AppCompatActivity
import app.iam.setup.ConfigurationSetupContract
import app.ui3.UiUtils.appFontFamily
import com.zoho.contracts.authentication.ContractsLandingScreen
import com.zoho.contracts.com.zoho.contracts.viewmodel.LoginUiState
import com.zoho.contracts.com.zoho.contracts.viewmodel.LoginViewModel
import com.zoho.contracts.onboarding.OnboardingItem
import kotlinx.coroutines.flow.collectLatest
import java.util.Locale

/**
 * Draws one dot per page. The dot at currentIndex is filled with the primary color and the rest
 * use the list-item color, while every dot keeps a primary border so unselected dots still show an
 * outline. For example, count 4 and currentIndex 2 fill only the third dot. A count of 0 draws an
 * empty row, and an index outside 0 until count highlights nothing.
 */
@Composable
fun PageIndicator(
    modifier: Modifier,
    currentIndex: Int,
    count: Int,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
    ) {
        repeat(count) { index ->
            val isSelected = index == currentIndex
            val dotColor = when {
                isSelected -> colorResource(R.color.colorPrimary)
                else -> colorResource(R.color.main_list_item_color)
            }
            // The padding is applied before size, so each dot is 10dp with 4dp of space outside
            // it. The border comes after the background, so it is drawn on top of the fill.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .size(10.dp)
                    .background(color = dotColor, shape = CircleShape)
                    .border(1.dp, color = colorResource(R.color.colorPrimary), shape = CircleShape),
            )
        }
    }
}

/**
 * Needs LocalContext to be an Activity, and for login an AppCompatActivity, because the code below
 * casts the context to both.
 */
@Composable
fun LoginScreen(viewModel: LoginViewModel, bundle: Bundle) {
    val context = LocalContext.current
    // Registered through the Compose activity-result API, so the launcher survives recomposition.
    // Whatever the configuration setup contract returns is passed directly to switchConfiguration.
    val launcher =
        rememberLauncherForActivityResult(contract = ConfigurationSetupContract()) { result ->
            viewModel.switchConfiguration(result)
        }
    // Mirrors the login state: it becomes true only on LoginInitiated and false on LoggedInFailed
    // or None. It is not reset on LoggedIn because the activity finishes then.
    var isLoading by remember { mutableStateOf(false) }
    val uiState = viewModel.uiState

    // Keyed on the flow object, so collection restarts only if the view model hands out a
    // different flow instance. collectLatest would cancel a handler still running when a newer
    // state arrives, but every branch here returns immediately.
    LaunchedEffect(uiState) {
        uiState.collectLatest { loginState ->
            when (loginState) {
                is LoginUiState.LoginInitiated -> {
                    isLoading = true
                }

                is LoginUiState.LoggedIn -> {
                    // Forwards the screen's own bundle as extras to the landing screen, then
                    // finishes this activity so that Back does not return to login.
                    context.startActivity(
                        Intent(context, ContractsLandingScreen::class.java).putExtras(
                            bundle
                        ),
                    )
                    (context as Activity).finish()
                }

                is LoginUiState.LoggedInFailed -> {
                    isLoading = false
                }

                is LoginUiState.None -> {
                    isLoading = false
                }
            }
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // The configuration link is shown only when appConfig.isDebug is true. It launches setup
        // only if iamManager has a current user, so without one the tap does nothing.
        OnboardingContent(
            isLoading = isLoading,
            showConfigButton = viewModel.appConfig.isDebug,
            onLoginClicked = { viewModel.login(context as AppCompatActivity) },
            onConfigChangeClicked = { viewModel.iamManager.currentUser?.let { launcher.launch(it) } },
        )
    }
}

@Composable
fun OnboardingContent(
    isLoading: Boolean,
    showConfigButton: Boolean,
    onLoginClicked: () -> Unit,
    onConfigChangeClicked: () -> Unit,
) {
    // The list is rebuilt on every recomposition, with strings resolved from resources. Each page
    // uses its English drawable when isEnglishLocale is true and its localized variant otherwise.
    val onboardingItems = listOf(
        OnboardingItem(
            title = stringResource(R.string.ob_login_action_title),
            description = stringResource(R.string.ob_login_action_desc),
            image = if (isEnglishLocale()) {
                R.drawable.ob_login_action_en
            } else {
                R.drawable.ob_login_action_i18n
            },
        ),
        OnboardingItem(
            title = stringResource(R.string.ob_manage_contracts_title),
            description = stringResource(R.string.ob_manage_contracts_desc),
            image = if (isEnglishLocale()) {
                R.drawable.ob_manage_contracts_en
            } else {
                R.drawable.ob_manage_contracts_i18n
            },
        ),
        OnboardingItem(
            title = stringResource(R.string.ob_digital_signature_title),
            description = stringResource(R.string.ob_digital_signature_desc),
            image = if (isEnglishLocale()) {
                R.drawable.ob_digital_signature_en
            } else {
                R.drawable.ob_digital_signature_i18n
            },
        ),
        OnboardingItem(
            title = stringResource(R.string.ob_business_document_title),
            description = stringResource(R.string.ob_business_document_desc),
            image = if (isEnglishLocale()) {
                R.drawable.ob_business_document_en
            } else {
                R.drawable.ob_i18n_document
            },
        ),
    )
    // The page count is read from the list through a lambda, giving four pages.
    val pagerState = rememberPagerState { onboardingItems.size }

    Scaffold {
        Column(
            modifier = Modifier
                .padding(it),
        ) {
            // The Box layers the indicator and button column over the bottom of the pager instead
            // of placing them below it.
            Box(modifier = Modifier) {
                HorizontalPager(
                    state = pagerState,
                ) { page ->
                    OnboardingPage(onboardingItems, page)
                }
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // Follows pagerState.currentPage, so the highlighted dot changes as the user
                    // swipes between pages.
                    PageIndicator(
                        Modifier,
                        currentIndex = pagerState.currentPage,
                        count = onboardingItems.size,
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                    // Repeated taps are ignored while loading instead of disabling the button.
                    // This keeps the enabled primary colors and prevents a second login call while
                    // one is in progress.
                    Button(
                        onClick = { if (!isLoading) onLoginClicked() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp, 0.dp, 16.dp, 16.dp),
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.colorPrimary),
                            contentColor = Color.White,
                        ),
                        contentPadding = PaddingValues(vertical = 15.dp),
                    ) {
                        ButtonLabel(isLoading = isLoading)
                    }
                    // The link text is a literal rather than a string resource, so it is not
                    // localized.
                    if (showConfigButton) {
                        Text(
                            text = "Change configuration",
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onConfigChangeClicked() },
                            color = Color.Blue,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = appFontFamily,
                            letterSpacing = 0.sp,
                            textDecoration = TextDecoration.Underline,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

// Picks the English illustrations when the device language is English.
fun isEnglishLocale(): Boolean =
    Locale.getDefault().language == Locale("en").language
