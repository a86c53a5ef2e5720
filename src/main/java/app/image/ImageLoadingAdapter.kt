package app.image

import android.content.Context
import app.api.UrlProvider
import coil.ImageLoader
import coil.request.ImageRequest
import com.cynovia.view.widgets.ShellImageView

/**
 * The image callback screens bind user photos with: the photo of the user with the given id is
 * fetched from the URL provider's download address through the app's image loader (id 31).
 */
class ImageLoadingAdapter(
    val imageLoader: ImageLoader,
    val apiConfiguration: UrlProvider,
    val context: Context,
) : ImageIdCallback {

    override fun accept(view: ShellImageView, id: Long) {
        val request = ImageRequest.Builder(context)
            .data(apiConfiguration.getFileDownloadUrl(id.toString()))
            .target(view)
            .build()
        imageLoader.enqueue(request)
    }
}
