package app.ui.adapter

/**
 * Told which value the user picked in a drop-down list.
 */
interface OptionListener {
    fun onOptionSelected(value: String)
}
