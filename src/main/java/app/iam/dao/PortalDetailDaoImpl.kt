/*
 * Maps PortalDetailEntity rows to the iam_portal_detail table through Room statement adapters.
 * Insert and update bind the same ten columns in the same order and encrypt the client secret with
 * the database's CipherHelper converter. Update binds the portal id a second time as its WHERE
 * key. Both adapters feed one upsertion adapter, and a separate shared statement deletes by portal
 * id.
 */
package app.iam.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import iam.entity.PortalDetailEntity

class PortalDetailDaoImpl(
    db: RoomDatabase,
) : IamPortalDetailDao {
    private val converters = lazy(PortalDaoProvider(db))

    private val __deleteQueryPortalDetail: PortalDetailDeleteQuery
    private val __upsertionAdapterOfPortalDetailEntity: EntityUpsertionAdapter<PortalDetailEntity>

    /**
     * This INSERT has no conflict clause, so a duplicate portal_id makes it fail. That failure is
     * what lets the upsertion adapter switch to the update path.
     */
    class PortalDetailInsertAdapter(private val db: RoomDatabase) : EntityInsertionAdapter<PortalDetailEntity>(db) {

        override fun createQuery(): String =
            "INSERT INTO `iam_portal_detail` (`portal_id`,`accounts_portal_base_url`,`redirect_url`,`client_id`,`client_secret`,`base_domain`,`domain`,`scope_id`,`scope_name`,`scope_url`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        // Placeholders are 1-based and follow the column list. The non-null assertions throw
        // NullPointerException when portal id, redirect URL, client id, client secret, base domain
        // or domain is null; the base URL and the three scope fields bind SQL NULL instead.
        override fun bind(statement: SupportSQLiteStatement, entity: PortalDetailEntity) {
            statement.bindString(1, entity.portalId!!)
            val string = entity.accountsPortalBaseUrl
            if (string == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, string)
            }
            statement.bindString(3, entity.redirectUrl!!)
            statement.bindString(4, entity.clientId!!)
            // The secret is stored encrypted. A new provider looks up the converter on every bind,
            // so a database without CipherHelper fails here with IllegalStateException.
            statement.bindString(5, PortalDaoProvider(db)().encrypt(entity.clientSecret!!))
            statement.bindString(6, entity.baseDomain!!)
            statement.bindString(7, entity.domain!!)
            // The elvis branch runs only when scopeId is null, because bindString returns Unit,
            // which is not null.
            entity.scopeId?.let { statement.bindString(8, it) } ?: statement.bindNull(8)
            entity.scopeName?.let { statement.bindString(9, it) } ?: statement.bindNull(9)
            entity.scopeUrl?.let { statement.bindString(10, it) } ?: statement.bindNull(10)
        }
    }

    class PortalDetailUpdateAdapter(private val db: RoomDatabase) : EntityDeletionOrUpdateAdapter<PortalDetailEntity>(db) {

        override fun createQuery(): String =
            "UPDATE `iam_portal_detail` SET `portal_id` = ?,`accounts_portal_base_url` = ?,`redirect_url` = ?,`client_id` = ?,`client_secret` = ?,`base_domain` = ?,`domain` = ?,`scope_id` = ?,`scope_name` = ?,`scope_url` = ? WHERE `portal_id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: PortalDetailEntity) {
            statement.bindString(1, entity.portalId!!)
            val string = entity.accountsPortalBaseUrl
            if (string == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, string)
            }
            statement.bindString(3, entity.redirectUrl!!)
            statement.bindString(4, entity.clientId!!)
            // The secret is encrypted the same way as on insert, so both upsert paths store it in
            // the same form.
            statement.bindString(5, PortalDaoProvider(db)().encrypt(entity.clientSecret!!))
            statement.bindString(6, entity.baseDomain!!)
            statement.bindString(7, entity.domain!!)
            entity.scopeId?.let { statement.bindString(8, it) } ?: statement.bindNull(8)
            entity.scopeName?.let { statement.bindString(9, it) } ?: statement.bindNull(9)
            entity.scopeUrl?.let { statement.bindString(10, it) } ?: statement.bindNull(10)
            // Parameter 11 fills the WHERE clause. It is the same portal id as parameter 1, so the
            // update rewrites the matching row in place and never moves it to another key.
            statement.bindString(11, entity.portalId!!)
        }
    }

    /**
     * Holds one compiled delete that Room reuses across calls; the portal id is bound as its only
     * parameter.
     */
    class PortalDetailDeleteQuery(db: RoomDatabase) : SharedSQLiteStatement(db) {
        override fun createQuery(): String =
            "DELETE FROM iam_portal_detail WHERE portal_id = ?"
    }

    init {
        this.__deleteQueryPortalDetail = PortalDetailDeleteQuery(db)
        // Upsert: insert first, fall back to update on conflict
        this.__upsertionAdapterOfPortalDetailEntity = EntityUpsertionAdapter(
            PortalDetailInsertAdapter(db),
            PortalDetailUpdateAdapter(db),
        )
    }
}
