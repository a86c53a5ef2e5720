package viewmodel

import androidx.lifecycle.M_2
import errorhandling.ErrorViewModel

/**
 * Texts may be null. Progress and error visibility are separate boolean flags.
 */
class StatusViewModel : ErrorViewModel() {

    val headerText = M_2<String?>()
    val subtitleText = M_2<String?>()
    val footerText = M_2<String?>()

    val messageText = M_2<String?>()

    val progressVisible = M_2<Boolean>()
    val errorVisible = M_2<Boolean>()

}
