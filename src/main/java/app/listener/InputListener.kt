package app.listener

/**
 * Told what the user did in the sign SDK's input dialog; requestCode says which dialog it was.
 */
interface InputListener {
    fun onInputEntered(requestCode: Int, text: String, fieldType: String)

    fun onOptionClicked(requestCode: Int)
}
