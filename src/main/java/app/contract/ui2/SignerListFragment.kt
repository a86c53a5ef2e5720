/*
 * Shows a contract's signing order. When the view is created, the signers' interparty and
 * third-party signers are regrouped by order number into header and content items and handed to
 * the view model's renewalCache. A Compose UserList, built from the users field grouped by level,
 * is then hosted in the bound layout. System back presses go to listener through a callback that
 * is registered in onViewCreated and removed in onDestroyView.
 */
package app.contract.ui2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.R
import app.approval.ApprovalHierarchyView
import app.contract.viewmodel.ApprovalWorkflowViewModel
import app.databinding.ComposeListBinding
import app.hilt.ButtonClickCallback
import com.zoho.contract.model.chartflowmodel.User
import com.zoho.contract.model.signatureuserlistdata.InterpartySigner
import com.zoho.contract.model.signatureuserlistdata.Signer
import com.zoho.contract.model.signatureuserlistdata.ThirdpartySigner
import compose.material.text.AvatarImage

class SignerListFragment : HiltSupportFragmentBaseB() {
    /**
     * Set in onAttach only when the host context implements ButtonClickCallback; otherwise it
     * stays null.
     */
    @JvmField var listener: ButtonClickCallback? = null
    private lateinit var binding: ComposeListBinding
    val users = ArrayList<User>()

    var signers: List<Signer> = ArrayList()

    val viewModel: ApprovalWorkflowViewModel by viewModels()

    /**
     * Created enabled, so it consumes every back press while registered; with a null listener the
     * press does nothing.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            listener?.onActionClicked()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ButtonClickCallback) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.compose_list, container, false)
        binding.backButton.setOnClickListener(ClickToActionListener(this))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listModel = viewModel
        // This local map shadows the users field. Signers are added to the map that reviewerUsers
        // returns, keyed by signing order.
        var users: HashMap<Int, MutableList<com.zoho.contract.model.contractapprovalworkflowdata.User>> =
            viewModel.reviewerUsers

        viewModel.run {
            var n = 0
            while (n < signers.size) {
                // Each interparty signer becomes a workflow User. It is appended to its order's
                // list, or it starts a new list for an unseen order. The cast throws
                // ClassCastException for any other element type.
                for (i in 0 until signers[n].interpartySigners.size) {
                    val it =
                        signers[n].interpartySigners[i] as InterpartySigner
                    if (it.order in users) {
                        users.get(it.order)?.add(
                            com.zoho.contract.model.contractapprovalworkflowdata.User(
                                it.displayName,
                                it.emailId,
                                it.id,
                                it.zuid
                            )
                        )
                    } else
                        users[it.order] = mutableListOf(
                            (com.zoho.contract.model.contractapprovalworkflowdata.User(
                                it.displayName,
                                it.emailId,
                                it.id,
                                it.zuid
                            ))
                        )
                }
                // Third-party signers are grouped the same way but get 0L in place of a zuid.
                for (i in 0 until signers[n].thirdpartySigners.size) {
                    val it =
                        signers[n].thirdpartySigners[i] as ThirdpartySigner
                    if (it.order in users) {
                        users.get(it.order)?.add(
                            com.zoho.contract.model.contractapprovalworkflowdata.User(
                                it.displayName,
                                it.emailId,
                                it.id,
                                0L
                            )
                        )
                    } else
                        users[it.order] = mutableListOf(
                            (com.zoho.contract.model.contractapprovalworkflowdata.User(
                                it.displayName,
                                it.emailId,
                                it.id,
                                0L
                            ))
                        )
                }

                n++
            }
            val items: MutableList<Any> = mutableListOf()
            items.clear()
            // An empty map also takes this branch and yields a lone HeaderView(-1). Example:
            // orders {1:[A,B]} give [Header(-1), A, B], while {1:[A], 2:[B,C]} give [Header(1), A,
            // Header(2), B, C], with keys in the HashMap's own iteration order.
            if (users.size <= 1) { // Only one signing order: a single header for all users
                items.add(ApprovalHierarchyView.HeaderView(-1))
                for (key in users.keys) {
                    users[key]!!.forEach {
                        items.add(ApprovalHierarchyView.ContentView(it))
                    }
                }
            } else {
                for (key in users.keys) {
                    items.add(ApprovalHierarchyView.HeaderView(key))
                    users[key]!!.forEach {
                        items.add(ApprovalHierarchyView.ContentView(it))
                    }
                }
            }
            // The previous items list is emptied before the new one replaces it; then the cache is
            // marked as a sign workflow and refreshed.
            renewalCache.apply {
                this.items.clear()
                this.items = items
                workflowType = "sign"
                refresh()
            }
            // If reviewerUsers returns this same map again, clearing it here keeps the next view
            // creation from stacking signers onto these entries.
            users.clear()
        }
        binding.composeView.setContent {
            UserList()
        }
        return binding.root
    }

    @Composable
    fun UserList() {
        // Groups the users field, not the order map above, by level; toSortedMap puts the groups
        // in ascending level order.
        val groupedUsers = users.groupBy { it.level }.toSortedMap()
        val configuration = LocalConfiguration.current
        val levelSpacing = 80.dp

        // Five composables are passed as separate slots, and RowMeasurePolicy, remembered once
        // with the 80dp spacing, measures them. UserGroupsContent gets that spacing as the raw
        // number 80f.
        Layout(
            contents = listOf<@Composable () -> Unit>(
                { UserGroupsColumn(groupedUsers, configuration, this) },
                { SignerFlowStart() },
                { SignerFlowEnd() },
                { UserGroupsContent(groupedUsers, levelSpacing.value) },
                { DashedDividerList(groupedUsers, this)() }
            ),
            measurePolicy = remember { RowMeasurePolicy(levelSpacing) }
        )
    }

    @Composable
    fun UserContent(user: User, leftPadding: Boolean, signed: Boolean) {
        Box(
            modifier = Modifier.width(100.dp)
                .height(110.dp)
                .drawBehind(
                    remember(leftPadding, signed) { BorderDrawBehind(leftPadding, signed) }
                )
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            val imageLoader = coil.Coil.imageLoader(LocalContext.current)
            AvatarImage(
                imageLoader = imageLoader,
                url = user.zuid?.let { viewModel.apiConfiguration.avatarUrl(it) }.orEmpty(),
                name = user.name,
                modifier = Modifier
                    .size(62.dp)
                    .clip(CircleShape)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback was added with the activity as lifecycle owner, so it is removed here;
        // otherwise it would keep intercepting back presses after this view is gone.
        backCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backCallback)
    }

    /** One signer of a group: its avatar with the connector to its neighbours in the row. */
    @Composable
    fun UserRow(user: User, isFirst: Boolean, isLast: Boolean) {
        // isFirst and isLast become BorderDrawBehind's showTop and showBottom. The first signer
        // gets connectors from the centre to the right and the last from the centre to the left.
        // Middle signers get the full width, and a sole signer gets none.
        UserContent(user, isFirst, isLast)
    }

    /** The marker where the signing flow starts, above the first group. */
    @Composable
    fun SignerFlowStart() {
        Box(Modifier.size(16.dp).clip(CircleShape).background(Color(4288258278L)))
    }

    /** The marker where the signing flow ends, below the last group. */
    @Composable
    fun SignerFlowEnd() {
        // Identical to the start marker; only its slot in the Layout differs.
        Box(Modifier.size(16.dp).clip(CircleShape).background(Color(4288258278L)))
    }
}
