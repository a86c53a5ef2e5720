package com.zoho.contract.activity.manageSigners.signerComposableComponents

import android.os.Bundle
import B2.K_2
import B2.N_2
import B2.O_2
import B2.V_2
import B2.W_2
import B2.n_2
import O1.c_2
import kotlin.jvm.functions.Function2

/**
 * Passes a picked contact to an earlier back stack entry, then leaves the current screen in one of
 * three ways depending on the controller state and the launching intent.
 */
class NavDeepLinkHandler(
    val navController: n_2,
) : Function2<String, String?, Unit> {

    override fun invoke(name: String, json: String?) {

        val contactData = Pair(name, json)

        // Hand the picked contact to the previous non-graph back stack entry
        val entries = navController.g.reversed().iterator()
        // The newest entry is skipped, so the contact goes to an entry below the current one and
        // not to the screen that picked it.
        if (entries.hasNext()) {
            entries.next()
        }
        entries.asSequence()
            .firstOrNull { it.b !is W_2 }
            ?.b()
            ?.also { handle ->
                handle.d(
                    contactData,
                    "contactData"
                )
            }

        // Every other result from i() goes to p() instead of the deep-link handling below.
        if (navController.i() == 1) {

            val activity      = navController.b
            val deepLinkExtra = activity?.intent?.extras

            // The launching intent carries no deep-link id list, so the stack is rebuilt from the
            // graph hierarchy.
            if (deepLinkExtra?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {

                val currentDest = navController.h()!!
                var destinationId = currentDest.f
                var parent: W_2? = currentDest.b

                // Walk up the graphs until one whose start destination is not the current one
                while (parent != null) {

                    // destinationId is advanced to each parent's id, so each check compares a
                    // graph against the child it was reached from.
                    if (parent.o != destinationId) {
                        val args  = Bundle()
                        // The original intent and its matched arguments are forwarded only when
                        // the intent has data; otherwise args stays empty.
                        if (activity != null && activity.intent != null && activity.intent.data != null) {
                            args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                            val currentGraph = navController.l(navController.g)
                            val match = currentGraph.w(
                                N_2(activity.intent),
                                true,
                                currentGraph
                            )
                            val destAndArgs = match?.b
                            if (match != null && destAndArgs != null) {
                                args.putAll(match.a.c(destAndArgs))
                            }
                        }

                        val builder = K_2(navController)
                        val destinations = builder.d
                        // The rebuilt stack holds exactly one entry, the qualifying parent graph.
                        destinations.clear()
                        destinations.add(K_2.a_2(parent.f, null))
                        if (builder.c != null) {
                            builder.c()
                        }
                        builder.b.putExtra("android-support-nav:controller:deepLinkExtras", args)
                        builder.a().f()

                        // The current activity finishes after the new task starts, so the two do
                        // not stack.
                        activity?.finish()

                        // Only the first qualifying parent is used; reaching the root without one
                        // does nothing.
                        break
                    }
                    destinationId = parent.f
                    parent = parent.b
                }
            } else if (navController.f) {

                val intent    = activity!!.intent
                val args      = intent.extras!!
                val leftover  = args.getIntArray("android-support-nav:controller:deepLinkIds")!!.toMutableList()
                val topArgs   = args.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")

                // The last id is the current screen and is dropped with its arguments. Ids [1, 2,
                // 3] leave [1, 2] with lastDestId 3.
                var lastDestId = leftover.removeLast()

                if (topArgs != null) { topArgs.removeLast() }

                // A deep link holding a single id leaves nothing to rebuild, so nothing happens.
                if (!leftover.isEmpty()) {
                    val rootDest: W_2 = navController.j()
                    val node = n_2.e(lastDestId, rootDest, null, false)

                    if (node is W_2) {
                        lastDestId = generateSequence<O_2>(node, V_2.a).last().f
                    }

                    val currentDest = navController.h()
                    // The stack is rebuilt only when the current destination matches the deep
                    // link's last id.
                    if (currentDest != null && lastDestId == currentDest.f) {
                        val builder = K_2(navController)
                        val extras = c_2.a("android-support-nav:controller:deepLinkIntent" to intent)
                        val deepLinkExtras = args.getBundle("android-support-nav:controller:deepLinkExtras")
                        if (deepLinkExtras != null) {
                            extras.putAll(deepLinkExtras)
                        }
                        builder.b.putExtra("android-support-nav:controller:deepLinkExtras", extras)

                        // After the removals, topArgs indexes line up with leftover.
                        leftover.forEachIndexed { index, destId ->
                            builder.d.add(K_2.a_2(destId, topArgs?.get(index)))
                            if (builder.c != null) {
                                builder.c()
                            }
                        }

                        builder.a().f()

                        activity.finish()
                    }
                }
            }
        } else {
            navController.p()
        }
    }
}
