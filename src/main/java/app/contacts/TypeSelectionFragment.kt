/*
 * Shows a bottom sheet for picking a request type, configured from argument keys read in onCreate.
 * onViewCreated wires the adapter, the add button, the search listener, the reset button and a
 * database observer. It observes the type table, maps rows to domain types and hands each emission
 * to FolderListUpdater. SearchQueryListener calls showTypes and showEmptyState while filtering.
 * selectType reports the choice to onTypeSelected and then closes the sheet.
 */
package app.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType
import com.zoho.sign.sdk.network.gson
import app.binding2.TypeListBinding
import app.contacts.sync.TypeViewModel
import app.creator.observers.ShowNewTypeDialog
import app.creator.observers.TypeSelectedHandler
import app.dialog3.BaseBottomSheetFragment
import app.ui.adapters.TypeListAdapter
import app.database.toDomainRequestTypes

/**
 * A [BaseBottomSheetFragment] for browsing and selecting a domain request type.
 *
 * Displays the type list with search and empty-state handling, and notifies
 * the consumer via [TypeSelectedHandler] when the user selects a type.
 */
class TypeSelectionFragment : BaseBottomSheetFragment() {


    /**
     * Stays null until onCreateView, so other members reach views through safe calls.
     */
    var binding: TypeListBinding? = null
    var selectedType: DomainRequestType? = null

    /**
     * Stays "-1" when the argument is missing and is handed to the adapter.
     */
    private var selectedTypeId: String = "-1"
    /**
     * A value of -1 hides the reset button, and Bundle.getInt yields 0 when the key is absent,
     * which leaves the button visible.
     */
    var selectedPosition: Int = 0
    private var addNewType: Boolean = false

    var onTypeSelected: TypeSelectedHandler? = null
    var dismissCallback: ShowNewTypeDialog? = null

    var typeAdapter: TypeListAdapter? = null

    /**
     * Created on first access and scoped to this fragment.
     */
    val viewModel: TypeViewModel by lazy { ViewModelProvider(this)[TypeViewModel::class] }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was started without a bundle.
        val args = requireArguments()
        selectedTypeId = args.getString("extra_selected_type_id").getOrDefault("-1")
        selectedPosition = args.getInt("extra_selected_position_item")
        addNewType = args.getBoolean("add_new_type")
        // A missing default_type string makes Gson return null here.
        selectedType = gson.fromJson(args.getString("default_type"),
            DomainRequestType::class.java)


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TypeListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter receives this fragment as its listener and the preselected type id.
        typeAdapter = TypeListAdapter(TypeListAdapter.typeDiffCallback).apply {
            this.listener = this@TypeSelectionFragment
            this.selectedTypeId = this@TypeSelectionFragment.selectedTypeId
        }

        binding?.typeRecyclerView?.adapter = typeAdapter



        binding?.typeAddNewBtn?.apply {
            visibility = if (addNewType) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener(DismissClickListener2(this@TypeSelectionFragment))
        }

        binding?.typeSearchView?.setOnQueryTextListener(SearchQueryListener(this@TypeSelectionFragment))

        // Observation is tied to the fragment's own lifecycle, and each database change is mapped
        // to domain types before it reaches FolderListUpdater.
        viewModel.repository.database.typeDao().observeTypes().map { it.toDomainRequestTypes() }
            .observe(this, FolderListUpdater(this@TypeSelectionFragment))

        binding?.typeResetBtn?.apply {
            if (selectedPosition == -1)
            {
                visibility = View.INVISIBLE
            }
            else{
                visibility = View.VISIBLE
            }
        }
        binding?.typeResetBtn?.setOnClickListener(TypeResetClickListener(this@TypeSelectionFragment))


    }

    fun showTypes(list: ArrayList<DomainRequestType>, isSearch: Boolean)
    {
        val listSize = list.size
        // The search box is only offered for lists longer than 10 entries
        if(!isSearch)
            {
                binding?.typeSearchView?.visibility = if (listSize > 10) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        // An empty list changes no visibility, so it is only the non-empty case that undoes a
        // previous showEmptyState.
        if (list.isNotEmpty()) {
            binding?.let {
                it.typeRecyclerView.visibility = View.VISIBLE
                it.typeEmptyImg.visibility = View.GONE
                it.typeEmptyMessage.visibility = View.GONE
            }
        }
        // The callback runs after the diff is applied, so the new list is shown from its first
        // row.
        typeAdapter?.submitList(list){
            binding?.typeRecyclerView?.scrollToPosition(0)
        }
    }



    /**
     * Also hides the progress bar, which showTypes never touches.
     */
    internal fun showEmptyState(){
        binding?.let {
            it.typeProgressBar.visibility = View.GONE
            it.typeRecyclerView.visibility = View.GONE
            it.typeEmptyImg.visibility = View.VISIBLE
            it.typeEmptyMessage.visibility = View.VISIBLE
        }
    }

    fun selectType(type: DomainRequestType,position: Int) {
        this.selectedPosition = position
        // With no handler set, the sheet is still dismissed.
        onTypeSelected?.invoke(type)
        dismiss()
    }


}
