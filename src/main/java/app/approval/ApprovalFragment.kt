/*
 * Shows contract workflows as an approval hierarchy. newInstance collects every user of every
 * workflow group into users. It also stores title, workflows and users as JSON in the arguments,
 * which onCreate reads back after restoration. onCreateView rebuilds the view model's
 * approverUsers map into a header-and-user list for approvalCache, and the Compose view draws
 * users through renderGroups. Back presses go through backCallback, registered on the activity
 * while the view exists, and reach the host only when it implements ButtonClickCallback.
 */
package app.approval

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.R
import coil.imageLoader
import com.google.gson.Gson
import com.zoho.contract.model.chartflowmodel.User
import com.zoho.contract.model.contractapprovalworkflowdata.Contracttypeworkflow
import compose.material.text.AvatarImage
import app.databinding.SearchBinding
import app.hilt.ButtonClickCallback
import app.contract.viewmodel.ApprovalWorkflowViewModel
import kotlin.jvm.JvmStatic

class ApprovalFragment : HiltBaseFragment() {
    private lateinit var binding: SearchBinding
    var listener: ButtonClickCallback? = null
    private val viewModel by viewModels<ApprovalWorkflowViewModel>()
    /**
     * Must hold at least one workflow before onCreateView runs, which reads workflows[0] for the
     * hint and the query.
     */
    private var workflows: List<Contracttypeworkflow> = ArrayList()
    private var title: String = ""
    /**
     * Flat user list drawn by renderGroups; filled in newInstance or, after restoration, in
     * onCreate.
     */
    private val users: ArrayList<User> = ArrayList()

    object Factory {

