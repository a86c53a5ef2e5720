package app.signing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.util.SignUtils2
import app.ui2.OneShotLiveData

class DocumentViewModel(

    val dataHolder: EditorViewModel

) : ViewModel() {


    internal val repository = ZSSDK.getInstance().getZSSDKRepository()

    internal val stringProvider = SignUtils2.getInstance()

    val networkStateEvent = OneShotLiveData<NetworkState>()

    /** Same as networkStateEvent, as the editor observes it. */
    val networkState: OneShotLiveData<NetworkState> get() = networkStateEvent


    val templateDetails = MutableLiveData<DomainTemplateDetails>()

    /** Saves the template's recipients and placed fields; the result is posted under "save_template". */
    suspend fun createTemplate(requirementCheckbox: List<String>) = SaveTemplateContinuation(this, requirementCheckbox).run()


    /**
     *
     * To get the pageNumber of documents.
     * This returns the position of the current document page.
     * i.e. when current document index in the model is 1 then it returns starting position of the document2....
     * like this.
     */

    fun getPageOffset(
        pageNumber: Int, documentId: String
    ): Int {
        /**
         * pageCountByDocument maps the id of each loaded document to its page count.
         */
        val documentArray: Map<String, Int> = dataHolder.documentPageCounts
        // Adds up the page counts of documents that come before documentId in the map's iteration
        // order, then adds pageNumber. Example: {A:3, B:5, C:2} with documentId C and pageNumber 1
        // gives 3 + 5 + 1 = 9. An unknown documentId returns the total page count without
        // pageNumber. An empty map returns 0.
        var pageOffset = 0
        if (documentArray.isNotEmpty()) {
            for (currentKey in documentArray.keys) {
                val pageCount: Int = documentArray[currentKey]
                    ?: throw java.lang.IllegalStateException("")
                if (currentKey == documentId) {
                    pageOffset += pageNumber
                    break
                }
                pageOffset += pageCount
            }
        }
        return pageOffset
    }

    class ViewModelFactory(private val dataHolder: EditorViewModel) : ViewModelProvider.Factory {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(
            modelClass: Class<T>
        ): T {
            // Only DocumentViewModel or a supertype of it can be created, and each instance is
            // built around the same dataHolder.
            if (modelClass.isAssignableFrom(DocumentViewModel::class.java)) {
                return DocumentViewModel(
                    dataHolder = dataHolder,
                ) as T
            }
            // Any other class fails with code 11 instead of returning null.
            throw ZSSDKFailureException(11,  SignUtils2.getInstance().getResourceString(R.string.view_model_error))
        }
    }
}
