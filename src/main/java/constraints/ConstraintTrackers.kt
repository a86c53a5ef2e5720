/*
 * Creates one tracker each for battery charging, battery not low, network state and storage not
 * low, all sharing one task executor.
 */
package constraints

import android.content.Context
import network.NetworkState
import taskexecutor.TaskExecutor

class ConstraintTrackers(val context: Context, taskExecutor: TaskExecutor) {
    /**
     * Every tracker gets the application context, so none of them holds on to an activity passed
     * in as context.
     */
    val batteryChargingTracker: ConstraintTracker<Boolean> = BatteryChargingTracker(context.applicationContext, taskExecutor)
    val batteryNotLowTracker = BatteryNotLowTracker(context.applicationContext,taskExecutor)
    val networkStateTracker: ConstraintTracker<NetworkState> = NetworkStateTracker(context.applicationContext,taskExecutor)
    val storageNotLowTracker: ConstraintTracker<Boolean> = StorageNotLowTracker(context.applicationContext,taskExecutor)
}
