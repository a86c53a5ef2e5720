package repository

import com.zoho.sign.sdk.database.DatabaseUserSettings
import com.zoho.sign.sdk.database.toDomainSendingOptions
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions

/**
 * Maps the stored account settings row to the sending options shown to the user.
 */
object SendingOptionsMapper : (DatabaseUserSettings) -> DomainSendingOptions {
    override fun invoke(userSettings: DatabaseUserSettings): DomainSendingOptions {
        return userSettings.toDomainSendingOptions()
    }
}
