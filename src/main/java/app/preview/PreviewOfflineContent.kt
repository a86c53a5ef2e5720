/*
 * Content lambda for the offline preview. It builds a toggle for visibleState and hands it, with
 * the cache file, JSON, page index, local flag and session listener, to the activity's
 * previewContent.
 */
package app.preview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.zoho.editor.preview.PreviewOfflineActivity
import java.io.File
import org.json.JSONObject

internal class PreviewOfflineContent(
    private val activity: PreviewOfflineActivity,
    private val cacheFile: File,
    private val json: JSONObject,
    private val pageIndex: MutableState<Int>,
    private val isLocal: Boolean,
    private val screen: SessionListener,
    private val visibleState: MutableState<Boolean>,
    private val changedFlags: Int
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, intValue: Int) {
        // Keyed on visibleState, remember keeps one ToggleStateAction across recompositions and
        // creates a new one only when a different state object is passed.
        val onToggle = remember(visibleState) { ToggleStateAction(visibleState) }
        activity.previewContent(cacheFile, json, pageIndex, isLocal, screen, onToggle)
    }
}
