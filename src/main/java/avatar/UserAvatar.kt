package avatar

import androidx.compose.runtime.Composable
import coil.ImageLoader
import compose.material.text.AvatarImage

/** The cycle rows' avatar: the user's photo at [url] over their initials; initials alone without a url. */
@Composable
fun UserAvatar(imageLoader: ImageLoader, url: String?, name: String?, text: String?) {
    AvatarImage(imageLoader, url ?: "", name, text)
}
