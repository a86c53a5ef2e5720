/*
 * Clears the bound edit text on each click by setting empty text.
 */
package app.jalrotec

import android.view.View
import app.binding2.TextInputBinding

class ClearTextListener(val binding: TextInputBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.editText.setText("")
    }
}
