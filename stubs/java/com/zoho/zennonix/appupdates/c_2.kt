// Stand-in for the analytics SDK ("zennonix") in-app update facade c_2. Only the member the
// guarded screens call: it takes the result of an update flow the screen started, for the update
// module to read.
package com.zoho.zennonix.appupdates

object c_2 {

    /** Request code and result code of the last update flow, or null before any. */
    @Volatile
    var lastUpdateResult: Pair<Int, Int>? = null
        private set

    @JvmStatic
    fun d(requestCode: Int, resultCode: Int) {
        lastUpdateResult = requestCode to resultCode
    }
}
