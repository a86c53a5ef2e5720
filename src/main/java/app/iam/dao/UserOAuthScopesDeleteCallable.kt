/*
 * Runs the DAO's delete of one user-scope row by id on the owner's shared prepared statement.
 */
package app.iam.dao

import java.util.concurrent.Callable

class UserOAuthScopesDeleteCallable(
        val owner: UserOAuthScopesDaoImpl,
        val id: Long) : Callable<Unit> {
            /**
             * Deletes the row with this id inside one transaction; no row with the id deletes
             * nothing.
             */
            override fun call() {
                // Released in the outer finally whether or not the update throws, so the shared
                // statement can be acquired again.
                val _stmt = owner.deleteQuery.acquire()
                _stmt.bindLong(1, id)
                try {
                    owner.database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        // Reached only if the update returns; otherwise endTransaction rolls the
                        // delete back.
                        owner.database.setTransactionSuccessful()
                    } finally {
                        owner.database.endTransaction()
                    }
                } finally {
                    owner.deleteQuery.release(_stmt)
                }
            }
        }
