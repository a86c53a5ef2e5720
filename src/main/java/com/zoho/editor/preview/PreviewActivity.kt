/*
 * Shows a remote document in a WebView once the launch extras pass checks, with authentication
 * fetched from the passed ResultHolder. onCreate reads the extras, rejects the URL unless it is
 * HTTPS with an authority containing the required text, and sets up the window, views and WebView.
 * It then launches a coroutine that fetches auth headers and starts the load. Auth travels either
 * as cookies or as request headers, and in the header case GET requests made after the first
 * finished page are fetched again through OkHttp with those headers. A single tap flips
 * chromeVisible, whose collector slides the toolbar and edit button away and back.
 */
package com.zoho.editor.preview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.preview.Action2
import app.preview.BackClickListener
import app.preview.PreviewException
import app.preview.PreviewLongClickListener
import app.preview.ResultHolder
import app.preview.SessionListener
import app.theme2.ThemeInfo
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

class PreviewActivity : AppCompatActivity() {

    /**
     * Set by the first onPageFinished and never reset; until then shouldInterceptRequest leaves
     * every request to the WebView.
     */
    private var pageLoaded = false
    /**
     * True only when auth arrives as a Cookie header; cookies then go through CookieManager, so
     * interception stays off for the rest of the session.
     */
    private var cookiesApplied: Boolean = false
    /**
     * Assigned inside the coroutine launched in onCreate; shouldInterceptRequest reads it only
     * after pageLoaded, which needs a load that begins after this assignment.
     */
    private lateinit var authHeaders: HashMap<String, String>
    /**
     * Starts false; each confirmed tap flips it, and the collector in onCreate hides the toolbar
     * and button on true and restores them on false.
     */
    private val chromeVisible = MutableStateFlow(false)
    private lateinit var fab: ExtendedFloatingActionButton
    private lateinit var documentToolbar: RelativeLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras or a missing PREVIEW_CALLBACKS throw here, outside the try, so they crash
        // instead of reaching onFailure.
        val bundle = intent.extras!!
        val callbacks: SessionListener = bundle.getParcelable("PREVIEW_CALLBACKS")!!
        try {
            val docLink = bundle.getString("URL")!!
            val documentName = bundle.getString("DOC_NAME")
            val showEditButton = bundle.getBoolean("SHOW_EDIT_BUTTON")
            val authenticator: ResultHolder = bundle.getParcelable("Authenticator")!!
            val screenshotAllowed = bundle.getBoolean("SCREENSHOT_ALLOWED")
            val copyAllowed = bundle.getBoolean("COPY_ALLOWED")
            val themeInfo = bundle.getParcelable<ThemeInfo>("THEME_INFO") ?: ThemeInfo(2132018463)

            // An http link, or an https link whose authority lacks the text, throws; a link with
            // no authority fails at the !! with a NullPointerException, which the catch below also
            // routes to onFailure.
            if (!URLUtil.isHttpsUrl(docLink) || !Uri.parse(docLink).authority!!.contains("example")) {
                throw PreviewException("URL seems to be invalid. Writer can't handle this type of URL")
            }

            // FLAG_SECURE blocks screenshots and screen recording of this window.
            if (!screenshotAllowed){
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
                )
            }

            // The theme must be set before setContentView so the inflated views pick it up.
            this.setTheme(themeInfo.themeId)
            setContentView(R.layout.preview_activity)
            val progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
            if (documentName != null) {
                findViewById<TextView>(R.id.title)!!.text = documentName
            }
            findViewById<ImageButton>(R.id.back)!!.setOnClickListener { finish() }
            documentToolbar = findViewById<RelativeLayout>(R.id.document_toolbar)!!
            val webView = findViewById<PreviewWebView>(R.id.web_view)!!

            webView.copyAllowed = copyAllowed

            // copyAllowed = false already makes PreviewWebView refuse action modes; a
            // PreviewLongClickListener is attached here as well.
            if (!copyAllowed) {
                webView.setOnLongClickListener(PreviewLongClickListener())
            }

            PreviewWebView.unclipAncestors(webView)

            // Must be assigned before the first confirmed tap, because PreviewWebView reads this
            // lateinit property from its gesture listener.
            webView.onTapListener = object : Action2{
                override fun run() {
                    chromeVisible.value = !(chromeVisible.value)
                }
            }

