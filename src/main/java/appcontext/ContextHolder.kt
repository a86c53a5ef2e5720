package appcontext

import android.content.Context

/** The context the preview set-up keeps (PreviewSetup): the first activity handed in. */
object ContextHolder {
    @JvmStatic
    var context: Context? = null
}
