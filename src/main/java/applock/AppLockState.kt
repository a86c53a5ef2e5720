package applock

/**
 * Whether the user has unlocked the app since it was last locked. AppLockActivity sets it on a
 * successful unlock; the lock observer clears it when the app goes to the background.
 */
object AppLockState {
    @JvmField
    var isUnlocked: Boolean = false
}
