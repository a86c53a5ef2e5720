// Stand-in for the analytics SDK ("zennonix") module loader: finds an SDK module class by name and
// registers it with the core; modules absent from the app are skipped.
package loader

import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.d_2

object ModuleLoader {

    fun load(className: String) {
        val type = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            return
        }
        // Modules are Kotlin objects (INSTANCE) or classes with a no-argument constructor.
        val module = runCatching { type.getField("INSTANCE").get(null) }.getOrNull()
            ?: runCatching { type.getDeclaredConstructor().apply { isAccessible = true }.newInstance() }.getOrNull()
        if (module is ZennonixModule) {
            d_2.g_4.add(module)
        }
    }
}
