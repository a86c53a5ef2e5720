/*
 * Opens an authentication URL in a browser tab through a bound Custom Tabs service and reports the
 * outcome to the login callback when the activity is destroyed. onCreate reads the URL, request
 * code and toolbar color from the intent and adds a state parameter when needed. It then picks a
 * browser package that offers a Custom Tabs service, preferring the default handler and skipping
 * one stored as problematic, and binds to that service. If binding does not succeed, it finishes,
 * starts WebViewActivity with the same URL and clears the helper's activity. onDestroy checks that
 * cleared reference: a null activity records the package as problematic and retries OAuth,
 * otherwise the activity unbinds and reports loginOutcome or relaunches. onResume finishes once
 * finishOnResume is set, switching the outcome to user_change_dc if AccountsSettings.chinaDomain
 * changed since onCreate.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.accounts.AuthError
import app.accounts.AuthUrlBuilder
import app.accounts.BrowserInfo
import accounts.Builder
import app.accounts.DeviceUtils
import app.accounts.PreferenceUtil
import app.accounts.ServiceConnectionHolder
import androidx.appcompat.app.AppCompatActivity
import browser.BrowserCallback
import androidx.core.content.ContextCompat
import java.util.HashMap

open class ChromeTabActivity : AppCompatActivity() {

    /**
     * Assigned at the end of onCreate whenever a URL was present; onDestroy reads its activity,
     * url and client fields.
     */
    var tabSession: CustomTabHelper? = null
    /**
     * Taken from the url_for extra, -1 if missing. It selects the localized state value and
     * becomes the tab's buttonMode.
     */
    var requestCode: Int = 0
    /**
     * When true, the next onResume finishes the activity.
     */
    var finishOnResume: Boolean = false
    /**
     * onDestroy reports an error or relaunches only while this is true.
     */
    var shouldRelaunch: Boolean = true
    /**
     * Starts as user_cancelled, is replaced from the error_code extra in onCreate, and is set to
     * user_change_dc by onResume.
     */
    var loginOutcome: AuthError = AuthError.user_cancelled
    /**
     * Set by onResume when it sees the domain flag change; onDestroy toggles chinaDomain only when
     * this is still false.
     */
    var resumed: Boolean = false
    /**
     * Snapshot of AccountsSettings.chinaDomain taken in onCreate, which onResume compares against
     * the current value.
     */
    var hasCustomTabsResult: Boolean = false

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chrome_tab)
        val intent: Intent = getIntent()
        requestCode = intent.getIntExtra("com.zoho.accounts.url_for", -1)
        AccountsManager.getInstance(this).setLoggingEnabled(true)
        // The state parameter is added by default; the extra must be explicitly false to skip it.
        val url_state: Boolean = intent.getBooleanExtra("com.zoho.accounts.url.state.parameter", true)
        val parameters: HashMap<String, String> = HashMap<String, String>()
        if (url_state) {
            parameters["state"] =
                AccountsManager.getInstance(this).getLocalizedString(this, requestCode)
        }
        if (getIntent().hasExtra("error_code")) {
            loginOutcome = DeviceUtils.errorFromName(getIntent().getStringExtra("error_code"))
        }
        hasCustomTabsResult = AccountsSettings.chinaDomain
        val url: String? = intent.getStringExtra("com.zoho.accounts.url")
        var uri: String? = url

        if (uri != null) {
            // Parameters are appended only when the URL has no state query parameter, so an
            // existing state value is never overwritten.
            if (Uri.parse(uri).getQueryParameter("state") == null) {
                uri = AuthUrlBuilder.appendParameters(Uri.parse(uri), parameters).toString()
            }
        }

        // A missing or empty URL finishes at once with tabSession null. onDestroy then takes its
        // second branch and, with shouldRelaunch still true, reports loginOutcome, user_cancelled
        // unless error_code was passed.
        if (uri != null && !uri.isEmpty()) {
            val finalUrl: String = uri
            val buttonMode: Int = requestCode
            // -2 serves as the "no color passed" marker.
            var color: Int = getIntent().getIntExtra("com.zoho.accounts.color", -2)
            if (color == -2) {
                color = getIntent().getIntExtra("com.zoho.accounts.color", -2)
            }

            val action: BrowserMenuAction = object : BrowserMenuAction {
            }

            val internalTabListener: BrowserCallback = object : BrowserCallback() {
            }

            val tab: CustomTabHelper = CustomTabHelper()
            tab.activity = this
            tab.title = finalUrl
            tab.buttonMode = buttonMode

            // Without a color extra, the app's colorPrimary resource, looked up by name, colors
            // the toolbar.
            if (color != -2) {
                tab.toolbarColor = color
            } else {
                tab.toolbarColor = ContextCompat.getColor(this, getResources().getIdentifier("colorPrimary", "color", packageName))
            }

            tab.menuAction = action
            tab.tabListener = internalTabListener

            // The browser lookup and service binding run only when the helper has no callbacks
            // yet.
            if (tab.callbacks == null) {
                tab.client = ServiceConnectionHolder(tab)
                val context: Context? = tab.activity
                val infoList: MutableList<BrowserInfo> = java.util.ArrayList<BrowserInfo>()

                if (context != null) {
                    val pm: PackageManager = context.packageManager
                    val url: String = "https://www.zoho.com"
                    // A plain https VIEW intent lists every installed browser, and resolveActivity
                    // with MATCH_DEFAULT_ONLY finds the user's default handler among them.
                    val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    val resolveInfos: List<ResolveInfo> = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL)
                    val defaultResolveInfo: ResolveInfo? = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    if (resolveInfos != null && !resolveInfos.isEmpty()) {
                        for (info: ResolveInfo in resolveInfos) {
                            val customTabIntent: Intent = Intent()
                            customTabIntent.setAction("android.support.customtabs.action.CustomTabsService")
                            customTabIntent.setPackage(info.activityInfo.packageName)

                            // Only packages that also resolve the Custom Tabs service action
                            // become candidates. The default browser's entry is built with the
                            // extra argument 0.
                            if (pm.resolveService(customTabIntent, NO_FLAGS) != null) {
                                val defaultPackage: String? = defaultResolveInfo?.activityInfo?.packageName
                                val packageName: String = info.activityInfo.packageName
                                if (defaultPackage != null && defaultPackage == packageName) {
                                    infoList.add(BrowserInfo(info.activityInfo.packageName, 0))
                                } else {
                                    infoList.add(BrowserInfo(info.activityInfo.packageName))
                                }
                            }
                        }
                    }
                }

                // The package stored as problematic by an earlier onDestroy is removed from the
                // candidates.
                val problematicBrowser: String? = PreferenceUtil.getString(context, "problematic_browser")

                if (problematicBrowser != null) {
                    infoList.remove(BrowserInfo(problematicBrowser))
                }

                var packageName: String? = null

                // The first entry flagged as default wins, otherwise the first candidate. For
                // example, [A, B default] gives B and [A, C] gives A. With no candidates,
                // packageName stays null and no binding is tried.
                if (!infoList.isEmpty()) {
                    for (info: BrowserInfo in infoList) {
                        val isChrome: Boolean = "com.android.chrome".equals(info.packageName)
                        if (info.isDefault && packageName == null) {
                            packageName = info.packageName
                        }
                    }

                    if (packageName == null) {
                        packageName = infoList[0].packageName
                    }
                }

                // tab.url holds the chosen package name, not a page URL, and onDestroy may store
                // it as the problematic browser.
                tab.url = packageName

                try {
                    var bound = false
                    if (packageName != null) {
                        val bindContext: Context = tab.activity!!
                        val connection = tab.client!!
                        connection.appContext = bindContext.applicationContext
                        val serviceIntent: Intent = Intent("android.support.customtabs.action.CustomTabsService")
                        if (!TextUtils.isEmpty(packageName)) {
                            serviceIntent.setPackage(packageName)
                        }
                        // bindService returns whether the binding was started. False here, or a
                        // null package, leads to the WebView fallback below.
                        bound = bindContext.bindService(serviceIntent, connection, 33)
                    }

                    // Without a bound Custom Tabs service the URL is opened in the in-app WebView
                    if (!bound) {
                        // Unbind failures are ignored, and callbacks, session and client are then
                        // all cleared.
                        if (tab.client != null) {
                            val sc: ServiceConnection? = tab.client
                            try {
                                tab.activity?.unbindService(sc!!)
                            } catch (ignored: Exception) {
                            }

                            tab.callbacks = null
                            tab.session = null
                            tab.client = null
                        }
                        tab.client = null
                        // shouldRelaunch is cleared and this activity finished before
                        // WebViewActivity starts. The intent carries tab.title, which holds the
                        // URL, and the same url_for request code.
                        if (tab.activity != null) {
                            tab.activity?.shouldRelaunch = false
                            tab.activity?.finish()
                        }

                        val launcher: Context? = tab.activity
                        val webUrl: String? = tab.title
                        val buttonMode1: Int = tab.buttonMode
                        val webViewIntent: Intent = Intent(launcher, WebViewActivity::class.java)
                        webViewIntent.putExtra("com.zoho.accounts.url", webUrl)
                        webViewIntent.putExtra("com.zoho.accounts.url_for", buttonMode1)

                        if (launcher == null) {
                            webViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            launcher!!.startActivity(webViewIntent)
                        } else {
                            launcher.startActivity(webViewIntent)
                        }

                        // A null activity is what onDestroy uses to detect this fallback and
                        // record tab.url as the problematic browser.
                        tab.activity = null
                    }
                } catch (ignored: Exception) {
                }
            }
            // Assigned even when an exception above was swallowed, so onDestroy still sees the
            // helper.
            tabSession = tab

        } else {
            finish()
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()

        try {
            if (tabSession != null
                && tabSession?.activity == null
            ) {
                // The package name, possibly null, is stored so the next onCreate excludes it from
                // the candidates.
                PreferenceUtil.putString(
                    this,
                    "problematic_browser",
                    tabSession?.url
                )
                // With a browser chosen and a login callback registered, OAuth restarts from the
                // saved login_params, and the new attempt will skip the stored browser.
                if (tabSession?.url != null) {
                    if (AccountsClient.loginCallback != null) {
                        AccountsManager.getInstance(applicationContext).launchOAuth(
                            this, AccountsClient.loginCallback, DeviceUtils.parseQuery(
                                getSharedPreferences(
                                    "iamlib.properties",
                                    MODE_PRIVATE
                                ).getString("login_params", null)
                            )
                        )
                    }
                }
            } else {
                // A normal close clears the stored problematic browser, so every browser is a
                // candidate again next time.
                PreferenceUtil.putString(this, "problematic_browser", "")
                if (tabSession != null) {

                    if (tabSession?.client != null) {
                        val sc: ServiceConnection? = tabSession?.client
                        try {
                            tabSession?.activity?.unbindService(sc!!)
                        } catch (ignored: Exception) {
                        }

                        tabSession?.callbacks = null
                        tabSession?.session = null
                        tabSession?.client = null
                    }

                    tabSession = null
                }

                (AccountsManager.getInstance(this) as AccountsClient).customTabSession = null

                if (shouldRelaunch) {
                    // Any outcome other than user_change_dc goes to the callback's onError, and
                    // logging is turned off.
                    if (loginOutcome != AuthError.user_change_dc) {
                        AccountsClient.loginCallback?.onError(loginOutcome)
                        AccountsManager.getInstance(applicationContext).setLoggingEnabled(false)
                    } else {
                        // When onResume did not observe the change, the domain flag is flipped
                        // here before relaunching.
                        if (!this.resumed) {
                            AccountsSettings.chinaDomain = !AccountsSettings.chinaDomain
                        }
                        val serviceType: Int = getIntent().getIntExtra("com.zoho.accounts.url_for", -1)

                        // url_for 0 restarts OAuth, 1 restarts sign-up with the stored custom
                        // sign-up URLs, and any other value relaunches nothing.
                        when (serviceType) {
                            0 -> if (AccountsClient.loginCallback != null) {
                                AccountsManager.getInstance(
                                    applicationContext
                                ).launchOAuth(
                                    this, AccountsClient.loginCallback, DeviceUtils.parseQuery(
                                        getSharedPreferences(
                                            "iamlib.properties",
                                            MODE_PRIVATE
                                        ).getString("login_params", null)
                                    )
                                )
                            }

                            1 -> {
                                val client: AccountsClient = AccountsClient.getClient(this)
                                val builder: Builder? = AccountsClient.loginCallback
                                val ur: String? = PreferenceUtil.getString(applicationContext, "custom_sign_up_url")
                                val china: String? = PreferenceUtil.getString(applicationContext, "custom_sign_up_cn_url")
                                // The stored alternate sign-up URL is passed only together with
                                // the main custom URL; without it, all three URL arguments are
                                // null.
                                if (ur != null) {
                                    client.launchSignUp(
                                        this,
                                        builder,
                                        ur,
                                        null,
                                        china
                                    )
                                } else {
                                    client.launchSignUp(this, builder, null, null, null)
                                }
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
            // Any exception during teardown reports chrome_tab_dismissed to the callback instead
            // of the usual outcome.
            val error: AuthError = AuthError.chrome_tab_dismissed
            AccountsClient.loginCallback?.onError(error)
            finish()
        }
    }

    public final override fun onResume() {
        super.onResume()
        if (finishOnResume) {
            // A changed domain flag marks the outcome as user_change_dc and allows a relaunch.
            // Otherwise the activity finishes with loginOutcome unchanged.
            if (this.hasCustomTabsResult != AccountsSettings.chinaDomain) {
                this.resumed = true
                loginOutcome = AuthError.user_change_dc
                shouldRelaunch = true
                finish()
            } else {
                finish()
            }
        }
    }

    companion object {
        /**
         * Passed as the flags argument to resolveService when checking each browser for a Custom
         * Tabs service.
         */
        const val NO_FLAGS: Int = 0
    }
}
