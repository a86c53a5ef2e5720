package app.preview

import android.app.Activity
import appcontext.ContextHolder

class PreviewSetup(
    activity: Activity,
    permission: Permission,
    previewCallbacks: SessionListener
) {
    init {
        // Only the first activity handed in is kept as the shared context
        if (ContextHolder.context == null) {
            // Holds an Activity reference for as long as ContextHolder keeps it.
            ContextHolder.context = activity
        }
    }
}
