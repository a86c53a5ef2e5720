/*
 * Draws a circular 40dp avatar: a light-blue disc showing initials taken from a name or a fallback
 * text, with a remote image from Coil layered on top. AvatarImage stacks the initials avatar, a
 * second copy once loading has succeeded, and then the AsyncImage inside one Box, so later
 * children paint over earlier ones. Load success is tracked by a separate painter whose state sets
 * a remembered flag, and the caller hears about it through onLoaded.
 */
package compose.material.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils
import coil.Coil
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

@Composable
fun ProfileAvatar(name: String?, modifier: Modifier, text: String?) {
    // A non-null name always wins over text, so text shows only when name is null.
    if (name != null) {
        val initials = UiUtils.getInitials(name)
        Box(
            modifier = modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(
                    color = colorResource(id = R.color.light_blue),
                    shape = RectangleShape
                )
        ) {
            Text(
                text = initials,
                modifier = Modifier.align(androidx.compose.ui.Alignment.Center),
                color = colorResource(id = R.color.blue_gro),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = UiUtils.appFontFamily,
            )
        }
    } else {
        Box(
            modifier = modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(
                    color = colorResource(id = R.color.light_blue),
                    shape = RectangleShape
                )
        ) {
            Text(
                text = text ?: "",
                modifier = Modifier.align(androidx.compose.ui.Alignment.Center),
                color = colorResource(id = R.color.blue_gro),
                fontWeight = FontWeight.Normal,
                fontFamily = UiUtils.appFontFamily,
            )
        }

    }
}

@Composable
fun AvatarImage(
    imageLoader: ImageLoader = Coil.imageLoader(LocalContext.current),
    url: String,
    name: String?,
    text: String? = null,
    modifier: Modifier = Modifier.size(40.dp).clip(CircleShape),
    onLoaded: ((Boolean) -> Unit)? = null
) {
    Box(
        modifier = modifier
            .background(
                color = colorResource(id = R.color.light_blue),
                shape = RectangleShape
            )
    ) {
        // Initials are drawn first; the image is drawn over them
        ProfileAvatar(
            name,
            modifier,
            text
        )

        val isLoaded = remember { mutableStateOf(false) }

        val request = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .build()

        // This painter is read only for its load state; the visible image is drawn by AsyncImage
        // below through the same loader.
        val isSuccess = rememberAsyncImagePainter(
            model = request,
            imageLoader = imageLoader
        ).state is AsyncImagePainter.State.Success

        // Restarts whenever isSuccess changes, but only the true case writes, so once set the flag
        // never goes back to false.
        LaunchedEffect(isSuccess) {
            if (isSuccess) {
                isLoaded.value = (true)
            }
        }

        if (isLoaded.value) {
            ProfileAvatar(
                name,
                modifier,
                text
            )
            // Runs during composition, so the callback fires again on every recomposition, not
            // once per load.
            onLoaded?.invoke(true)
        } else {
            onLoaded?.invoke(false)
        }

        AsyncImage(
            model = url,
            contentDescription = "Profile Image",
            imageLoader = imageLoader,
            modifier = modifier,
            contentScale = ContentScale.Crop,
            filterQuality = FilterQuality.Medium
        )
    }
}
