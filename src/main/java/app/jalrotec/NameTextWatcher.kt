package app.jalrotec

import android.text.Editable
import android.text.TextWatcher
import com.zoho.sign.sdk.extension.orFalse

/**
 * Name textwatcher: records the typed name ([EngagementStats.typedName]), updates the save button
 * and next view state, recomputes spacing and text size from the name's length, then triggers the
 * preview refresh.
 */
internal class NameTextWatcher(private val owner: EngagementStats) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val typedName = s.toString()
        owner.typedName = typedName
        // True only for non-blank text, so a null or whitespace-only name disables save and dims
        // the next view.
        val disableNextView = s?.isNotBlank().orFalse()
        owner.binding.footer.saveButton.isEnabled = disableNextView
        owner.binding.nextView.isClickable = disableNextView
        owner.binding.nextView.alpha = if (disableNextView) 1f else 0.4f
        // Recompute spacing and text size from the name's length
        val text = owner.binding.nameEdit.text.toString()
        // Only even lengths change spacing, and odd lengths keep the previous value, so it steps
        // every two characters. Example: base 20 and length 4 gives 16.
        owner.leftSpacing =
            if (text.isEmpty()) {
                owner.baseSpacing
            } else if (text.length % 2 == 0) {
                owner.baseSpacing - text.length * 1f
            } else {
                owner.leftSpacing
            }
        owner.rightSpacing =
            if (text.isEmpty()) {
                owner.baseSpacing
            } else if (text.length % 2 == 0) {
                owner.baseSpacing - text.length * 1f
            } else {
                owner.rightSpacing
            }

        // Size drops by one per character at even lengths, so length 6 gives 64; empty text
        // restores 70.
        owner.textSize =
            if (text.isEmpty()) {
                70f
            } else if (text.length % 2 == 0) {
                70f - text.length * 1f
            } else {
                owner.textSize
            }
        // Runs after all three values are set so the preview uses the new ones.
        owner.updatePreview()
    }
}
