/*
 * Click action for one dropdown entry: it records the entry as selected, closes the dropdown, then
 * passes the text to onSelect.
 */
package app.contract.ui2

import d0.u0_2

class SelectItemAction(private val text: String, private val onSelect: (String) -> Unit, private val selectedText: u0_2<String>, private val showDropdown: u0_2<Boolean>) : () -> Unit {
    override fun invoke() {
        selectedText.value = text
        showDropdown.value = false
        onSelect(text)
    }
}
