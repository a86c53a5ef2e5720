/*
 * Holds the composable lambdas as single shared instances and chains them. dialogLambda wraps
 * topBarLambda in AppTheme, topBarLambda places innerContentLambda in a full-size Scaffold, and
 * innerContentLambda draws LogoScreen padded by the Scaffold's inner padding.
 */
package app.contracts.callbacks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.insets.AppTheme

object ComposableSingletons {

    /**
     * topBarLambda is read only when this lambda runs, so it can refer to a field declared further
     * down once the object is initialized.
     */
    @JvmField
    val dialogLambda: @Composable () -> Unit = {
        AppTheme(
            false,
            false,
            topBarLambda
        )
    }

    @JvmField
    val innerContentLambda: @Composable (PaddingValues) -> Unit = { innerPadding ->
        LogoScreen(
            Modifier.padding(innerPadding)
        )
    }

    @JvmField
    val topBarLambda: @Composable () -> Unit = {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            content = innerContentLambda
        )
    }

    @JvmField
    val unlockButtonLambda: @Composable RowScope.() -> Unit = {
        Text("Unlock")
    }
}
