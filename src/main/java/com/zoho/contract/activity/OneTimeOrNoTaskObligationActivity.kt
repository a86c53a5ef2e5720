/*
 * Shows an obligation's detail page in a toolbar layout with pull-to-refresh, driven by
 * ObligationViewModel. onCreate reads the obligation and contract identifiers from the intent. It
 * registers listeners for the tab and spinner results that child fragments post through the
 * fragment manager, then starts the page load. The view model's loading flag and obligation data
 * are handled by observer callbacks, and each callback object is handed this activity.
 */
package com.zoho.contract.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.zoho.contract.R
import app.databinding.ToolbarBaseBinding
import kotlinx.coroutines.launch
import app.resources.AppResources
import app.contract.detail2.ContractRetryRefreshListener
import ui.ObligationBaseActivity
import app.contract.detail2.ObligationResponseCallback
import app.contract.detail2.ObligationTabResultListener
import app.contract.detail2.OneTimeBackClickListener
import app.contract.detail2.OneTimeVisibilityCallback
import app.contract.detail2.SpinnerResultListener
import app.ui3.StatusBarKt.setStatusBarColor2
import app.contract.viewmodel.ObligationViewModel

class OneTimeOrNoTaskObligationActivity : ObligationBaseActivity() {
    companion object {

        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ToolbarBaseBinding
    /**
     * Tab and spinner positions both start at 0.
     */
    var selectedTab: Int = 0
    var selectedSpinnerItem: Int = 0
    val viewModel: ObligationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_one_time_or_no_task_obligation)
        setStatusBarColor2(this, AppResources.getColor(R.color.RGB244_244_244))

        val obligationName = intent.getStringExtra("obligation api name key")
        val ownerId = intent.getStringExtra("obligation owner id")
        val contractId = intent.getStringExtra("obligation contract name")
        val currentUserId = intent.getStringExtra("obligation current id")
        // Falls back to -1 when the caller omits the flag, and the response callback receives that
        // value unchanged.
        val isContractActive =
            intent.getIntExtra("Contract is active state", -1)
        // Bound to this activity's lifecycle, so results under these keys are delivered only while
        // it is at least started.
        supportFragmentManager.setFragmentResultListener(
            "CLICKED TAB",
            this,
            ObligationTabResultListener(this)
        )
        supportFragmentManager.setFragmentResultListener(
            "CLICKED SPINNER DATA",
            this,
            SpinnerResultListener(this)
        )
        // The load runs in the view model's scope, so it is cancelled only when the view model is
        // cleared, not when the activity is recreated.
        viewModel.viewModelScope.launch {
            viewModel.loadPage(contractId, obligationName)
        }

        // A swipe refresh reuses the same contract id and obligation name as the first load.
        binding.refreshLayout.setOnRefreshListener(
            ContractRetryRefreshListener(
                this,
                contractId,
                obligationName
            )
        )

        viewModel.isLoading.observe(
            this,
            Observer(OneTimeVisibilityCallback(this))
        )

        // The ids and active flag are captured once here, so every later data emission is handled
        // with the launch values.
        viewModel.obligationDataLiveData.observe(
            this,
            Observer(
                ObligationResponseCallback(
                    this,
                    ownerId,
                    contractId,
                    currentUserId,
                    isContractActive
                )
            )
        )

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }
        binding.button.setOnClickListener(OneTimeBackClickListener(this))
    }
}
