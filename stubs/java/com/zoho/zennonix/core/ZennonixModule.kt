// Stand-in for the analytics SDK ("zennonix") core: the base class of the SDK's feature modules
// (analytics, crash, feedback, app updates, logger...). Only the members the app calls.
package com.zoho.zennonix.core

abstract class ZennonixModule {

    /** True once the core has started this module. */
    @Volatile
    var isStarted = false
        private set

    /** Starts the module; called by the application once the core is set up. */
    open fun A() {
        isStarted = true
    }
}
