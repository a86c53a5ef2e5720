/*
 * Lets the user pick delegate users from a list supplied by the caller and returns the choice as
 * an activity result. onCreate reads the candidate list from the intent and builds a chip filter
 * fragment of type "owned" with an empty starting selection. It then shows that fragment in the
 * frame layout. The fragment calls back either onItemsSelected, which sets RESULT_OK with the
 * chosen items, or hideFilterFragment, which closes without setting a result.
 */
package com.zoho.contract.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import com.zoho.contract.R
import app.databinding.FrameConstraintBaseBinding
import app.filter.AssignedToSelectionListener
import app.filter.ChipFilterFragment
import app.filter.FilterItem
import app.contract.detail2.RevisionInjectBase
import app.contract.viewmodel.ApprovalViewModel

class DelegateUserListActivity : RevisionInjectBase(), AssignedToSelectionListener {

    var ownedFragment: ChipFilterFragment? = null
    lateinit var dataBinding: FrameConstraintBaseBinding
    val viewModel: ApprovalViewModel by viewModels()

    var delegateUserList: ArrayList<FilterItem> = ArrayList()
    var selectedDelegateUsers : ArrayList<FilterItem>  = ArrayList()

    /**
     * Only the "owned" type is handled; for any other type the activity stays open. An empty
     * selection leaves the extra out, so the caller gets RESULT_OK without
     * SELECTEDDELEGATEUSERLIST and must read its absence as no choice.
     */
    override fun onItemsSelected(type: String?, data: List<FilterItem>) {
        if (type == "owned") {
            selectedDelegateUsers = data as ArrayList<FilterItem>
            val intent = Intent()
            if (selectedDelegateUsers.isNotEmpty()) {
                intent.putExtra("SELECTEDDELEGATEUSERLIST", selectedDelegateUsers)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // status bar color
        window.statusBarColor = resources.getColor(R.color.RGB244_244_244)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.frame_constraint_base)

        // The caller must pass DELEGATEUSERLIST; the non-null assertion throws if it is absent.
        delegateUserList = intent.getParcelableArrayListExtra<FilterItem> ("DELEGATEUSERLIST")!!

        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        ownedFragment = ChipFilterFragment.newInstance(
            "owned",
            true,
            delegateUserList,
            selectedDelegateUsers,
            getString(R.string.delegate_to),
            viewModel.imageLoader
        )
        // The frame is made visible, clickable and focusable so it takes touches over the views
        // beneath it; hideFilterFragment reverses each of these flags.
        dataBinding.frameLayout.let {

            it.visibility = View.VISIBLE
            it.isClickable = true
            it.isFocusable = true
            it.isFocusableInTouchMode = true
        }

        ownedFragment?.let { it1 ->
            transaction.replace(R.id.frameLayout, it1,null)
            transaction.disallowAddToBackStack()
            transaction.commit()
        }
    }

    /**
     * No setResult call is made here, so the caller receives the default RESULT_CANCELED; finish
     * runs even when the frame holds no fragment.
     */
    override fun hideFilterFragment() {
        if (supportFragmentManager.findFragmentById(R.id.frameLayout) != null) {
            ownedFragment?.let {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(it)
                transaction.commit()
                dataBinding.frameLayout.visibility = View.GONE
                dataBinding.frameLayout.isClickable = false
                dataBinding.frameLayout.isFocusable = false
                dataBinding.frameLayout.isFocusableInTouchMode = false
                ownedFragment = null
            }
        }
        finish()
    }
}
