package app.contract.ui2

import Nd.f_2
import Nd.m_2
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.AppResources
import java.sql.SQLException

/**
 * One instance serves two roles, and each method casts target to the type it needs: an
 * ObligationFragment for onRefresh, an f_2 for call.
 */
class ObligationRefreshListener2(private val target: Any) : SwipeRefreshLayout.OnRefreshListener, m_2.a_2<Boolean> {

    override fun onRefresh() {
        val fragment = target as ObligationFragment
        // The spinner is cleared first, so it is dismissed whether a refresh starts or the offline
        // toast shows.
        fragment.binding.refreshLayout.isRefreshing = false
        if (AppResources.isNetworkAvailable()) {
            fragment.viewModel.refresh()
        } else {
            val msg = fragment.getString(R.string.no_internet_connection)
            val context = fragment.requireContext()
            Toast.makeText(context.applicationContext, msg, Toast.LENGTH_LONG).show()
        }
    }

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
