/*
 * Holds four fixed lazy-list item contents that LazyListBuilder appends after the paged rows,
 * chosen by load state. Keeping them as object-level values means the same lambda instances are
 * used on every composition. Two of them are empty centred columns used for error states. The
 * other two show a progress indicator, one filling the list's whole viewport and one spanning only
 * the width.
 */
package app.contract.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

internal object ComposeSingletons {
    /**
     * Used for a refresh error. The column has no modifier and no children, so it takes up no
     * space.
     */
    val columnItemContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {}
    }

    /**
     * Used while refreshing. fillParentMaxSize fills the whole viewport of the lazy list, which
     * centres the indicator on screen.
     */
    val iconTextItemContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillParentMaxSize(1.0F),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(color = colorResource(2131099794))
        }
    }

    /**
     * Used for an append error. It fills the width but has no content, so its height is zero.
     */
    val fillItemContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(1.0F),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {}
    }

    /**
     * Used while appending. Only the width is filled, so the indicator sits in a row below the
     * items already loaded.
     */
    val iconFillItemContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(1.0F),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(color = colorResource(2131099794))
        }
    }
}
