package app.scope

import Lc.v0_2
import Lc.w0_2
import android.os.Bundle
import androidx.fragment.app.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

abstract class JobScopedActivity : s_2(), CoroutineScope {
    /**
     * Reading this before onCreate throws, since job is a lateinit first set there.
     */
    final override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main
    private lateinit var job: v0_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = w0_2.a()
    }
    /**
     * Final so subclasses cannot skip cancelling job, which cancels coroutines launched in this
     * scope.
     */
    final override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
