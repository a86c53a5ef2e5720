/*
 * On click, starts a coroutine in the owner fragment's lifecycle scope that runs
 * toggleSessionChecked with the shared user reference.
 */
package app.chart.setup

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class LoadUserClickListener(
    private val userRef: Ref.ObjectRef<Any?>,
    private val owner: ContractsFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.lifecycleScope.launch {
            owner.toggleSessionChecked(userRef, owner)
        }
    }
}
