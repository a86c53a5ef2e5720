package crash

import zennonix.crash.ThrowableHandler

/** The crash module's parts: its uncaught-throwable reporter and its configuration. */
object CrashModuleHolder {
    val reporterLazy: Lazy<ThrowableHandler> = lazy { CrashReporter() }

    val crashConfigLazy: Lazy<CrashConfig> = lazy { CrashConfig() }
}
