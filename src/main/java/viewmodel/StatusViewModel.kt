/*
 * Holds the LiveData a status screen observes: three nullable header, subtitle and footer texts, a
 * message, and progress and error visibility flags.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import errorhandling.ErrorViewModel

class StatusViewModel : ErrorViewModel() {

    val headerText = MutableLiveData<String?>()
    val subtitleText = MutableLiveData<String?>()
    val footerText = MutableLiveData<String?>()

    val messageText = MutableLiveData<String?>()

    val progressVisible = MutableLiveData<Boolean>()
    val errorVisible = MutableLiveData<Boolean>()

}
