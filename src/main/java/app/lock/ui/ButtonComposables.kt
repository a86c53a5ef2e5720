/*
 * Exposes a ButtonScope composable lambda that renders ButtonContent.
 */
package app.lock.ui

import H.ButtonScope
import androidx.compose.runtime.Composable

object ButtonComposables {
    val buttonContent:@Composable ButtonScope.()->Unit={
        ButtonContent()
    }
}
