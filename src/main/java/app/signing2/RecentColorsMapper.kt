package app.signing2

import com.zoho.sign.sdk.network.domainmodel.DomainRecentColors
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors

/**
 * Null in gives null out. The column number and the colour map are handed over
 * as is.
 */
object RecentColorsMapper : (DatabaseRecentColors?) -> DomainRecentColors? {
    override fun invoke(database: DatabaseRecentColors?): DomainRecentColors? {
        return if (database != null) {
            DomainRecentColors(
                columnNo = database.columnNo,
                profileRecentColorMap = database.profileRecentColorMap,
            )
        } else null
    }

}
