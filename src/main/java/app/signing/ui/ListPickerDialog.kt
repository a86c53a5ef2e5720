/*
 * Shows a list of string options in a bottom sheet, with one option preselected. The title, the
 * options and the default value come from the fragment arguments "title", "list" and
 * "defaultValue". Selection events go to the OptionListener assigned by the caller.
 */
package app.signing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.ListBinding
import app.dialog3.BaseBottomSheetFragment
import app.ui.adapter.DropDownAdapter
import app.ui.adapter.OptionListener
import com.zoho.sign.sdk.extension.getOrDefault

class ListPickerDialog : BaseBottomSheetFragment() {

    lateinit var binding:ListBinding
    lateinit var adapter: DropDownAdapter
    /**
     * Has to be assigned before the view is created; onViewCreated passes it to the adapter, and
     * an unset lateinit throws there.
     */
    lateinit var listener:OptionListener
    var option:ArrayList<String>? = ArrayList()
    var title:String = ""
    var value:String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=ListBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DropDownAdapter(requireContext(), this)
        binding.recyclerView.adapter = adapter
        adapter.listener=listener
        // getStringArrayList returns null when "list" is absent; in that case nothing is submitted
        // below.
        option = requireArguments().getStringArrayList("list")
        title = requireArguments().getString("title").getOrDefault("")
        value = requireArguments().getString("defaultValue").getOrDefault("")
        binding.emptyText.text = title
        binding.recyclerView.adapter = adapter
        // Preselect the default value before showing the options
        option?.indexOf(value)?.let {
            adapter.selectedPosition = it
            option?.let { list -> adapter.submitList(list) }
        }

    }
}
