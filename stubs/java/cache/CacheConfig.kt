// Stand-in for the accounts SDK's photo cache setting (cache.CacheConfig): how the profile photo
// request may use the memory cache, the disk cache and the network.
package cache

import coil.request.CachePolicy

class CacheConfig(val memoryPolicy: CachePolicy, val diskPolicy: CachePolicy, val networkPolicy: CachePolicy) {
    companion object {
        @JvmField
        val DEFAULT = CacheConfig(CachePolicy.ENABLED, CachePolicy.ENABLED, CachePolicy.ENABLED)
    }
}