            val webSettings: WebSettings = webView.settings
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true
            webSettings.javaScriptEnabled = true
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false
            webSettings.domStorageEnabled = true
            webView.webChromeClient = object : WebChromeClient(){
                // The page's own title replaces the DOC_NAME title whenever the page reports one.
                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    findViewById<TextView>(R.id.title)!!.text=title
                }
            }
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    // onEnter runs at every page start and onResume at every page finish, so each
                    // new page load calls them again.
                    callbacks.onEnter(this@PreviewActivity)
                    super.onPageStarted(view, url, favicon)
                    progressBar.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    callbacks.onResume(this@PreviewActivity)
                    progressBar.visibility = View.GONE
                    pageLoaded = true
                    // The toolbar's current height in pixels becomes the top margin of the element
                    // with id editorpane-container; a 168-pixel toolbar gives marginTop "168px".
                    val height = documentToolbar.height
                    webView.evaluateJavascript("""var s =document.getElementById('editorpane-container')
s.style.marginTop = "${height}px"""", null )
                }

                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest
                ): WebResourceResponse? {
                    val path = request.url.toString()
                    // Only GET requests made after the first page finished, and only in
                    // header-auth mode, are fetched here; everything else falls through to the
                    // default handling at the end.
                    if (!cookiesApplied && pageLoaded && request.method.equals("GET", ignoreCase = true)) {
                        try {
                            val okHttpRequest = Request.Builder()
                            okHttpRequest.url(request.url.toString())
                            for (entry in request.requestHeaders.entries) {
                                okHttpRequest.addHeader(entry.key, entry.value)
                            }
                            // Auth headers are added only for the document's own host, so requests
                            // to other hosts carry just the WebView's headers.
                            if (request.url.host == Uri.parse(docLink).host) {
                                for (entry in authHeaders.entries) {
                                    okHttpRequest.addHeader(entry.key, entry.value)
                                }
                            }
                            // A new client with 30-second connect, read and write timeouts is
                            // built for each intercepted request.
                            val clientBuilder = OkHttpClient.Builder()
                            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS)
                            clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
                            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
                            val client = clientBuilder.build()
                            // execute() blocks; WebView calls shouldInterceptRequest on a
                            // background thread, not the main thread.
                            val response = client.newCall(okHttpRequest.build()).execute()
                            val responseBody = response.body!!
                            val mediaType = responseBody.contentType()
                            // Without a Content-Type the response is closed, and null lets the
                            // WebView load the resource itself.
                            if (mediaType == null) {
                                response.close()
                                return null
                            }
                            // The MIME type is rebuilt as type/subtype without parameters, and the
                            // charset falls back to UTF-8 when none is given; the body stream is
                            // left open for the WebView to read.
                            return WebResourceResponse(
                                "${mediaType.type}/${mediaType.subtype}",
                                mediaType.charset(Charsets.UTF_8).toString(),
                                responseBody.source().inputStream()
                            )
                        } catch (ex: Exception) {
                            // Any network or parsing failure also returns null, so the WebView
                            // loads the request itself.
                            return null
                        }
                    }
                    return super.shouldInterceptRequest(view, request)
                }
            }
            // The load starts only after fetchAuthHeaders returns; anything thrown in this
            // coroutine happens after onCreate has left the try, so onFailure does not receive it.
            lifecycleScope.launch(Dispatchers.Main) {
                authHeaders =
                    authenticator.fetchAuthHeaders()

                // A Cookie entry switches to cookie auth: existing cookies are cleared, each part
                // is set for docLink, and the URL is loaded with no extra headers.
                if (authHeaders.containsKey("Cookie")) {
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.flush()
                    cookieManager.removeAllCookies(null)
                    cookieManager.removeSessionCookies(null)
                    cookieManager.acceptCookie()
                    cookieManager.setAcceptCookie(true)
                    // For example "a=1; b=2" splits into "a=1" and " b=2", and each is set as its
                    // own cookie.
                    val cookies = authHeaders["Cookie"]!!.split(";")
                    for (cookie in cookies) {
                        cookieManager.setCookie(docLink, cookie)
                    }
                    // Set before loadUrl, so shouldInterceptRequest never fetches resources itself
                    // in this mode.
                    cookiesApplied = true
                    webView.loadUrl(docLink)
                } else {
                    // The from=mobile entry is added to the shared map before the load, so
                    // intercepted same-host requests later carry it too.
                    authHeaders["from"] = "mobile"
                    webView.loadUrl(docLink, authHeaders)
                }
            }


            fab = findViewById<ExtendedFloatingActionButton>(R.id.fab)!!
            fab.extend()

            // A StateFlow hands its current value to a new collector, so this first runs with
            // false and sets the restored state; equal consecutive values are not emitted again.
            lifecycleScope.launch { (
                chromeVisible.collect { show ->
                    if(show){
                        // The button is slid only when it sits at rest, moving three times its
                        // height downward; a 56-pixel button moves 168 pixels.
                        if(fab.translationY == 0f){
                            fab.animate()
                                .translationY(fab.height.toFloat() * 3)
                                .setDuration(300)
                        }
                        // A toolbar that is not yet laid out has height 0 and is left in place.
                        val toolbarHeight = documentToolbar.height.toFloat()
                        if(toolbarHeight > 0) {
                            documentToolbar.animate().translationY(-toolbarHeight)
                                .setDuration(300)
                        }

                        // Immersive full screen with hidden navigation
                        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN)
                    }else{
                        // Each part is moved back only if it is currently displaced.
                        if(fab.translationY != 0f){
                            fab.animate().translationY(0f).duration
                        }
                        if(documentToolbar.translationY != 0f){
                            documentToolbar.animate().translationY(0f).setDuration(300)
                        }
                        // Only LAYOUT_STABLE remains, which brings the status and navigation bars
                        // back.
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    }
                }
            ) }

            // When the button is hidden, BackClickListener is never attached.
            if (showEditButton) {
                fab.visibility = View.VISIBLE
                fab.setOnClickListener(
                    BackClickListener(
                        callbacks,
                        this
                    )
                )
            } else {
                fab.visibility = View.GONE
            }
        } catch (exp: Exception) {
            // Exceptions from the setup above, including the URL check, go to the caller's
            // listener; the activity is not finished here.
            callbacks.onFailure(exp, this)
        }
    }
    companion object{
        const val DEFAULT_STATE = 0
    }
}
