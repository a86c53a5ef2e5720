package app.image

import android.content.Context
import app.api.UrlProvider
import coil.ImageLoader

/**
 * The app's image loader (id 31) together with the URL provider that builds photo addresses.
 */
class ImageLoadingAdapter(
    val imageLoader: ImageLoader,
    val apiConfiguration: UrlProvider,
    val context: Context,
)
