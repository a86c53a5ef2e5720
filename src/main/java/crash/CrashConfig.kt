package crash

/** The crash module's in-app configuration; it hands the core no lifecycle hooks. */
class CrashConfig
