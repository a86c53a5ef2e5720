// Stand-in for the analytics SDK ("zennonix") in-app ratings module: the thresholds the
// application sets (sessions z, days A) and whether to ask again after a dismiss (B).
package com.zoho.zennonix.rateus

object ZennonixInAppRatings {
    @JvmField
    var z = 0

    @JvmField
    var A = 0

    @JvmField
    var B = false
}
