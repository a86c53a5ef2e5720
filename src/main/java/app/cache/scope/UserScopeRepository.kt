/*
 * Finds a stored user scope by matching each row's uId value against the given id, and deletes the
 * matching row by its own primary id; removal does nothing when no row matches.
 */
package app.cache.scope

import app.iam.dao.IamPortalDetailDao
import app.iam.dao.IamUserScopeDataDao
import androidx.datastore.core.DataStore
import iam.entity.UserScopeEntity
import portal.proto.CurrentPortal
import portal.proto.SetupNames

class UserScopeRepository(
    val iamUserScopeDataDao: IamUserScopeDataDao,
    private val iamPortalDetailDao: IamPortalDetailDao,
    val clientConfigurationDataStore: DataStore<CurrentPortal>,
    val sdkConfigurationDataStore: DataStore<SetupNames>,
) {



    suspend fun removeUserScopeData(id: String) {
        val userScope = findUserScopeByName(id) ?: return

        iamUserScopeDataDao.delete(userScope.id!!)
    }

    suspend fun findUserScopeByName(id: String): UserScopeEntity? {
        // Loads every row and scans them in order, so when several rows share a uId the first one
        // wins.
        return iamUserScopeDataDao.getAll().firstOrNull { it.uId.value == id }
    }
}
