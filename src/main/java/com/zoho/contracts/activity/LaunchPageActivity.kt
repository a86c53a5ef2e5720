/*
 * Launch screen that installs the splash, starts login through iamManager and shows the app icon.
 * The window is made edge to edge and fullscreen. It then collects iamManager.stateFlow through
 * LaunchRouteCollector for as long as the activity's lifecycle scope lives. collectLatest cancels
 * handling of an earlier state when a newer one arrives. Each time the window regains focus the
 * system bars are hidden again, using the API 30 insets controller or the older visibility flags.
 */
package com.zoho.contracts.activity

import app.applock2.AppLockGuardActivity
import app.contracts.callbacks.LaunchRouteCollector
import com.zoho.contracts.R
import app.ui.binding.ImageBaseBinding
import app.ui3.StatusBarKt.setStatusBarColor2
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import coil.load
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Launch screen that shows the app icon full screen while login routing is decided from
 * iamManager.stateFlow.
 */
class LaunchPageActivity : AppLockGuardActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        iamManager.launchLoginPage(this)
        lateinit var dataBinding: ImageBaseBinding
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_launch)
        dataBinding.splashImage.load(R.mipmap.ic_launcher)
        val window = getWindow()
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        setStatusBarColor2(this, Color.TRANSPARENT)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= 28) {
            val params = getWindow().getAttributes()
            // On API 28 and later, content may extend into the short-edge display cutout.
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            iamManager.stateFlow.collectLatest(LaunchRouteCollector(this@LaunchPageActivity)::emit)
        }
    }

    @SuppressLint("NewApi")
    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val decorView = getWindow().getDecorView()
            // API 30 and later use WindowInsetsController. Older versions fall back to the system
            // UI visibility flags below.
            if (Build.VERSION.SDK_INT >= 30) {
                val insetsController = getWindow().getInsetsController()
                if (insetsController != null) {
                    // A swipe shows the hidden bars only temporarily.
                    insetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                    insetsController.hide(WindowInsets.Type.systemBars()) // Hide status and navigation bars
                }
            } else {
                decorView.setSystemUiVisibility(
                    (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE)
                )
                val window = getWindow()
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
    }
}
