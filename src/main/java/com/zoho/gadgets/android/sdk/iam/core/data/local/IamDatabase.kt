/*
 * Declares a Room database whose implementation supplies the portal-detail DAO and the user-scope
 * DAO.
 */
package com.zoho.gadgets.android.sdk.iam.core.data.local

import androidx.room.RoomDatabase
import app.iam.dao.IamPortalDetailDao
import app.iam.dao.IamUserScopeDataDao

abstract class IamDatabase : RoomDatabase() {
    abstract fun getPortalDetailDao(): IamPortalDetailDao
    abstract fun getUserScopeDao(): IamUserScopeDataDao
}
