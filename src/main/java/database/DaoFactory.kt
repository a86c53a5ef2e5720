package database

import app.iam.dao.IamPortalDetailDao
import app.iam.dao.PortalDetailDaoImpl
import com.zoho.gadgets.android.sdk.iam.core.data.local.IamDatabase_Impl

/**
 * Builds a DAO of [database] on first use; kind 0 is the portal detail DAO.
 */
class DaoFactory(private val database: IamDatabase_Impl, private val kind: Int) : () -> IamPortalDetailDao {
    override fun invoke(): IamPortalDetailDao = when (kind) {
        0 -> PortalDetailDaoImpl(database)
        else -> throw IllegalArgumentException("No DAO of kind $kind")
    }
}
