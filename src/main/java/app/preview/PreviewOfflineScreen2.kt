/*
 * Composable lambda that renders the activity's PreviewScreen, passing its stored arguments by
 * name: state becomes barState, screen becomes scanner and params becomes deleteDocDirAction.
 */
package app.preview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.zoho.editor.preview.DeleteDocDirAction
import com.zoho.editor.preview.PreviewOfflineActivity
import java.io.File
import org.json.JSONObject

internal class PreviewOfflineScreen2(
    private val activity: PreviewOfflineActivity,
    private val modifier: Modifier,
    private val file: File,
    private val title: String,
    private val json: JSONObject,
    private val isEnabled: Boolean,
    private val isReadOnly: Boolean,
    private val state: MutableState<Boolean>,
    private val screen: SessionListener,
    private val params: DeleteDocDirAction,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * Each invocation passes the same captured values, so anything that changes between
     * recompositions has to live in state such as the MutableState bar flag.
     */
    override fun invoke(composer: Composer, intValue: Int) {
        activity.PreviewScreen(
            modifier = modifier,
            file = file,
            title = title,
            json = json,
            isEnabled = isEnabled,
            isReadOnly = isReadOnly,
            barState = state,
            scanner = screen,
            deleteDocDirAction = params
        )
    }
}
