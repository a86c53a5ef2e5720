package contractbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.contract.viewmodel.ContractViewModel2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.zoho.contract.R

/**
 * Binding of activity_contract_detail: the contract detail hub's header, tabs, pages, bottom
 * action buttons, loading and empty states. Views are looked up once by id when bound.
 */
class ActivityContractDetailBinding(root: View) : ViewDataBinding(null, root, 0) {

    /** An included layout reached through its root. */
    class IncludedViews(val root: View)

    /** The views of the included empty-state card (error_template). */
    class EmptyStateViews(root: View) {
        val root: View = root
        val titleView: TextView = root.requireViewById(R.id.empty_state_title)
        val subtitleView: TextView = root.requireViewById(R.id.empty_state_subtitle)
        val actionButton: MaterialButton = root.requireViewById(R.id.empty_state_action)
    }

    val detailLayout: CoordinatorLayout = root.requireViewById(R.id.detail_layout)
    val toolbar: Toolbar = root.requireViewById(R.id.detail_toolbar)
    val tabLayout: TabLayout = root.requireViewById(R.id.detail_tab_layout)
    val pager: ViewPager2 = root.requireViewById(R.id.detail_pager)
    val progressBar: ProgressBar = root.requireViewById(R.id.detail_progress_bar)
    val contentGroup: Group = root.requireViewById(R.id.detail_content_group)
    val messageView: TextView = root.requireViewById(R.id.detail_message_view)
    val loadingLayout: View = root.requireViewById(R.id.detail_loading_layout)
    val frameLayout: FrameLayout = root.requireViewById(R.id.frameLayout)
    val bottomSheetContainer: FrameLayout = root.requireViewById(R.id.bottom_sheet_container)
    val fragmentContainer: FrameLayout = root.requireViewById(R.id.fragment_container)
    val ownerActionsLayout: LinearLayout = root.requireViewById(R.id.owner_actions_layout)
    val primaryButton: MaterialButton = root.requireViewById(R.id.detail_primary_button)
    val secondaryButton: MaterialButton = root.requireViewById(R.id.detail_secondary_button)
    val tertiaryButton: MaterialButton = root.requireViewById(R.id.detail_tertiary_button)
    val contractDetailActionBtn: MaterialButton = root.requireViewById(R.id.contract_detail_action_btn)
    val editSignersButton: MaterialButton = root.requireViewById(R.id.edit_signers_button)
    /** The loading sheet shown at the bottom while an action runs. */
    val bottomSheet: IncludedViews = IncludedViews(root.requireViewById(R.id.detail_bottom_sheet))
    val emptyStateView: EmptyStateViews = EmptyStateViews(root.requireViewById(R.id.detail_empty_state))

    /** The detail hub's view model; the buttons and loaders are driven by the activity's observers. */
    var viewModel: ContractViewModel2? = null

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (value is ContractViewModel2) {
            viewModel = value
            return true
        }
        return false
    }

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityContractDetailBinding =
            ActivityContractDetailBinding(inflater.inflate(R.layout.activity_contract_detail, null, false))
    }
}
