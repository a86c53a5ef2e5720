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
 * The bar only shows title and navigationIconId from the caller. Its actions slot always gets null
 * items, so onMenuItemClick is never called from here.
 */
@Composable
fun TopBarScaffold(
    title: String,
    onNavigationIconClick: () -> Unit,
    navigationIconId: Painter,
    containerColor: Color,
    contentColor: Color,
    items: List<String>?,
    onMenuItemClick: (String) -> Unit,
    content: @Composable () -> Unit
) {
    // containerColor is unused; the bar always uses a fixed content colour and shows no menu items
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
                    IconButton(onClick = onNavigationIconClick) {
                        Icon(
                            painter = navigationIconId,
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    TopBarContent(
                        items = null,
                        onItemClick = onMenuItemClick
                    )
                },
                contentColor = barContentColor
            )
        },
        content = scaffoldContent
    )
}
