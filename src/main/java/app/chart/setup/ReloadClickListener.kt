/*
 * Each click launches fragment.reload(holder) in the fragment's lifecycleScope, so the suspending
 * reload is cancelled when that lifecycle is destroyed.
 */
package app.chart.setup

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Click listener for the reload button.
 */
class ReloadClickListener(
    private val holder: Ref.ObjectRef<*>,
    private val fragment: ContractsFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.lifecycleScope.launch {
            fragment.reload(holder)
        }
    }
}
