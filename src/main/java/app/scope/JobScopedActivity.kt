/*
 * Gives Fragment subclasses a main-dispatcher coroutine scope tied to the lifecycle: onCreate
 * creates a SupervisorJob, so one failing child leaves its siblings running, and onDestroy cancels
 * it, stopping all launched coroutines.
 */
package app.scope

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

abstract class JobScopedActivity : Fragment(), CoroutineScope {
    /**
     * Reading this before onCreate throws, because the lateinit job isn't set yet.
     */
    final override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main
    private lateinit var job: Job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = SupervisorJob()
    }
    final override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
