/*
 * Shows a full-screen access-denied message with an exit action in the toolbar, and sends the user
 * to onboarding when a logout broadcast arrives. onCreate binds the layout, registers
 * logoutReceiver for the "AppLoggedOut" action and observes the view model's initialized flag, and
 * onDestroy unregisters the receiver. Choosing exit logs out through the view model and relaunches
 * initAppData in its scope. When the broadcast comes in, the receiver resets the stored prefs,
 * starts OnboardingActivity and finishes this screen.
 */
package com.zoho.contracts.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.contracts.callbacks.AccessDeniedErrorCallback
import com.zoho.contracts.authentication.FunctionObserver
import callbacks.ContractFragment
import androidx.core.content.ContextCompat
import com.zoho.contracts.R
import com.zoho.contracts.onboarding.OnboardingActivity
import app.ui.binding.ErrorToolbarBinding
import kotlinx.coroutines.launch
import obrenia.AppDataViewModel
import obrenia.initAppData
import app.resources.AppResources
import app.session.UserSessionStore
import app.ui3.StatusBarKt.setStatusBarColor2

class AccessDeniedErrorActivity : ContractFragment(), Toolbar.OnMenuItemClickListener {

/**
 * Lazily created through viewModels, so the menu handler and the observer share the instance that
 * survives configuration changes.
 */
val viewModel by viewModels<AppDataViewModel>()
	private lateinit var binding: ErrorToolbarBinding
	/**
	 * The receiver passes this to resetAllPrefs, so it has to be assigned before an "AppLoggedOut"
	 * broadcast arrives.
	 */
	lateinit var appDataModule: UserSessionStore

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_access_denied_error)
		setStatusBarColor2(this, AppResources.getColor(R.color.statusbar_color_normal))
		// From API 33, receiver registration takes an exported flag, so that path uses
		// ContextCompat.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			ContextCompat.registerReceiver(this, logoutReceiver, IntentFilter("AppLoggedOut"), ContextCompat.RECEIVER_NOT_EXPORTED)
		} else {
			registerReceiver(logoutReceiver, IntentFilter("AppLoggedOut"))
		}

		//Inflating menu items
		binding.toolbar.inflateMenu(R.menu.menu_error)
		binding.toolbar.setOnMenuItemClickListener(this)

		//Setting message
		binding.errorLayout.emptyTitle.text = getString(R.string.documents_access_denied_title)
		binding.errorLayout.emptyDesc.text = getString(R.string.documents_access_denied_message)
		binding.errorLayout.emptyImage?.setImageResource(R.drawable.docs_illus_access_denied)

		// Live data observer
		viewModel.initialized.observe(this, FunctionObserver<Boolean?>(AccessDeniedErrorCallback(this)))
	}

    override fun onDestroy() {
        // Any exception from unregistering, such as for a receiver that was never registered, is
        // dropped so super.onDestroy still runs.
        try { unregisterReceiver(logoutReceiver) } catch (_: Exception) { }
        super.onDestroy()
    }

	/**
	 * Callback for menu actions
	 * */
	override fun onMenuItemClick(item: MenuItem? ): Boolean {
		// A null item matches no branch and falls through to the false result.
		when (item?.itemId) {
			R.id.menu_exit -> {
				try {
                    // Only a throw from logOut or launch is caught; a failure inside initAppData
                    // is not.
                    viewModel.iamManager.logOut()
                    viewModel.viewModelScope.launch { initAppData(viewModel) }
				} catch (_: Exception) { }
			}
		}
		// Returning false reports the click as not consumed, even after exit has been handled.
		return false
	}

	/**
	 * Property initializers run at construction, so this object exists before onCreate registers
	 * it, even though it is declared below.
	 */
	private val logoutReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			//Reset all prefs
			UserSessionStore.resetAllPrefs(appDataModule)

			//Start onboarding and finish current activity
			startActivity(Intent(this@AccessDeniedErrorActivity, OnboardingActivity::class.java), null)
			// Finishing takes this screen off the back stack, so back from onboarding does not
			// return to it.
			this@AccessDeniedErrorActivity.finish()
		}
	}
}
