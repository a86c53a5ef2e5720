/*
 * Shows the first recipient's signing fields in a bottom sheet list, grouped by page under sticky
 * headers. onCreateView builds the binding only if both required child views are present.
 * onViewCreated then attaches the adapter to the list. It builds a filled-of-total label for each
 * page and submits a flattened list in which a header entry (flag true) comes before the first
 * field of each page. Both the view model and its recipients come from the activity scope, so they
 * are shared with other fragments of that activity.
 */
package app.signing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.extension.intOrDefault

import app.binding2.RecyclerListBinding
import app.cache.view.FieldTypeUtils
import app.cache.view.StickyHeaderDecoration
import app.dialog3.BaseBottomSheetFragment
import app.signing.EditorViewModel
import app.ui.adapter.FieldListAdapter
import sign.field.model.SignFieldModel

internal class FieldListFragment : BaseBottomSheetFragment() {

  /**
   * Scoped to the activity, so this reads the same instance the editing screens write to.
   */
  private val viewModel: EditorViewModel by lazy {
    ViewModelProvider(requireActivity())[EditorViewModel::class.java]
  }

  private val adapter: FieldListAdapter by lazy {
    FieldListAdapter()
  }

  /**
   * Stays null if onCreateView throws; onViewCreated then skips the list setup but still submits
   * data to the adapter.
   */
  private var binding: RecyclerListBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.layout_recycler_field_list, container, false)
    // Every required child view must be present; otherwise the first missing id is reported.
    var missingId = 2131362753
    val itemList = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
    if (itemList != null) {
      missingId = 2131362754
      if (ViewBindings.findChildViewById<MaterialTextView>(view, missingId) != null) {
        binding = RecyclerListBinding(view as ConstraintLayout, itemList)
        return view
      }
    }
    // missingId holds the id of whichever check failed, so the message names the first absent
    // view.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding?.let {
      it.itemList.apply {
        // The decoration is given the same adapter instance that is installed below, so header
        // positions match the submitted list.
        addItemDecoration(StickyHeaderDecoration(it.itemList, this@FieldListFragment.adapter))
        setHasFixedSize(true)
        itemAnimator = DefaultItemAnimator()
        adapter = this@FieldListFragment.adapter
      }
    }

    // Only the first recipient's fields are listed; the map's values may be null and are filtered
    // out when building rows.
    val fields = viewModel.recipients[0]
      .fields
      .map { it.value }
      .toMutableList()

    // Header text for each page, built from the page's field counts.
    adapter.fieldNames = fields.groupingBy {
      it?.pageNumber
    }.eachCount().entries.associate { (pageNumber, count) ->
      val pending = fields.count { field ->
        field?.pageNumber == pageNumber && !FieldTypeUtils.isFieldFilled(field)
      }
      // For example, a page with 5 fields of which 2 are unfilled gives count 5 and pending 2, so
      // the format string receives "3" and "5".
      pageNumber.intOrDefault(0) to getString(R.string.field_stats_format, (count - pending).toString(), count.toString())
    }
    // Carries the page of the previously emitted field across lambda calls; starting at -1 makes
    // the first field open a header unless its page is also -1.
    var previousPage = -1
    adapter.submitList(
      fields.sortedWith(ItemOrderComparator<SignFieldModel?>())
        .flatMapIndexed { _, field ->
          val onSamePage = field != null && previousPage == field.pageNumber
          previousPage = field?.pageNumber.intOrDefault(0)
          val result = mutableListOf<Pair<SignFieldModel, Boolean>>()
          if (field != null) {
            if (!onSamePage) {
              // For sorted pages 1, 1, 2 this emits (f1, true), (f1, false), (f2, false), (f3,
              // true), (f3, false). The header row reuses the page's first field.
              result.add(Pair(field, true))
            }
            result.add(Pair(field, false))
          }
          // A null field adds no rows but still updates previousPage.
          result
        }
    )
  }
}
