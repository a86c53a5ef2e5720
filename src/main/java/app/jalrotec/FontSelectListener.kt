package app.jalrotec

import android.view.View
import com.zoho.sign.sdk.profile.fragments.ZSSDKFontPickerView

/** Per-font row click: delegates to [ZSSDKFontPickerView.selectFont] with this row's index. */
internal class FontSelectListener(private val fontPicker: ZSSDKFontPickerView, private val fontIndex: Int) : View.OnClickListener {
    /**
     * Uses the index captured at construction, not the clicked view.
     */
    override fun onClick(view: View?) = ZSSDKFontPickerView.selectFont(fontPicker, fontIndex)
}
