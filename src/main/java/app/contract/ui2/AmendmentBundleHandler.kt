/*
 * Starts converting amendment details when a (key, Bundle) result arrives: a non-empty Bundle and
 * the ContactTypeFragment's ApprovalFragmentViewmodelRefactored are passed into a
 * convertAmendmentDetails work object, which is then handed to g_2.c.
 */
package app.contract.ui2

import Lc.g_2
import android.os.Bundle
import androidx.lifecycle.m0_2
import com.zoho.contract.viewmodel.ApprovalFragmentViewmodelRefactored
import com.zoho.contract.viewmodel.`ApprovalFragmentViewmodelRefactored$convertAmendmentDetails$1$1`

class AmendmentBundleHandler(private val fragment: ContactTypeFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, amendmentData: Bundle) {
        // An empty Bundle is ignored, so no work is started.
        if (amendmentData.size() > 0) {
            val viewModel = fragment.viewModelLazy.value as ApprovalFragmentViewmodelRefactored
            try {
                val scope = m0_2.a(viewModel)
                val work = `ApprovalFragmentViewmodelRefactored$convertAmendmentDetails$1$1`(amendmentData, viewModel, null)
                g_2.c(scope, null, null, work, 3)
            } catch (e: Exception) {
            }
        }
    }
}
