package ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

object ComposeConstants {
    /** A white box with a progress indicator, shown while a screen routes elsewhere. */
    @JvmField
    val defaultLayoutOptions: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(Color.White, RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // The indicator is the box's only child.
            CircularProgressIndicator()
        }
    }
}
