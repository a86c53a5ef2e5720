/*
 * Bottom sheet offering a single-choice list for one field property, picked by the "spinnerTag"
 * argument. onCreateView checks all five required child views before it builds the binding.
 * onViewCreated reads the arguments, then picks the caption and options by tag and preselects a
 * position from the activity-scoped FieldEditViewModel. It hands the list to SpinnerOptionAdapter
 * with this fragment as listener. Arguments must be set before the view is created, since
 * requireArguments throws otherwise.
 */
package app.signing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.extension.SpinnerTag
import com.zoho.sign.sdk.extension.orDefault
import com.zoho.sign.sdk.extension.getStringArrayList

import app.binding2.RecyclerTextBinding
import app.dialog3.BaseBottomSheetFragment
import app.signing.FieldEditViewModel
import app.ui.adapter.SpinnerOptionAdapter
import app.ui.adapter.StringDiffCallback
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.getOrDefault

class SpinnerListFragment : BaseBottomSheetFragment() {

  /**
   * Assigned only in onCreateView; reading it earlier throws.
   */
  private lateinit var binding: RecyclerTextBinding

  /**
   * Assigned in onViewCreated from the activity scope, so selections are shared with the screen
   * that opened this sheet.
   */
  lateinit var viewModel: FieldEditViewModel

  private lateinit var adapter: SpinnerOptionAdapter

  var callback: PositionListener? = null

  /**
   * Reused across view creations and cleared each time, so a recreated view does not duplicate
   * entries.
   */
  private val options = arrayListOf<String>()

  var tagName = ""

  /**
   * Used only by the two date tags, to give the adapter a timestamp.
   */
  private var dateValue = 0L

  private var dateFormat = ""

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val rootView = inflater.inflate(R.layout.layout_recycler_text, container, false)
    // Every required child view must be present; otherwise the first missing id is reported.
    var missingId = 2131362696
    if (ViewBindings.findChildViewById<Guideline>(rootView, missingId) != null) {
      missingId = 2131363911
      val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, missingId)
      if (recyclerView != null) {
        missingId = 2131363913
        val captionText = ViewBindings.findChildViewById<MaterialTextView>(rootView, missingId)
        if (captionText != null) {
          missingId = 2131364003
          if (ViewBindings.findChildViewById<Guideline>(rootView, missingId) != null) {
            missingId = 2131364166
            if (ViewBindings.findChildViewById<Guideline>(rootView, missingId) != null) {
              binding = RecyclerTextBinding(rootView as ConstraintLayout, recyclerView, captionText)
              return rootView
            }
          }
        }
      }
    }
    // missingId names the first absent view, because each check updates it before looking.
    throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Missing keys fall back to an empty tag, a 0 date and an empty format; an empty tag gives the
    // generic caption, no options and selection -1.
    tagName = requireArguments().getString("spinnerTag", "")
    dateValue = requireArguments().getLong("date_value")
    dateFormat = requireArguments().getString("date_format", "")
    viewModel = ViewModelProvider(requireActivity())[FieldEditViewModel::class.java]

    binding.captionText.text = when (tagName) {
      // Both date tags share one caption; every tag not listed here gets the generic picker
      // caption.
      SpinnerTag.DATE_FORMAT.tagName, SpinnerTag.CUSTOM_DATE_FORMAT.tagName -> getString(R.string.docspread_choose_format_caption)
      SpinnerTag.CHECKOUT_ORGANIZATIONS.tagName -> getString(R.string.organization_title)
      SpinnerTag.FORMS.tagName -> getString(R.string.form_title)
      else -> getString(R.string.docspread_field_property_picker_caption)
    }

    options.clear()
    // A tag that matches no branch leaves the list empty.
    when (tagName) {
      SpinnerTag.FONT_STYLE.tagName -> {
        options.addAll(resources.getStringArray(R.array.font_styles).toList())
      }

      SpinnerTag.DATE_FORMAT.tagName -> {
        options.addAll(resources.getStringArray(R.array.date_formats).toList())
      }

      SpinnerTag.CUSTOM_DATE_FORMAT.tagName -> {
        // Uses the same array as the plain date format; the two tags differ only in which view
        // model value is preselected.
        options.addAll(resources.getStringArray(R.array.date_formats).toList())
      }

      SpinnerTag.NAME_FORMAT.tagName -> options.addAll(resources.getStringArrayList())

      SpinnerTag.TEXT_VALIDATION.tagName -> options.addAll(resources.getStringArray(R.array.text_validation_types).toList())

      SpinnerTag.CHECKOUT_ORGANIZATIONS.tagName -> {
        options.addAll(viewModel.organizations.map { it.orgName.getOrDefault("") })
      }

      SpinnerTag.FORMS.tagName -> {
        options.addAll(
          viewModel.organizations[viewModel.selectedOrgIndex].forms?.map {
            it.formTitle.getOrDefault("")
          }.orEmpty())
      }
    }

    adapter = SpinnerOptionAdapter(StringDiffCallback())
    // Each tag preselects from its own view model value; an unknown tag gets -1.
    adapter.selectedPosition = when (tagName) {
      SpinnerTag.FONT_STYLE.tagName -> viewModel.sortOrder
      SpinnerTag.DATE_FORMAT.tagName -> viewModel.selectedIndex
      SpinnerTag.CUSTOM_DATE_FORMAT.tagName -> viewModel.selectedId
      SpinnerTag.NAME_FORMAT.tagName -> viewModel.selectedPosition
      SpinnerTag.TEXT_VALIDATION.tagName -> viewModel.typeIndex
      SpinnerTag.CHECKOUT_ORGANIZATIONS.tagName -> viewModel.selectedOrgIndex
      SpinnerTag.FORMS.tagName -> viewModel.selectedFormIndex
      else -> -1
    }
    adapter.spinnerTag = tagName
    // Only the date tags pass the timestamp and format on to the adapter.
    if (tagName == SpinnerTag.DATE_FORMAT.tagName || tagName == SpinnerTag.CUSTOM_DATE_FORMAT.tagName) {
      adapter.timestamp = dateValue
      adapter.setDateFormat(dateFormat)
    }
    adapter.listener = this

    binding.recyclerView.adapter = adapter
    // The adapter receives the fragment's own options list, filled above for the current tag.
    adapter.submitList(options)
  }
}
