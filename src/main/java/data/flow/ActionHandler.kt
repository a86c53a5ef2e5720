package data.flow

import W0.C_2
import W0.z_2

/**
 * Action 0 expects a C_2 argument and a String in repositoryPkt.
 */
class ActionHandler(val repositoryPkt: Any?, val action: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (action){
            0 -> {
                val prefd = p1 as C_2
                z_2.f(prefd, repositoryPkt as String)
                z_2.j(prefd,5)
            }

        }
    }
}
