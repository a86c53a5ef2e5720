package app.recipient

import android.view.View
import androidx.fragment.app.s_2
import app.jalrotec.SignDialogFragment

// Shared listener: mode 0 dismisses the recipient sheet, any other mode crops and saves the image
class FragmentActionClickListener(private val fragment: s_2, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode decides the cast of fragment; a fragment of the other type throws
        // ClassCastException.
        when (mode) {
            0 -> (fragment as AddRecipientFragment).dismissSheet()
            else -> (fragment as SignDialogFragment).uCropFragment.cropAndSaveImage()
        }
    }
}
