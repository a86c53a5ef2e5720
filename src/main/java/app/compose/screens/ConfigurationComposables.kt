/*
 * Holds the fixed text and icon content that the configuration screen passes into its top bar, its
 * text field labels and its apply button. Each piece is built once as a composable lambda, and
 * @JvmField exposes it as a plain field rather than through a getter.
 */
package app.compose.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ConfigurationComposables {

    @JvmField
    val setupTitleContent: @Composable () -> Unit = {
        Text("Configuration Setup")
    }

    @JvmField
    val closeButtonContent: @Composable () -> Unit = {
        Icon(Icons.Default.Close, contentDescription = "Close")
    }

    @JvmField
    val configurationTitleContent: @Composable () -> Unit = {
        Text("Configuration")
    }

    @JvmField
    val subdomainTitleContent: @Composable () -> Unit = {
        Text("Subdomain")
    }

    /**
     * The RowScope receiver matches the content slot of a Material3 Button, which lays its
     * children out in a row.
     */
    @JvmField
    val applyButtonContent: @Composable RowScope.() -> Unit = {
        Text("Apply Configuration")
    }
}
