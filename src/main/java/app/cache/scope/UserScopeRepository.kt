package app.cache.scope

import app.iam.dao.IamPortalDetailDao
import app.iam.dao.IamUserScopeDataDao
import e2.k_2
import iam.entity.UserScopeEntity
import portal.proto.CurrentPortal
import portal.proto.SetupNames

class UserScopeRepository(
    private val iamUserScopeDataDao: IamUserScopeDataDao,
    private val iamPortalDetailDao: IamPortalDetailDao,
    private val clientConfigurationDataStore: k_2<CurrentPortal>,
    private val sdkConfigurationDataStore: k_2<SetupNames>,
) {



    /**
     * Does nothing when no row matches. The delete uses the row id, not the uId matched on.
     */
    suspend fun removeUserScopeData(id: String) {
        val userScope = findUserScopeByName(id) ?: return

        iamUserScopeDataDao.deleteById(userScope.id!!)
    }

    /**
     * Loads every row and scans them in order. If several rows share the uId, the first one wins.
     */
    suspend fun findUserScopeByName(id: String): UserScopeEntity? {
        return iamUserScopeDataDao.getAll().firstOrNull { it.uId.value == id }
    }
}
