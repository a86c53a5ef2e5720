package app.signing.ui

import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails

/** Hands each emission of the stored pending documents to the sheet's list (see SignedStatusFragment). */
class SignedDocListCallback(private val owner: SignedStatusFragment) : (List<DomainDocumentDetails>) -> Unit {
    override fun invoke(documents: List<DomainDocumentDetails>) {
        owner.viewModel.pendingDocs.value = documents
    }
}
