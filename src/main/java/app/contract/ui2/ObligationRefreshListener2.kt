package app.contract.ui2

import Nd.f_2
import Nd.m_2
import java.sql.SQLException

/**
 * call casts target to the f_2 statement it runs.
 */
class ObligationRefreshListener2(private val target: Any) : m_2.a_2<Boolean> {

    // Executes the statement; if execution itself failed, the statement is reset while still open.
    @Throws(SQLException::class)
    override fun call(): Boolean {
        val statement = target as f_2
        var success = false
        try {
            statement.k = statement.a.a.f(statement, statement.f)
            success = true
            // success is already true here, so a failure in changes() or the return no longer
            // triggers the reset below.
            statement.m = statement.a.a.changes()
            return statement.p != 0
        } finally {
            if (!success) {
                if (!statement.c.c) {
                    val connection = statement.c
                    // The reset runs while holding connection.a, with connection.b as the token.
                    synchronized(connection.a) {
                        connection.b()
                        val lock = connection.a
                        val token = connection.b
                        lock.reset(token)
                    }
                }
            }
        }
    }
}
