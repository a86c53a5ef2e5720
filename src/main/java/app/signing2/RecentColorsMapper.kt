package app.signing2

import com.zoho.sign.sdk.network.domainmodel.DomainRecentColors
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors

/**
 * Null in gives null out. columnNo is renamed to columnNumber, and the colour map is handed over
 * as is.
 */
object RecentColorsMapper : (DatabaseRecentColors?) -> DomainRecentColors? {
    override fun invoke(database: DatabaseRecentColors?): DomainRecentColors? {
        return if (database != null) {
            DomainRecentColors(
                columnNumber = database.columnNo,
                recentColorItems = database.profileRecentColorMap,
            )
        } else null
    }

}
