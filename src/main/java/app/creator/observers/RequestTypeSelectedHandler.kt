/*
 * Copies a selected request type's name into the additional-details input and stores its id on the
 * activity; a null selection leaves both untouched.
 */
package app.creator.observers

import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType

class RequestTypeSelectedHandler(private val activity: ZSSDKCreatorActivity) :
    (DomainRequestType?) -> Unit {

    override fun invoke(requestType: DomainRequestType?) {
        if (requestType != null) {
            activity.binding.additionalDetails.inputField.setText(requestType.typeName)
            activity.requestTypeId = requestType.typeId
        }
    }
}
