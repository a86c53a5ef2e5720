/*
 * Re-runs PreviewTopBar with the arguments captured at creation and ignores invocationFlags;
 * changed gets its lowest bit set before d0.T0_2.a, so 6 becomes 7 and 7 stays 7.
 */
package app.preview

import com.zoho.editor.preview.DeleteDocDirAction

class PreviewLayoutContent(
    private val modifier: androidx.compose.ui.g_2,
    private val title: String,
    private val previewSource: DeleteDocDirAction,
    private val changed: Int
) : Function2<d0.m_2, Int, Unit> {

    override fun invoke(composer: d0.m_2, invocationFlags: Int) {
        PreviewTopBar(modifier, title, previewSource, composer, d0.T0_2.a(changed or 1))
    }
}
