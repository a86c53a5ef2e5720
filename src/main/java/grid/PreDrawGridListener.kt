package grid

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.util.ZSAutoFitGridLayoutManager

/**
 * Once the list is measured, before its first draw, has the grid work out its column count from
 * the real width; it then stops listening.
 */
class PreDrawGridListener(
    private val recyclerView: RecyclerView,
    private val layoutManager: ZSAutoFitGridLayoutManager
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
        layoutManager.needsRecalc = true
        recyclerView.requestLayout()
        return true
    }
}
