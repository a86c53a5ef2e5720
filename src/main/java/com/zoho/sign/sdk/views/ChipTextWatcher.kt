package com.zoho.sign.sdk.views

import android.text.Editable
import android.text.TextWatcher

/**
 * Turns the text typed after the last chip into a chip once a comma closes it (the comma the
 * editor-action and focus listeners append, or one typed). The comma itself is dropped.
 */
class ChipTextWatcher(val chipsView: ZSSDKChipsView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // The separator space setChip appends comes back through here once; it is let through.
        if (!chipsView.canAppend) {
            chipsView.canAppend = true
            return
        }
        val start = chipsView.chipEnd
        if (start < s.length && s.endsWith(',')) {
            val entry = s.substring(start, s.length - 1).trim()
            s.delete(s.length - 1, s.length)
            if (entry.isNotEmpty()) {
                chipsView.setChip(entry)
            }
        }
    }
}
