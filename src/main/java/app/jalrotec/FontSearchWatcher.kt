package app.jalrotec

import android.text.Editable
import android.text.TextWatcher
import com.zoho.sign.sdk.profile.fragments.ZSSDKFontPickerView

/** Search-box watcher: stores the query and refreshes the font list on every keystroke. */
internal class FontSearchWatcher(private val fontPicker: ZSSDKFontPickerView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence becomes the string "null" as the query.
        fontPicker.searchQuery = s.toString()
        // The whole list is rebound on every keystroke, with no debouncing.
        fontPicker.fontsAdapter.notifyDataSetChanged()
    }

    override fun afterTextChanged(s: Editable?) {}
}
