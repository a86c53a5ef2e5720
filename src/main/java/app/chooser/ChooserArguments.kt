package app.chooser

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import credential.ChooseTarget

/**
 * Reads [CredentialUpdateChooserFragment]'s arguments on API 33 and above, where a Serializable is
 * read back by its type.
 */
object ChooserArguments {

    /** The target stored under "argument_chooser_for", or null when it is absent. */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun read(arguments: Bundle): ChooseTarget? =
        arguments.getSerializable("argument_chooser_for", ChooseTarget::class.java)
}
