/*
 * Holds a page position and calls scrollToPage with it only when the runnable is run.
 */
package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity

class ScrollToPositionTask(private val activity: ZSSDKEditorActivity, private val position:Int):Runnable {
    override fun run() {
        activity.scrollToPage(position)
    }
}
