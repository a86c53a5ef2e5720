package app.contract.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Wraps the given content in a box that fills the available space with 24dp padding. Inside, it
 * centres a box clipped to 8dp rounded corners on the theme's surface color, with the content
 * centred in it.
 */
class PaddedColumnContent(
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // Clip comes before background, so the surface color is painted inside the rounded
            // shape; in the reverse order the background would keep square corners.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.surface),
                contentAlignment = Alignment.Center,
                content = { content() }
            )
        }
    }
}
