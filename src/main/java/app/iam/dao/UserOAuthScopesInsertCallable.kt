/*
 * Inserts a batch of scope entities in one transaction and reuses a single compiled statement,
 * binding and executing it for each entity in turn. The statement is released even when an insert
 * throws. The transaction is marked successful only after every insert has run, so one failure
 * rolls back the whole batch.
 */
package app.iam.dao

import iam.entity.UserScopeEntity
import java.util.concurrent.Callable

class UserOAuthScopesInsertCallable(
        val owner: UserOAuthScopesDaoImpl,
        val entities: Array<UserScopeEntity>) : Callable<Unit> {
            override fun call() {
                val _db = owner.database
                _db.beginTransaction()
                try {
                    val _stmt = owner.insertAdapter.acquire()
                    try {
                        val items = entities
                        val count = items.size
                        for (index in 0 until count) {
                            val _item = items[index]
                            owner.insertAdapter.bind(_stmt, _item)
                            _stmt.executeInsert()
                        }
                    } finally {
                        owner.insertAdapter.release(_stmt)
                    }
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
            }
        }
