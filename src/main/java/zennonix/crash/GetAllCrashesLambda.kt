/*
 * Returns the result of insertOne on the DAO from the database's v().
 */
package zennonix.crash

import com.zoho.zennonix.core.ZennonixDB

private suspend fun GetAllCrashesLambda(dbInstance: ZennonixDB) =
    dbInstance.v().insertOne()
