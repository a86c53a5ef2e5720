/*
 * Runs a repeating background sync for the debug view while this lifecycle is started. start()
 * launches a coroutine on the IO dispatcher that collects a 15-second ticker flow and, on each
 * tick, launches syncWithServer on ZennonixModule.zennonixDebugManager. stop() cancels that
 * coroutine and clears its reference. Log lines are written only when the module flag is enabled.
 */
package com.zoho.zennonix.core

import analytics.db.Lifecycle
import android.util.Log
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class DebugViewSyncManager : Lifecycle {
    private var syncJob: Job? = null

    // Emits a tick every 15 seconds while the collecting coroutine is active.
    private val syncFlow = flow<Unit> {
        // The first tick arrives 15 seconds after collection begins, not immediately.
        delay(15.seconds)
        while (coroutineContext.isActive) {
            emit(Unit)
            delay(15.seconds)
        }
    }

    override fun stop() {
        if (ZennonixModule.ModuleUtils.isFlagEnabled()) {
            Log.d("Zennonix Debug", "Zennonix DebugView Sync cancelled", null)
        }
        // When no job was scheduled, this does nothing.
        syncJob?.cancel()
        syncJob = null
    }

    override fun start() {
        if (ZennonixModule.isReady) {
            // A periodic job is scheduled only when ZennonixModule is ready. Otherwise syncJob is
            // left unchanged.
            syncJob = CoroutineScope(Dispatchers.IO).launch {
                if (ZennonixModule.ModuleUtils.isFlagEnabled()) {
                    Log.d("Zennonix Debug", "Zennonix DebugView enabled", null)
                }
                syncFlow.collectLatest {
                    if (ZennonixModule.ModuleUtils.isFlagEnabled()) {
                        Log.d("Zennonix Debug", "Zennonix DebugView Sync started", null)
                    }
                    // Each sync runs in its own new scope rather than as a child of syncJob, so
                    // stop() halts future ticks but not a sync already in progress; because this
                    // launch returns at once, collectLatest never has a running block to cancel.
                    CoroutineScope(Dispatchers.IO).launch {
                        ZennonixModule.zennonixDebugManager.syncWithServer()
                    }
                }
            }
        } else {
            if (ZennonixModule.ModuleUtils.isFlagEnabled()) {
                Log.d("Zennonix Debug", "Zennonix DebugView not enabled.", null)
            }
        }
    }
}
