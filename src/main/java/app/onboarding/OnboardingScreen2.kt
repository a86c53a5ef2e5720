/*
 * Builds the onboarding intro screen: a top bar with back and overflow actions above a centred
 * icon, title and description. OnboardingScaffold watches viewmodel.initialized. When that value
 * becomes true, it shows a success toast, clears the flag and starts OnboardingActivity. It then
 * finishes the current activity.
 */
package app.onboarding

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import obrenia.AppDataViewModel
import app.resources.AppResources
import app.session.UserSessionStore
import app.ui3.UiUtils.appFontFamily
import com.zoho.contracts.onboarding.OnboardingActivity

/**
 * Stacks the icon, title and description in a full-size column with the background colour, centred
 * on both axes.
 */
@Composable
fun OnboardingContent(paddingValues: PaddingValues) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.color_background)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_email_onboarding_icon),
            contentDescription = stringResource(id = R.string.app_share)
        )
        Text(
            text = stringResource(
                id = R.string.app_setup_intro_title
            ),
            modifier = Modifier.padding(
                start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp,
            ),
            color = colorResource(id = R.color.icon_color),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )
        Text(
            text = stringResource(id = R.string.app_setup_intro_desc),
            color = colorResource(id = R.color.icon_color),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily
        )
    }
}

/**
 * onBackPressed is wired directly to the top bar's back arrow; the overflow button runs
 * RetryLoadAction2 on the same viewmodel.
 */
@Composable
fun OnboardingScaffold(
    viewmodel: AppDataViewModel,
    appDataModule: UserSessionStore,
    onBackPressed: () -> Unit
) {
    val context = LocalContext.current
    // observeAsState gives null until the LiveData holds a value, which is why the check below
    // compares with true and not just truthiness.
    val onBoardData by viewmodel.initialized.observeAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.app_name)) },
                modifier = Modifier.padding(0.dp),
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = remember(viewmodel) { RetryLoadAction2(viewmodel) }) {
                        // The retry action is remembered per viewmodel, so the button does not get
                        // a new handler object on each recomposition.
                        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                    }
                },
                backgroundColor = colorResource(id = R.color.top_bar_background),
                elevation = 0.dp
            )
        }) {
        OnboardingContent(it)
    }

    // The effect restarts whenever onBoardData changes; false and null both leave it with nothing
    // to do.
    LaunchedEffect(onBoardData) {
        if (onBoardData == true) {
            val message = AppResources.getString(R.string.org_setup_successfully)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            // Setting the flag to false before navigating means a later observation sees false, so
            // the toast and activity launch are not repeated.
            viewmodel.initialized.value = false
            // The new activity starts before this one finishes, and context must be an Activity or
            // the cast throws ClassCastException.
            context.startActivity(Intent(context, OnboardingActivity::class.java))
            (context as Activity).finish()
        }
    }
}
