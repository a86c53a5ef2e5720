/*
 * Takes a codec from the call's finder, wraps it in a c_2 exchange stored on the call, and
 * proceeds with a copy of the chain that carries that exchange. The call's flags are checked and
 * set under the call's own lock.
 */
package ad

import Wc.E_2
import Wc.u_2
import java.io.IOException

// Finds a connection for the request and continues the chain with a new exchange.
object a_2 : u_2 {
    @Throws(IOException::class)
    override fun intercept(chain: u_2.a_2): E_2 {
        val realChain = chain as bd.g_2
        val call = realChain.a
        synchronized(call) {
            check(call.r) { "released" }
            check(!call.q)
            check(!call.p)
        }

        val exchangeFinder = call.l!!
        val client = call.a
        val codec = try {
            exchangeFinder.a(
                realChain.f,
                realChain.g,
                realChain.h,
                client.f,
                realChain.e.b != "GET",
            ).j(client, realChain)
        } catch (e: l_2) {
            exchangeFinder.c(e.b)
            throw e
        } catch (e: IOException) {
            exchangeFinder.c(e)
            throw l_2(e)
        }

        val exchange = c_2(call, call.d, exchangeFinder, codec)
        call.o = exchange
        call.t = exchange

        synchronized(call) {
            call.p = true
            call.q = true
        }

        // Cancellation is checked only after the exchange is recorded on the call.
        if (call.s) throw IOException("Canceled")

        return bd.g_2.b(realChain, 0, exchange, null, 61).a(realChain.e)
    }
}
