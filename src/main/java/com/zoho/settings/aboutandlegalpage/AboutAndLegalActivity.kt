/*
 * Hosts the about-and-legal screens in one Compose activity. It hides any action bar, starts a
 * background version check through UpdateCheckViewModel, and gives a NavHost a graph builder from
 * AboutAndLegalNavHost that receives both the nav controller and this activity.
 */
package com.zoho.settings.aboutandlegalpage

import app.about.AboutAndLegalNavHost
import app.about.AboutBaseActivity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.zoho.settings.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.theme.AppTheme
import app.update.check.UpdateCheckViewModel

class AboutAndLegalActivity : AboutBaseActivity() {

    val viewModel by viewModels<UpdateCheckViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBar?.hide()
        supportActionBar?.hide()
        setContent {
            AppTheme(false) {
                // Keyed on Unit, this runs once when the content first composes. The check is
                // launched into viewModelScope on the IO dispatcher, so leaving the composition
                // does not cancel it.
                LaunchedEffect(key1 = Unit) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.checkVersion()
                    }
                }
                val navController = rememberNavController()
                // The string resource serves as the start route of the graph
                val title = getString(R.string.about_and_legal)
                // Keyed on the activity and controller so the graph builder is not rebuilt on
                // every recomposition.
                val builder = remember(this@AboutAndLegalActivity, navController) {
                    AboutAndLegalNavHost(navController, this@AboutAndLegalActivity)
                }
                NavHost(
                    navController = navController,
                    startDestination = title,
                    builder = builder
                )
            }
        }
    }
}
