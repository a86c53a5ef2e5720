package app.signing

import androidx.lifecycle.M_2
import androidx.lifecycle.ViewModel
import app.di.RepositoryFactory
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.network.NetworkState

/**
 * PendingDocsLoader reads repository from this model and reports its outcome to pendingState.
 */
class PendingDocsViewModel : ViewModel() {
    val repository = RepositoryFactory.create(ZSSDK)
    val pendingState = M_2<NetworkState>()

    var status = ""
    var isLoaded = false
    var documentName: String? = null
    var searchKeyword: String = ""
    var isRefreshing = false
}
