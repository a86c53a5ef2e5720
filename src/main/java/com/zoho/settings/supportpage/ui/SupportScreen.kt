/*
 * Runs a Compose support flow in one activity: the user picks a question, problem or suggestion
 * page, fills in a form, attaches files and sends the report as a mail through a system chooser.
 * onCreate sets the status bar colour and theme, then composes the scaffold content.
 * ContentScaffold wraps TabContent, which keeps a tab row and a horizontal pager in step and shows
 * SupportTypePage for each page type. Each page keeps its form text in its own remembered state,
 * while the picked attachments live in the shared SupportViewModel. The file picker fills that
 * list, and both the attachment rows and the send intent read it back.
 */
package com.zoho.settings.supportpage.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.GetMultipleContents
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.currentComposer
import support.attachments.ActivityResultHandler
import support.attachments.AttachmentRow
import androidx.compose.material3.TextButton
import support.attachments.InjectableActivity
import support.attachments.UriPickResultHandler
import androidx.compose.ui.text.font.FontWeight
import app.ui3.UiUtils.appFontFamily
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import app.theme.AppTheme
import viewmodel.SupportViewModel
import androidx.compose.material3.Scaffold as Material3Scaffold

/**
 * The result launchers are registered in property initializers, which run at construction, so they
 * exist before the activity starts, as registerForActivityResult requires.
 */
