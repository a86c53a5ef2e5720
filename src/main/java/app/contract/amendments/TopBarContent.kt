/*
 * Draws the filled Close icon with a resource-based description and tint; it handles no clicks
 * itself, so callers such as RetryMessageContent wrap it in an IconButton.
 */
package app.contract.amendments

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

object TopBarContent {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(2131951909),
            tint = colorResource(2131099792),
        )
    }
}
