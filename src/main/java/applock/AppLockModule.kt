package applock

import app.lock.AppLockStore

/**
 * What the guarded screens ask about app lock: config is the stored lock setting.
 */
class AppLockModule(val config: AppLockStore)
