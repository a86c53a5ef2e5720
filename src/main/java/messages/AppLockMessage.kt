package messages

import android.content.Context
import android.widget.Toast

/**
 * A message shown to the user as a toast; length is a Toast length (1 is LENGTH_LONG). The caller
 * names itself in source.
 */
object AppLockMessage {
    fun show(context: Context, source: String, message: String, length: Int) {
        Toast.makeText(context.applicationContext, message, length).show()
    }
}
