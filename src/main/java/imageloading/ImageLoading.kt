package imageloading

import android.content.Context
import coil.Coil
import coil.ImageLoader

/** The image loader that the composables share (coil's singleton for this application). */
fun getImageLoader(context: Context): ImageLoader = Coil.imageLoader(context)
