/*
 * Drives the support flow in Robolectric through the view-based main screen and the Compose
 * support screen, and checks the mail intent the report form builds. Each test gets a fresh local
 * server in startServer, and stopServer destroys any main screen before stopping it. The first
 * test signs in, starts the sign SDK, clicks the drawer's Support item and follows the recorded
 * intent into SupportScreen; the second builds SupportScreen directly. Both hand a picked file
 * back through receiveResult, served by one of two content providers whose cursors decide the
 * label the form lists.
 */
package support

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.provider.OpenableColumns
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.auth.session.AuthSession
import app.di3.ContractsAppModule
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.contracts.activity.MainActivity
import com.zoho.settings.supportpage.ui.SupportScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/**
 * "Support" in the main screen's drawer opens the contact page; the support address leads to
 * the type pages, whose report form takes a title (one of the page's options), a subject and a
 * picked file, and sends the report to support by mail.
 */
@RunWith(RobolectricTestRunner::class)
class SupportContactTest {
    /**
     * createEmptyComposeRule launches no activity itself; its finders search the Compose content
     * of whichever activity the test builds with Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StandInServer
    /**
     * Stays null in the second test, which builds no main screen, so the safe call in stopServer
     * skips the destroy there.
     */
    private var mainController: ActivityController<MainActivity>? = null

    @Before
    fun startServer() {
        // Port 0 lets the server take any free port; startSignedIn reads the chosen address back
        // through baseUrl.
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        // The main screen's late dashboard load must not reach it after the server stops.
        mainController?.destroy()
        server.stop()
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun sendsTheReportWithItsTitleAndAttachment() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        // Polls up to 500 times with 20 ms sleeps, about 10 seconds, running the main looper
        // between checks; a session that never reaches LoggedIn falls through and later steps fail
        // instead.
        for (i in 0 until 500) {
            if (app.iamManager.stateFlow.value is AuthState.LoggedIn) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The sign SDK is started by hand, as startSignSdk does without a service or guest URL.
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))

        // Only create runs on the main screen; the controller is kept so stopServer can destroy
        // it.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().also { mainController = it }.get()
        main.mDataBinding.rootLayout.findViewById<View>(R.id.nav_support)!!.performClick()
        // The click does not run the support screen; Robolectric only records the started intent,
        // which the next step builds as an activity.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SupportScreen::class.java.name, opened.component?.className)

        val support = Robolectric.buildActivity(SupportScreen::class.java, opened).setup().get()
        compose.onNodeWithText("support@app.example").performClick()
        compose.onNodeWithText("Problem").performClick()
        // The title menu offers the page's options.
        compose.onNodeWithText("Report a problem").performClick()
        compose.onNodeWithText("The app crashes").performClick()
        compose.onNodeWithText("Subject").performTextInput("Crash on start")
        compose.onNodeWithContentDescription("Attach image from gallery").performClick()
        // Registered under the authority of the uri below, so the form's lookup of the picked file
        // reaches PickedFiles.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked.files")
        val uri = Uri.parse("content://picked.files/crash.png")
        // The gallery request the attach button made; answering its own intent with RESULT_OK
        // routes the result to that request.
        val pick = shadowOf(support).nextStartedActivityForResult
        shadowOf(support).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The picked file is listed under the form, and the send button below it.
        val form = compose.onNode(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        form.performScrollToNode(hasText("crash.png"))
        form.performScrollToNode(hasText("Send"))
        compose.onNodeWithText("Send").performClick()

        // The send button starts a chooser whose EXTRA_INTENT holds the mail: the chosen title
        // "The app crashes" becomes the subject, the typed "Crash on start" the body, and the
        // picked uri the one stream.
        val chooser = shadowOf(support).nextStartedActivity
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("The app crashes", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Crash on start", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(listOf(uri), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    /** Picked files whose provider gives no display name, or no row at all, are listed under their fallback label. */
    @Test
    @Config(qualifiers = "h1000dp")
    fun listsPickedFilesTheProviderDoesNotName() {
        // Built with no sign-in or sign SDK start, so the contact and report pages open without a
        // session.
        val support = Robolectric.buildActivity(SupportScreen::class.java).setup().get()
        compose.onNodeWithText("support@app.example").performClick()
        compose.onNodeWithText("Problem").performClick()
        compose.onNodeWithContentDescription("Attach image from gallery").performClick()
        Robolectric.setupContentProvider(UnnamedFiles::class.java, "unnamed.files")
        val sized = Uri.parse("content://unnamed.files/sized.png")
        val gone = Uri.parse("content://unnamed.files/gone.png")
        // Both files arrive only as clip items, the first from newRawUri and the second added to
        // it, so the result carries no data uri.
        val picked = Intent().apply { clipData = ClipData.newRawUri(null, sized).apply { addItem(ClipData.Item(gone)) } }
        shadowOf(support).receiveResult(shadowOf(support).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        val form = compose.onNode(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        form.performScrollToNode(hasText("attachment $sized"))
        form.performScrollToNode(hasText("attachment $gone"))
    }
}

/** What the file picker hands back: a provider that names its one image and its size. */
class PickedFiles : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    /**
     * Every query answers one row whatever projection is asked: the uri's last path segment as
     * display name (crash.png here) and size 2048.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, 2048)) }
    /**
     * Files are only read; insert, delete and update change nothing.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** A provider that gives a file's size but no display name, and no row at all for "gone.png". */
class UnnamedFiles : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    /**
     * Only a SIZE column; for gone.png the cursor is empty, so the name lookup finds no row at
     * all.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf(OpenableColumns.SIZE)).apply { if (uri.lastPathSegment != "gone.png") addRow(arrayOf(2048)) }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