class SupportScreen : InjectableActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Built from this activity's view model store, factory and creation extras, so the view model
     * is created on first access and then kept in the store.
     */
    val viewModelLazy = ViewModelLazy(SupportViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })

    /**
     * Every read goes through viewModelLazy.value, which returns the same cached instance after
     * the first creation.
     */
    val viewModel: SupportViewModel get() = viewModelLazy.value

    /**
     * A single-permission request whose granted or denied result is handed to
     * ActivityResultHandler with this activity.
     */
    val contractLauncher = registerForActivityResult(RequestPermission(), ActivityResultHandler(this))

    /**
     * Opens the system multi-file content picker for a MIME type string and hands the picked URIs
     * to UriPickResultHandler.
     */
    val permissionsLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(GetMultipleContents(), UriPickResultHandler(this))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // This is set inside the composable root, so it runs again whenever that root
            // recomposes, not only once at creation.
            window.statusBarColor = ContextCompat.getColor(this, 2131099731)
            AppTheme(false) {
                // The graph starts on the contact page; its type pages share the one view model.
                SupportScaffoldContent(this).invoke(currentComposer, 0)
            }
        }
    }


    /**
     * Builds one form page for screenType. An unmatched type leaves the option list and texts
     * empty because no branch of the when assigns them. Form text is remembered per page
     * composition, so it can be lost when the pager drops the page, while attachments survive in
     * the view model.
     */
    @Composable
    fun SupportTypePage(screenType: String, viewModel: SupportViewModel, navController: NavHostController) {
        val addFeedbackStatusMsg = remember { mutableStateOf(false) }
        val options = remember { mutableStateOf<List<String>>(emptyList()) }
        val screenTitle = remember { mutableStateOf("") }
        val screenDescription = remember { mutableStateOf("") }
        val screenHeader = remember { mutableStateOf("") }
        val screenOption1 = remember { mutableStateOf("") }
        val screenOption2 = remember { mutableStateOf("") }
        val screenOption3 = remember { mutableStateOf("") }
        // The form's title menu is open, and its third text.
        val showOptions = remember { mutableStateOf(false) }
        val message = remember { mutableStateOf("") }

        val context = LocalContext.current
        // When errorMessage holds text, the snackbar shows a fixed string resource rather than
        // that text.
        val errorMessage = remember { mutableStateOf<String?>(null) }
        val scaffoldState = rememberScaffoldState()
        if (errorMessage.value != null) {
            showSnackbar(
                stringResource(2131953440), scaffoldState
            )
        }

        // An empty result, as when the user backs out of the picker, leaves the view model's
        // attachments unchanged; otherwise the URIs go to updateUrisState.
        val launcherMultiplePermissions =
            rememberLauncherForActivityResult(GetMultipleContents(), onResult = { uris ->
                if (uris.isNotEmpty()) {
                    viewModel.updateUrisState(uris)
                }
            })

        // Opens the picker only if at least one permission was asked and none was denied. For
        // example, on Android 13 with images and video granted but audio denied, the picker does
        // not open.
        val multiplePermissionResultLauncher =
            rememberLauncherForActivityResult(RequestMultiplePermissions(), onResult = { mapOfPermissions ->
                if ((mapOfPermissions.isNotEmpty() && !mapOfPermissions.containsValue(false))) {
                    launcherMultiplePermissions.launch("*/*")
                }
            })

        // From Android 13 (TIRAMISU) reading shared storage is split into per-media permissions;
        // older versions use the single external storage permission.
        val mediaPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // Runs on every composition and rewrites these states with the same resource strings, so
        // the page texts and menu options depend only on screenType.
        when (screenType) {
            "QUESTIONSCREEN" -> {
                screenOption1.value = stringResource(2131953055)
                screenOption2.value = stringResource(2131952441)
                screenOption3.value = stringResource(2131952146)
                options.value = listOf(
                    stringResource(2131952544),
                    stringResource(2131952732),
                    stringResource(2131952620)
                )
            }

            "PROBLEMSCREEN" -> {
                screenOption1.value = stringResource(2131953242)
                screenOption2.value = stringResource(2131953345)
                screenOption3.value = stringResource(2131952145)
                options.value = listOf(
                    stringResource(2131952093),
                    stringResource(2131952696),
                    stringResource(2131952740)
                )
            }

            "SUGGESTIONSCREEN" -> {
                screenOption1.value = stringResource(2131952562)
                screenOption2.value = stringResource(2131953345)
                screenOption3.value = stringResource(2131952145)
                options.value = listOf(
                    stringResource(2131952807),
                    stringResource(2131953508),
                    stringResource(2131952847)
                )
            }
        }
        // Uses this page's own scaffoldState, so showSnackbar above targets this page's snackbar
        // host.
        Scaffold(scaffoldState = scaffoldState, snackbarHost = { SnackbarHost(it) }) {
            LazyColumn(
                modifier = Modifier.padding(it)
            ) {
                // The report form: its title (one of the page's options), two texts and the
                // attach icons; then the picked files, each with its remove icon.
                item {
                    // The form receives the state holders themselves, not their values, so it can
                    // both read and write the title, texts and menu state. It also gets the
                    // launchers that the attach action starts.
                    with(SupportFormContent(
                        screenTitle, showOptions, screenOption1, options, screenDescription, screenOption2,
                        message, screenOption3, mediaPermission, context, launcherMultiplePermissions,
                        multiplePermissionResultLauncher
                    )) { invoke() }
                }
                item { with(ProblemCountItem(viewModel)) { invoke() } }
                // Emits one row per entry in viewModel.items; each AttachmentRow gets the whole
                // list and the view model, then is invoked with the lazy item scope and its index.
                items(viewModel.items.size) { index -> AttachmentRow(viewModel.items, context, viewModel)(this, index) }
                item { with(PrivacyPolicyItem(navController)) { invoke() } }
                item {
                    // The body joins only the non-blank texts, separated by a blank line. A
                    // description "Crash" with a message of spaces gives just "Crash", while "A"
                    // and "B" give "A", an empty line, then "B". The URIs are copied into an
                    // ArrayList because EXTRA_STREAM takes a parcelable array list, and the
                    // read-grant flag lets the chosen app open those content URIs.
                    TextButton(onClick = {
                        // The report goes to support by mail: the title as its subject, the two
                        // texts as its body and the picked files attached.
                        val mail = Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
                            .putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                            .putExtra(Intent.EXTRA_SUBJECT, screenTitle.value)
                            .putExtra(Intent.EXTRA_TEXT, listOf(screenDescription.value, message.value).filter { it.isNotBlank() }.joinToString("\n\n"))
                            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(viewModel.items))
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(
                            Intent.createChooser(
                                mail,
                                null
                            )
                        )
                    }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(text = stringResource(R.string.support_send))
                    }
                }
            }
        }
    }


    /**
     * LaunchedEffect is keyed on the snackbar host state, which stays the same across
     * recompositions. The snackbar is therefore shown once while this call stays in composition,
     * and a new value shows nothing until the call leaves and re-enters composition.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun showSnackbar(value: String, scaffoldState: ScaffoldState) {
        val scope = rememberCoroutineScope()
        val snackbarHostState = scaffoldState.snackbarHostState
        LaunchedEffect(snackbarHostState) {
            scaffoldState.snackbarHostState.showSnackbar(value)
        }
    }


    @Composable
    fun TabContent(
        viewModel: SupportViewModel,
        navController: NavHostController,
    ) {
        // The selected tab is the single source for the indicator: a tab click sets it and the
        // first effect scrolls the pager, while a settled swipe copies the page back into it.
        var tabRowSelectedIndex by remember { mutableStateOf(0) }
        val options = listOf(
            stringResource(2131953066),
            stringResource(2131953353),
            stringResource(2131953070)
        )
        // The page count follows the three tab labels, so pages 0 to 2 line up with tabs 0 to 2.
        val pagerState = rememberPagerState(initialPage = 0) { options.size }

        // Restarts on each index change, including one copied from the pager, in which case it
        // scrolls to the page already shown.
        LaunchedEffect(tabRowSelectedIndex) {
            pagerState.scrollToPage(tabRowSelectedIndex)
        }
        // Follow the pager once a swipe has settled
        LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
            // Copies only once scrolling has stopped, so intermediate pages during a swipe neither
            // move the indicator nor restart the scroll effect above.
            if (!pagerState.isScrollInProgress) {
                tabRowSelectedIndex = pagerState.currentPage
            }
        }

        Column {

            TabRow(
                selectedTabIndex = tabRowSelectedIndex,
                backgroundColor = Color.White,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        Modifier.tabIndicatorOffset(tabPositions[tabRowSelectedIndex])
                    )
                },
                tabs = {
                    options.forEachIndexed { index, text ->
                        Tab(
                            text = { Text(text = text) },
                            selected = tabRowSelectedIndex == index,
                            onClick = {
                                tabRowSelectedIndex = index
                            },
                        )
                    }
                }
            )

            HorizontalPager(
                state = pagerState,
            ) { page ->
                val screenType = when (page) {
                    0 -> "QUESTIONSCREEN"
                    1 -> "PROBLEMSCREEN"
                    else -> "SUGGESTIONSCREEN"
                }
                SupportTypePage(screenType, viewModel, navController)
            }

        }
    }

    /**
     * The top bar holds only a back icon, which pops the navigation graph rather than finishing
     * the activity; the body pads TabContent by the scaffold's insets.
     */
    @Composable
    fun ContentScaffold(
        navController: NavHostController,
        viewModel: SupportViewModel
    ) {
        Material3Scaffold(
            topBar = {
                IconButton(onClick = { navController.navigateUp() }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            content = { padding ->
                Column(modifier = Modifier.padding(padding)) {
                    TabContent(viewModel, navController)
                }
            }
        )
    }

    /**
     * Finishes the whole activity, unlike the top bar's navigateUp, which only pops within the
     * navigation graph.
     */
    fun popBack() {
        finish()
    }

    /**
     * A white full-screen column whose first text closes the activity. The context is cast to
     * Activity, which throws if the composition is hosted elsewhere; under this activity's
     * setContent it is the activity itself.
     */
    @Composable
    fun ContactSection(navController: NavHostController) {
        val context = LocalContext.current
        val activity = context as Activity
        val isClicked = remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            Text(
                text = stringResource(2131953073),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { activity.finish() },
                    ),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
            // A full-width band on a coloured background that holds a single explanatory text.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(2131099962))
            ) {
                Text(
                    text = stringResource(2131952002),
                    modifier = Modifier
                        .padding(16.dp, 8.dp, 16.dp, 8.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            }

            // Tapping this text does not open a mail app; it navigates within the graph to the
            // route named by the select_category string.
            Text(
                text = "support@app.example",
                modifier = Modifier
                    .padding(16.dp, 12.dp, 16.dp, 8.dp)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { navController.navigate(getString(R.string.select_category)) },
                    ),
                color = colorResource(2131099795),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        }

    }
}
