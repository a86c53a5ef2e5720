/*
 * Compose content for the about and legal activity. AboutAndLegalContent shows the app name, the
 * version, an update notice driven by the view model's updateRequired flow, two rows that navigate
 * to routes read from string resources, and a clickable link. WebPageContent hosts a WebView
 * through AndroidView, keeps its reference in a plain holder that its back handler reads, and
 * overlays a spinner while its loading state holds true.
 */
package app.about

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import app.resources.AppResources
import app.ui3.AppContextHolder
import app.update.check.UpdateCheckViewModel
import com.zoho.settings.R
import com.zoho.settings.aboutandlegalpage.AboutAndLegalActivity
import kotlin.jvm.internal.Ref

/**
 * The screens of the about and legal activity: the page list and the web pages it opens.
 */
object AboutAndLegalScreens {

    /**
     * App name and version, the update notice when the version check found a newer version, and
     * the legal pages; each page opens its destination in the activity's graph.
     */
    @Composable
    fun AboutAndLegalContent(
        navController: NavHostController,
        viewModel: UpdateCheckViewModel,
        activity: AboutAndLegalActivity
    ) {
        // collectAsState recomposes the column whenever updateRequired emits, so the notice
        // appears or goes without other wiring.
        val updateRequired by viewModel.updateRequired.collectAsState()
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Text(text = activity.getString(R.string.app_name), fontSize = 18.sp)
            // Test tags let UI tests find the version and update texts.
            Text(text = AppContextHolder.versionName, fontSize = 14.sp, modifier = Modifier.testTag("version"))
            if (updateRequired) {
                Text(text = activity.getString(R.string.update_available), fontSize = 14.sp, modifier = Modifier.testTag("update"))
            }
            HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
            // Each route is the text of a string resource, passed to navigate as it is.
            PageRow(activity.getString(R.string.terms_of_service)) {
                navController.navigate(activity.getString(R.string.android_caps_enabled_toast))
            }
            PageRow(activity.getString(R.string.privacy_policy)) {
                navController.navigate(activity.getString(R.string.android_caps_disabled_toast))
            }
            // The link's annotation is what LinkClickHandler matches before opening the page.
            val link = AppResources.getString(R.string.about_contracts_link)
            // The whole link text carries a LINK annotation whose item is the link itself, handed
            // with the text to LinkClickHandler.
            val text = buildAnnotatedString {
                pushStringAnnotation("LINK", link)
                append(link)
                pop()
            }
            ClickableText(
                text = text,
                modifier = Modifier.padding(vertical = 12.dp),
                onClick = LinkClickHandler(text, navController)
            )
        }
    }

    /**
     * clickable comes before padding, so the padded area is part of the touch target; the row
     * spans the full width.
     */
    @Composable
    private fun PageRow(title: String, onClick: () -> Unit) {
        Text(
            text = title,
            fontSize = 16.sp,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)
        )
    }

    /**
     * Loads url in a WebView; back goes back in the page history first, then to the page list.
     */
    @Composable
    fun WebPageContent(navController: NavHostController, url: String) {
        // remember keeps these across recompositions; loading and canGoBack are observable state,
        // while the ObjectRef is a plain holder whose change triggers no recomposition.
        val loading = remember { mutableStateOf(true) }
        val canGoBack = remember { mutableStateOf(false) }
        val webViewRef = remember { Ref.ObjectRef<WebView>() }
        // Back goes to the previous web page only when canGoBack is true and a WebView has been
        // stored; otherwise it pops this destination.
        BackHandler {
            val webView = webViewRef.element
            if (canGoBack.value && webView != null) {
                webView.goBack()
            } else {
                navController.popBackStack()
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // Both the factory and the update callback receive the holder, so the WebView is
            // reachable from BackHandler.
            AndroidView(
                factory = WebViewFactory(url, webViewRef, loading, canGoBack),
                modifier = Modifier.fillMaxSize(),
                update = WebViewRefSetter(webViewRef)
            )
            // The spinner sits centred over the WebView while loading is true; the state starts
            // true and is handed to WebViewFactory.
            if (loading.value) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
