package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.signing2.SignRepository
import com.zoho.sign.sdk.ZSSDK

/**
 * State of the drawing pad: the colours offered in its four circles, the one in use, and which
 * circle is selected.
 */
class JalroTecViewModel : ViewModel() {

    val repository: SignRepository = ZSSDK.getInstance().getZSSDKRepository()

    /** The colours shown in the four circles, most used first. */
    var recentColors = ArrayList<Int>()

    /** The pad's own colours are added after the recent ones when fewer than four are stored. */
    val defaultColors: ArrayList<Int>
        get() = recentColors

    /** Stored recent colours and how often each was picked. */
    var recentColorMap: Map<Int, Int> = emptyMap()

    var defaultTextColor = 0

    /** The colour strokes are drawn with. */
    var selectedColor = 0

    /** The selected colour circle (0 to 3). */
    val selectedIndex = MutableLiveData<Int>()

    /** The longer side of the saved drawing, in pixels. */
    val scaleFactor = 1999

    fun setMode(mode: Int) {
        selectedIndex.value = mode
    }
}
