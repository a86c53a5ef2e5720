package compose.material.text

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * The bar only shows title and backIcon from the caller. Its actions slot always gets null
 * items, so onActionIconClick is never called from here.
 */
@Composable
fun TopAppBar(
    title: String,
    onBackClick: () -> Unit,
    backIcon: Painter,
    backIconTintColor: Color,
    contentColor: Color = Color.Transparent,
    items: List<String>? = null,
    onActionIconClick: (String) -> Unit,
    content: @Composable () -> Unit
) {
    // backIconTintColor is unused; the bar always uses a fixed content colour and shows no menu items
    val barContentColor = Color.White
    // Padding comes before fillMaxSize, so the box fills only the area inside the Scaffold's
    // insets and the content starts below the top bar rather than under it.
    val scaffoldContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues).fillMaxSize()
        ) {
            content()
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = title
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            painter = backIcon,
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    TopBarContent(
                        items = null,
                        onItemClick = onActionIconClick
                    )
                },
                contentColor = barContentColor
            )
        },
        content = scaffoldContent
    )
}
