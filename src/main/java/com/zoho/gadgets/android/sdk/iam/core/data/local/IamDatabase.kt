package com.zoho.gadgets.android.sdk.iam.core.data.local

import I2.u_2
import app.iam.dao.IamPortalDetailDao
import app.iam.dao.IamUserScopeDataDao

/**
 * Declares both DAOs; IamDatabase_Impl creates each one lazily on first use.
 */
abstract class IamDatabase : u_2() {
    abstract fun getPortalDetailDao(): IamPortalDetailDao
    abstract fun getUserScopeDao(): IamUserScopeDataDao
}
