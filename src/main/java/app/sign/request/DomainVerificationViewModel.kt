/*
 * Holds plain state for a domain verification step; only verificationState is observable, and the
 * other fields are read and written directly by callers.
 */
package app.sign.request

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType

class DomainVerificationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var verificationType: DomainVerificationType
    var hasVerifiedDomain = false
    var canRetry = false
    var isSubmitting = false
    var isLoadingDomain = false
    var isEnabled = false
    val verificationState = MutableLiveData(false)
    var domainName = ""

}
