/*
 * Lets the user pick users for an approval, Negotiation or Signature action on a contract. The
 * caller sets actionType, users and contractId before the view is created. onCreateView sets the
 * title and button texts from actionType. onViewCreated builds UserListAdapter from users, makes
 * emptyText the send trigger through SendActionClickListener, and takes over back presses. Both
 * the send action and back press report to the host through listener.onComplete.
 */
package app.contract.ui2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.contract.ui4.UserListAdapter
import app.contract.viewmodel.ContractViewModel2
import app.databinding.ObligationRecyclerBinding
import android.content.ContextWrapper
import com.zoho.contract.model.UserDetails

class UserSelectionFragment : HiltSupportFragmentBase() {
     /**
      * Set in onAttach only when the host context implements ActionCallback; otherwise it stays
      * null and every onComplete call is skipped.
      */
     var listener: ActionCallback? = null

     var actionType: String? = null

     /**
      * Overwritten in onViewCreated from the activity intent extra "CONTRACT API NAME", so any
      * earlier value is replaced, with null if the extra is absent.
      */
     var contractApiName: String? = null

     var contractId: String? = null

    lateinit var binding: ObligationRecyclerBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActionCallback) {
            listener = context as ActionCallback
        }
    }

    /**
     * Stays null when users or context is missing, and SendActionClickListener reads the selected
     * names from it.
     */
    var userAdapter: UserListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
     binding = DataBindingUtil.inflate(
            inflater,
            2131558645,
            container,
            false,
           null
        )

        // A null or unknown actionType matches no branch and keeps the layout's own texts.
        if (actionType.equals("approval", true)) {
            binding.titleView.setText(getString(2131951776))
        } else if (actionType.equals("Negotiation", true)) {
            binding.titleView.setText(getString(2131952839))
            binding.actionView.setText(getString(2131952833))
        }else if(actionType.equals("Signature", true)) {
            binding.recyclerView.setClickable(false)
            binding.titleView.setText(getString(2131953289))
            binding.actionView.setText(getString(2131953255))
        }
        return binding.root

    }

     var users: ArrayList<UserDetails>? = null

     /**
      * Replaced on each send click with the adapter's names.
      */
     var selectedUserIds = ArrayList<String>()

    /**
     * Scoped to the host activity, so this fragment and the activity's other fragments share one
     * instance.
     */
    val viewModel: ContractViewModel2 by activityViewModels()

    /**
     * Enabled from creation; while registered it replaces the default back behavior with
     * onComplete.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            listener?.onComplete()

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is registered with the activity as lifecycle owner, so it would outlive
        // this view; removing it here pairs with the add in onViewCreated.
        backPressCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener(ClickRouter(this,0))
        contractApiName = activity?.intent?.getStringExtra("CONTRACT API NAME")
        binding.emptyText.setOnClickListener(SendActionClickListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Local copies let the null checks smart-cast these mutable properties.
        val safeUsers = users
        val ctx = context
        userAdapter = if (safeUsers == null || ctx == null) null else UserListAdapter (
            safeUsers,
            ctx as ContextWrapper,
            viewModel.imageLoader,
            actionType
        )
        binding.recyclerView.adapter = userAdapter
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backPressCallback)
    }

}