        @JvmStatic
        fun newInstance(name: String, param1: List<Contracttypeworkflow>): ApprovalFragment {
            val fragment = ApprovalFragment()
            fragment.workflows.toMutableList().clear()
            fragment.workflows = param1
            fragment.title = name
            // The second User argument is the group index inside its own workflow, so it restarts
            // at 0 for each workflow. For example, workflows [[A,B],[C]] and [[D]] give A 0, B 0,
            // C 1, D 0.
            for (j in 0 until param1.size) {
                for (i in 0 until fragment.workflows[j].userGroups.size) {
                    for (j2 in 0 until fragment.workflows[j].userGroups[i].users.size) {
                        fragment.users.add(
                            User(
                                fragment.workflows[j].userGroups[i].users[j2].displayName,
                                i,
                                "${fragment.workflows[j].userGroups[i].users[j2].zuid}"
                            )
                        )
                    }
                }
            }
            // The system recreates the fragment without the fields set here; onCreate reads them
            // back from the arguments.
            fragment.arguments = Bundle().apply {
                putString("WORKFLOW_TITLE", name)
                putString("WORKFLOW_DATA", Gson().toJson(param1))
                putString("WORKFLOW_USERS", Gson().toJson(fragment.users))
            }
            return fragment

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Only a restored fragment reads the arguments, because newInstance already set these
        // fields directly on first creation. Reading them again would add every user to users a
        // second time.
        if (savedInstanceState != null && args != null) {
            title = args.getString("WORKFLOW_TITLE").orEmpty()
            workflows = Gson().fromJson(args.getString("WORKFLOW_DATA"), Array<Contracttypeworkflow>::class.java).toList()
            users.addAll(Gson().fromJson(args.getString("WORKFLOW_USERS"), Array<User>::class.java))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // listener stays null unless the host implements ButtonClickCallback, and back presses
        // then do nothing.
        if (context is ButtonClickCallback) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_approval_view_hierarchy, container, false)
        binding.clearButton.setOnClickListener(ActionClickListener(this))
        // The footer and title show only when the title equals the workflow_initiation string; any
        // other title hides both.
        binding.footerView.visibility =
            if (title == getString(R.string.workflow_initiation)) View.VISIBLE else View.GONE
        binding.titleView.visibility =
            if (title == getString(R.string.workflow_initiation)) View.VISIBLE else View.GONE
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The hint and query come from the first workflow only, so an empty workflows list throws
        // here. Type 1 picks the review-group hint and any other type picks the approval-group
        // hint.
        binding.hint =
            if (workflows[0].type == 1) getString(R.string.enter_review_group_nick_name) else getString(
                R.string.enter_approval_group_nick_name
            )
        binding.query = workflows[0].name
        binding.composeView.setContent {
            renderGroups()
        }
        val userMap = viewModel.approverUsers
        // Type 1 workflows key each user by the index of their group within that workflow, so
        // same-index groups from several type 1 workflows merge under one key. Users of every
        // other type go under key -1.
        for (workflow in workflows) {
            if (workflow.type == 1) {
                var i = 0
                for (userGroup in workflow.userGroups) {
                    for (user in userGroup.users) {
                        val tempUser =
                            com.zoho.contract.model.contractapprovalworkflowdata.User(
                                user.displayName,
                                user.emailId,
                                user.id,
                                user.zuid
                            )
                        if (userMap.containsKey(i)) {
                            userMap[i]?.add(tempUser)
                        } else {
                            userMap[i] =
                                mutableListOf(tempUser)
                        }
                    }
                    i += 1
                }
            } else {
                for (userGroup in workflow.userGroups) {
                    for (user in userGroup.users) {
                        val tempUser =
                            com.zoho.contract.model.contractapprovalworkflowdata.User(
                                user.displayName,
                                user.emailId,
                                user.id,
                                user.zuid
                            )
                        if (userMap.containsKey(-1)) {
                            userMap[-1]?.add(tempUser)
                        } else {
                            userMap[-1] =
                                mutableListOf(tempUser)
                        }
                    }
                }
            }
        }
        // Flattens the map into a header for each key followed by that key's users, in the map's
        // key order. For example, key 0 with A, B and key 1 with C gives Header(0), A, B,
        // Header(1), C.
        val items = ArrayList<Any>()
        items.clear()
        for (i in userMap.keys) {
            items.add(ApprovalHierarchyView.HeaderView(i))
            for (user in userMap[i]!!) {
                items.add(ApprovalHierarchyView.ContentView(user))
            }

        }
        // The old cache items are cleared and replaced, and the workflow type is set, before
        // refresh is called.
        viewModel.approvalCache.items.clear()
        viewModel.approvalCache.items = items
        viewModel.approvalCache.workflowType = "Approval"
        viewModel.approvalCache.refresh()
        // Clearing the view model's map once the items are built keeps a later onCreateView from
        // adding the same users to it again.
        userMap.clear()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback was registered with the activity as lifecycle owner, so it would outlive
        // this view and keep catching back presses unless it is removed here.
        backCallback.remove()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backCallback)
    }
    /**
     * Enabled from construction, so while it is registered it replaces the default back handling
     * and forwards to listener, if one is set.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            listener?.onActionClicked()
        }
    }
    
    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun renderUserCard(
        user: User,
        isFirstItem: Boolean,
        isLastItem: Boolean
    ) {
        val sizeModifier =
            Modifier
                .width(100.dp)
                .height(110.dp)
        // Keyed on both flags, so the drawer is rebuilt only when the card's first/last position
        // changes.
        val connector = remember(isFirstItem, isLastItem) { ConnectorLineDrawer(isFirstItem, isLastItem) }
        val modifier = sizeModifier.drawBehind(connector)

        Box(modifier = modifier) {
            AvatarImage(
                LocalContext.current.imageLoader,
                user.zuid?.let { viewModel.apiConfiguration.getFileDownloadUrl(it) }.orEmpty(),
                user.name,
                null,
                Modifier.size(62.dp).clip(CircleShape)
            )
        }
    }

    @Composable
    fun renderGroups() {

        // Create Columns by grouping users in Each Level
        val groupColumns = users
            .groupBy { it.level } // Group users by their level (column/level)
            .toSortedMap() // Ensure proper ordering of groups

        val configuration = LocalConfiguration.current
        val columnWidth = 80.dp

        // The measure policy is kept across recompositions, while groupColumns is recomputed from
        // users on each one, with levels in ascending order.
        Layout(
            contents = listOf(
                { UserTimelineContent(groupColumns, configuration) },
                ChartFlowComposables.nextButtonContent,
                ChartFlowComposables.backButtonContent,
                { StepConnectorList(groupColumns, columnWidth) },
                { longSteps(groupColumns) }
            ),
            modifier = Modifier,
            measurePolicy = remember { SpacedColumnPolicy(columnWidth) }
        )
    }


}
