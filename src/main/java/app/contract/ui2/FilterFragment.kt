package app.contract.ui2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.contract.viewmodel.ContractActivityViewModel
import app.databinding.RecyclerListBinding
import app.filter.FilterItem
import com.zoho.contract.model.filteractivityuser.Activityuser

class FilterFragment : SignersHiltBase() {

    lateinit var binding: RecyclerListBinding
    var selectedPosition: Int? = null
    lateinit var startForResult: ActivityResultLauncher<Intent>
    var loaded: Boolean = false
    val viewModel: ContractActivityViewModel by viewModels()
    /**
     * Filled by the activityUsers observer and passed to the filter screen when it is opened.
     */
    val activityUsers = ArrayList<FilterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to the fragment's lifecycle rather than the view's, so it stays registered when the
        // view is recreated.
        setFragmentResultListener("RefreshActivityPage", ArgumentsLoader3(this))

        // registerForActivityResult must run before the fragment is started, which is why it is
        // done in onCreate.
        startForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityFilterResultCallback(this)
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            2131558602,
            container,
            false,
            null
        )
        // Without a lifecycle owner the binding would not follow LiveData changes in viewModel.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // Observers use viewLifecycleOwner, so they are removed with the view and not added twice
        // when the view is recreated.
        viewModel.errorMessage.observe(viewLifecycleOwner) { Toast.makeText(requireContext().applicationContext, it, Toast.LENGTH_LONG).show() }
        viewModel.showRetry.observe(viewLifecycleOwner, Observer<Boolean>(ObligationCallback(this,0)))
        viewModel.activityUsers.observe(viewLifecycleOwner, Observer<List<Activityuser>>(ResultDispatcher(this,0)))
        viewModel.showProgress.observe(viewLifecycleOwner, Observer<Boolean>(FilterResultDispatcher(this,0)))
        binding.emptyState.rootLayout.setOnClickListener(ClickDispatcher(this,0))

        binding.refreshLayout.setOnRefreshListener(RefreshResultObserver(this))
        return binding.root


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
