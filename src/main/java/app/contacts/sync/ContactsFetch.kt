package app.contacts.sync

import app.signing2.SignRepository
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse
import com.zoho.sign.sdk.network.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.queryparam.UserContactsQueryParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

/**
 * The account's contacts (GET contacts) for the e-mail chips sheet, stored in the contacts table
 * that the sheet lists ([ContactsViewModel.contacts]). Declared here, beside its caller
 * [ContactListFetchCoroutine], so the recipient search's own `fetchContacts(q)` keeps its form.
 */
internal suspend fun SignRepository.fetchContacts(searchKeyword: String?): ZSSDKNetworkResponse<List<DomainUserContact>> =
    signCall(true, { NetworkProvider.getSignApiService().listContacts(UserContactsQueryParamProvider.getQueryParams(searchKeyword), orgId()) }) { body ->
        database.userContactDao().insertAll(ArrayList(body.asDatabaseModel()))
        body.asDomainModel()
    }
