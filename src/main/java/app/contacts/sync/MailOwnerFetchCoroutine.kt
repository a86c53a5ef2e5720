/*
 * Mails documents for the id in ownerId to the chip addresses, then posts the success message or
 * the error on networkState under one shared tag.
 */
package app.contacts.sync

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse
import com.zoho.sign.sdk.views.ZSSDKChipsView

internal suspend fun MailOwnerFetchCoroutine(viewModel: ContactsViewModel, mailIds: Array<ZSSDKChipsView.ChipSpan>){
    val id =  viewModel.ownerId
    val mailIdsD = ArrayList<String>()

    // Each chip's text becomes one address, in chip order; an empty array still sends the call
    // with no addresses.
    for(chip in mailIds)
        mailIdsD.add(chip.chipText.toString())

    val responseD: ZSSDKNetworkResponse<*> = viewModel.repository.fetchMailDocuments(id,mailIdsD,null)
        if(responseD is Success) {
            viewModel.networkState.postValue(NetworkState.success(responseD.message,"mail_owner_cocument"))
        }
        else if(responseD is Failure) {
            viewModel.networkState.postValue(NetworkState.error(responseD.e,"mail_owner_cocument"))
        }


}
