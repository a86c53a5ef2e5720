// Stand-in for the accounts SDK's root-check constants (app.constants.CommandCache): the system
// mount points that must not be mounted read-write.
package app.constants

object CommandCache {
    @JvmField
    val fileSystemTypes = listOf("/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc")
}
