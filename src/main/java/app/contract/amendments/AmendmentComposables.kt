/*
 * Holds ready-made composable lambdas that draw TopBarContent and, inside a lazy item,
 * FooterItemContent, for passing as content parameters.
 */
package app.contract.amendments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object AmendmentComposables {

    val topBarContent: @Composable () -> Unit = { TopBarContent() }

    val footerItemContent: @Composable LazyItemScope.() -> Unit = { FooterItemContent() }
}
