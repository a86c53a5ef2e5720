package app.contract.ui3

import android.view.View
import com.zoho.editor.preview.PreviewActivity

/**
 * The target must be a PreviewActivity; a click only finishes it.
 */
class AddCounterpartyClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            else->{
                val activity = target as PreviewActivity

                activity.finish()
            }
        }
    }
}
