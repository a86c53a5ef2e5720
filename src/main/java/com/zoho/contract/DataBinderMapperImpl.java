/*
 * Turns Android layout resource ids into data binding objects for this module's layouts, and runs
 * the same lookup in reverse. getDataBinder maps a layout id through layoutCodes to a positive
 * local code and reads the root view's tag. It requires that tag to equal the string
 * "layout/<name>_0" expected for that code, then constructs the matching binding class. Codes
 * 1..50 go through createBindingForTag, and codes 51 and above are handled inline. getLayoutId
 * turns a tag back into a resource id through InnerLayoutIdLookup, and convertBrIdToString
 * resolves binding-variable ids through InnerBrLookup. collectDependencies names the mappers of
 * four other modules so their layouts can also be resolved.
 */
package com.zoho.contract;

import android.util.SparseIntArray;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;


import contractbinding.ActivityContractDetailBindingImpl;
import app.databinding.DateFilterBinding;
import app.databinding.SpinnerFormBinding;
import app.databinding.SimpleFormBinding;
import app.databinding.FrameConstraintBinding;
import contractbinding.ActivityOneTimeOrNoTaskObligationBindingImpl;
import contractbinding.ActivityRevisionFilterBindingImpl;
import contractbinding.AgreementHistoryContentLayoutBindingImpl;
import contractbinding.AgreementHistoryHeaderLayoutBindingImpl;
import app.databinding.SingleLayoutBinding;
import contractbinding.AmendmentDetailLayoutBindingImpl;
import app.databinding.SingleViewBinding;
import contractbinding.ApproverListViewSeperatorBindingImpl;
import contractbinding.BottomSheetAddSignersErrorBindingImpl;
import contractbinding.BottomSheetDelegateApprovalBindingImpl;
import app.databinding.DetailTextsBindingImpl;
import app.databinding.CheckBoxFormBindingImpl;
import app.databinding.DetailPanelBinding;
import app.databinding.TextInputRowBinding;
import app.databinding.ItemFormBinding;
import app.databinding.ContactFormBinding;
import app.databinding.RevisionInfoBinding;
import app.databinding.RevisionSummaryBinding;
import app.databinding.DetailHeaderBinding;
import app.databinding.TitleTextBinding;
import app.databinding.NegotiationCycleBinding2;
import app.databinding.ErrorScreenBinding2;
import app.databinding.SpinnerItemBinding;
import contractbinding.FragmentActionInfoBottomBindingImpl;
import app.databinding.FilterListBinding;
import contractbinding.FragmentActivityTypeListBindingImpl;
import app.databinding.ErrorListBinding3;
import contractbinding.FragmentAmendmentBindingImpl;
import app.databinding.ContractApprovalBinding;
import app.databinding.ListItemTitleBinding;
import contractbinding.FragmentApprovalPreviousBindingImpl;
import app.databinding.ApprovalDetailBinding;
import app.databinding.ComposeListBinding2;
import contractbinding.FragmentApproveActionBottomSheetBindingImpl;
import app.databinding.ErrorListBinding;
import app.databinding.SearchListBinding;
import app.databinding.RecyclerContentBindingImpl;
import contractbinding.FragmentNegotiationBindingImpl;
import app.databinding.ErrorScreenBinding;
import contractbinding.FragmentOneTimeObligationBindingImpl;
import contractbinding.FragmentOverViewRecurringObligationBindingImpl;
import app.databinding.ObligationBinding2;
import contractbinding.FragmentRenewalBindingImpl;
import contractbinding.FragmentRevisionsBindingImpl;
import app.databinding.ToolbarListBinding;
import contractbinding.FragmentShowNoApprovalBottomSheetBindingImpl;
import contractbinding.FragmentShowNoApprovalForSignCaseBottomSheetBindingImpl;
import app.databinding.SignatureToolbarBinding;
import app.databinding.SignatureFragmentBinding;
import app.databinding.ContractDetailBinding2;
import app.databinding.TerminationBinding;
import contractbinding.FragmentViewPreviousCycleBindingImpl;
import contractbinding.ItemCyclerHeaderBindingImpl;
import app.databinding.HeaderItemBinding;
import contractbinding.LayoutApproverStatusTextViewBindingImpl;
import app.databinding.ContractDetailBinding4;
import app.databinding.CollaboratorBinding;
import app.databinding.ContractDetailBinding5;
import app.databinding.FiveViewBinding;
import contractbinding.LayoutContractObligationFilterBindingImpl;
import app.databinding.ItemBindingBase;
import app.databinding.ItemBinding;
import contractbinding.LayoutDraftIncompleteBottomSheetBindingImpl;
import app.databinding.ImageTextBinding;
import app.databinding.ImageTextBindingImpl;
import contractbinding.LayoutFinancialDetailBindingImpl;
import app.databinding.ObligationItemBinding;
import app.databinding.TitleRowBinding;
import app.databinding.ApprovalCycleBinding;
import app.databinding.ObligationDetailBinding3;
import app.databinding.ContractRenewalBinding;
import contractbinding.LayoutRevisionViewItemBindingImpl;
import app.databinding.UserProfileBinding2;
import app.databinding.ContractAmendmentBinding;
import contractbinding.LayoutSummaryHeadingBindingImpl;
import contractbinding.LayoutSummaryHeadingItemHolderBindingImpl;
import contractbinding.LayoutSummaryListHolderBindingImpl;
import contractbinding.LayoutViewPreviousNegotiationCycleBindingImpl;
import app.databinding.CheckableFieldBinding;
import app.databinding.DetailTextBinding;
import contractbinding.SignRejectedDetailCustomDialogLayoutBindingImpl;
import contractbinding.ViewDocumentBotomSheetBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.view.widgets.ShellButtonView;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageButton;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellLinearLayout;
import com.cynovia.view.widgets.ShellRecyclerView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;
import com.zoho.common.spinnercomponent.ReselectableSpinner;
import com.zoho.contract.customcomponent.CustomExpandableComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads the static tables built in the initializers, and no
 * method here writes to them after class initialization. The tables must therefore agree with each
 * other. A layout id put into layoutCodes needs a case for its code in the right switch, and the
 * tag string that case checks should also be a key of InnerLayoutIdLookup so that getLayoutId can
 * map it back.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Key is an R.layout resource id and value is the local code the switches dispatch on.
   * SparseIntArray.get returns 0 for a missing key, which is why every code here is 1 or more and
   * getDataBinder treats 0 as "not a layout of this module". The constructor argument is only an
   * initial capacity, and the array grows to hold the extra entries put below.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(84);

  static {
    // Several local codes are reused by more than one layout. Because the key is each layout's own
    // resource id, each put adds a new entry rather than replacing one. Every layout that shares a
    // code is sent to the same switch case, gets the same binding class and must carry that case's
    // tag.
    layoutCodes.put(com.zoho.contract.R.layout.activity_contract_detail, 1);
    // The detail's action sheets inflate these layouts under the names confirmation_summary, contact and detail_summary.
    layoutCodes.put(com.zoho.contract.R.layout.confirmation_summary, 23);
    // Shares code 29 with fragment_action_info_bottom, so its root must carry the tag
    // "layout/fragment_action_info_bottom_0" and is bound with
    // FragmentActionInfoBottomBindingImpl.
    layoutCodes.put(com.zoho.contract.R.layout.contact, 29);
    // Shares code 22 with bottom_sheet_sign_common_error. The binding built is
    // RevisionInfoBinding, and the tag demanded is "layout/bottom_sheet_sign_common_error_0".
    layoutCodes.put(com.zoho.contract.R.layout.detail_summary, 22);
    // The mark-as-negotiated and recall-signing sheets inflate these under the names check_box_form and header_summary.
    layoutCodes.put(com.zoho.contract.R.layout.check_box_form, 17);
    // Code 20 is also the code of bottom_sheet_recall_signature, so this layout yields
    // ItemFormBinding and must carry the tag "layout/bottom_sheet_recall_signature_0".
    layoutCodes.put(com.zoho.contract.R.layout.header_summary, 20);
    // The order of puts does not affect lookups, because SparseIntArray keeps its keys sorted and
    // finds them by binary search. Only the key-to-code pairs matter.
    layoutCodes.put(com.zoho.contract.R.layout.date_range_bind_layout, 2);
    layoutCodes.put(com.zoho.contract.R.layout.activity_contract_listing_filter, 3);
    layoutCodes.put(com.zoho.contract.R.layout.activity_contract_obligation_filter, 4);
    // Code 5 reaches the braced case in createBindingForTag. Braces around a case only scope its
    // local message variable and do not change dispatch.
    layoutCodes.put(com.zoho.contract.R.layout.frame_constraint_base, 5);
    layoutCodes.put(com.zoho.contract.R.layout.activity_one_time_or_no_task_obligation, 6);
    layoutCodes.put(com.zoho.contract.R.layout.activity_revision_filter, 7);
    layoutCodes.put(com.zoho.contract.R.layout.agreement_history_content_layout, 8);
    layoutCodes.put(com.zoho.contract.R.layout.agreement_history_header_layout, 9);
    layoutCodes.put(com.zoho.contract.R.layout.amendment_adapter_holder_layout, 10);
    layoutCodes.put(com.zoho.contract.R.layout.amendment_detail_layout, 11);
    layoutCodes.put(com.zoho.contract.R.layout.approval_hierarchy_header_view_layout, 12);
    layoutCodes.put(com.zoho.contract.R.layout.approver_list_view_seperator, 13);
    layoutCodes.put(com.zoho.contract.R.layout.bottom_sheet_add_signers_error, 14);
    layoutCodes.put(com.zoho.contract.R.layout.bottom_sheet_delegate_approval, 15);
    layoutCodes.put(com.zoho.contract.R.layout.bottom_sheet_draft_in_complete, 16);
    // This layout is the one whose name appears in the tag check for code 17. check_box_form above
    // borrows that code and therefore has to present this layout's tag.
    layoutCodes.put(com.zoho.contract.R.layout.bottom_sheet_mark_as_negotiated, 17);
    layoutCodes.put(com.zoho.contract.R.layout.bottom_sheet_negotiation_review_received, 18);
    layoutCodes.put(com.zoho.contract.R.layout.bottom_sheet_recall_approval, 19);
    layoutCodes.put(com.zoho.contract.R.layout.bottom_sheet_recall_signature, 20);
    layoutCodes.put(com.zoho.contract.R.layout.bottom_sheet_reject_approval, 21);
    layoutCodes.put(com.zoho.contract.R.layout.bottom_sheet_sign_common_error, 22);
    layoutCodes.put(com.zoho.contract.R.layout.bottom_sheet_sumbit_approval, 23);
    layoutCodes.put(com.zoho.contract.R.layout.contract_activity_content_layout, 24);
    layoutCodes.put(com.zoho.contract.R.layout.contract_activity_header_layout, 25);
    layoutCodes.put(com.zoho.contract.R.layout.customview_alert_dialog_layout, 26);
    layoutCodes.put(com.zoho.contract.R.layout.detail_activity_motion_layout, 27);
    layoutCodes.put(com.zoho.contract.R.layout.due_history_item_holder_layout, 28);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_action_info_bottom, 29);
    // Code 30 builds FilterListBinding. The binding class is chosen by the case, not derived from
    // the layout name, so renaming a binding type means editing the case that constructs it.
    layoutCodes.put(com.zoho.contract.R.layout.fragment_activity, 30);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_activity_type_list, 31);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_agreement_history, 32);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_amendment, 33);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_approval, 34);
    // Code 35 belongs both to this layout and to item_status below. Both produce
    // ListItemTitleBinding, and both roots must carry the tag
    // "layout/fragment_approval_flow_exsists_in_negotiation_0".
    layoutCodes.put(com.zoho.contract.R.layout.fragment_approval_flow_exsists_in_negotiation, 35);
    // The detail's approval message (ApprovalMessageDialog) inflates this layout under the name item_status.
    layoutCodes.put(com.zoho.contract.R.layout.item_status, 35);
    // Codes keep rising by one from here up to 84, so each belongs to exactly one switch case. The
    // only exceptions are the codes borrowed by the extra entries at the end of this block.
    layoutCodes.put(com.zoho.contract.R.layout.fragment_approval_previous, 36);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_approval_refactored, 37);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_approval_view_hierarchy, 38);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_approve_action_bottom_sheet, 39);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_collaborator, 40);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_contract, 41);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_due_history_recurring_obligation, 42);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_negotiation, 43);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_obligation, 44);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_one_time_obligation, 45);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_over_view_recurring_obligation, 46);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_recurring_obligation, 47);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_renewal, 48);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_revisions, 49);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_send_reminder, 50);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_show_no_approval__for_sign_case_bottom_sheet, 51);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_show_no_approval_bottom_sheet, 52);
    // Code 53 is shared with compose_list further down. Since (53 - 1) / 50 = 1, both go through
    // the inline switch in getDataBinder rather than createBindingForTag.
    layoutCodes.put(com.zoho.contract.R.layout.fragment_sign_view_hierarchy, 53);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_signature, 54);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_summary, 55);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_termination_detail, 56);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_view_previous_cycle, 57);
    layoutCodes.put(com.zoho.contract.R.layout.item_cycler_header, 58);
    layoutCodes.put(com.zoho.contract.R.layout.item_expandable_header_view, 59);
    layoutCodes.put(com.zoho.contract.R.layout.layout_approver_status_text_view, 60);
    layoutCodes.put(com.zoho.contract.R.layout.layout_basic_detail, 61);
    // Code 62 is shared with profile_header further down. Both yield CollaboratorBinding and need
    // the tag "layout/layout_collaborator_list_view_holder_0".
    layoutCodes.put(com.zoho.contract.R.layout.layout_collaborator_list_view_holder, 62);
    layoutCodes.put(com.zoho.contract.R.layout.layout_contract_detail_testing_dont_use, 63);
    layoutCodes.put(com.zoho.contract.R.layout.layout_contract_list_holder, 64);
    layoutCodes.put(com.zoho.contract.R.layout.layout_contract_obligation_filter, 65);
    // Code 66 is the only code handled by both getDataBinder overloads. The single-view path wraps
    // its view in an array so the same ItemBinding constructor is used.
    layoutCodes.put(com.zoho.contract.R.layout.layout_detail_heder, 66);
    layoutCodes.put(com.zoho.contract.R.layout.layout_draft_incomplete_bottom_sheet_, 67);
    layoutCodes.put(com.zoho.contract.R.layout.layout_empty_contract_detail, 68);
    layoutCodes.put(com.zoho.contract.R.layout.layout_financial_detail, 69);
    layoutCodes.put(com.zoho.contract.R.layout.layout_obligation_list_view_holder, 70);
    layoutCodes.put(com.zoho.contract.R.layout.layout_obligation_status_view, 71);
    layoutCodes.put(com.zoho.contract.R.layout.layout_previous_approval_custom_layout, 72);
    layoutCodes.put(com.zoho.contract.R.layout.layout_recurring_status_history, 73);
    layoutCodes.put(com.zoho.contract.R.layout.layout_renewal_detail, 74);
    layoutCodes.put(com.zoho.contract.R.layout.layout_revision_view_item, 75);
    layoutCodes.put(com.zoho.contract.R.layout.layout_send_approver_list, 76);
    layoutCodes.put(com.zoho.contract.R.layout.layout_single_approver_list, 77);
    layoutCodes.put(com.zoho.contract.R.layout.layout_summary_heading, 78);
    layoutCodes.put(com.zoho.contract.R.layout.layout_summary_heading_item_holder, 79);
    layoutCodes.put(com.zoho.contract.R.layout.layout_summary_list_holder, 80);
    layoutCodes.put(com.zoho.contract.R.layout.layout_view_previous_negotiation_cycle, 81);
    layoutCodes.put(com.zoho.contract.R.layout.on_hold_warning_layout, 82);
    layoutCodes.put(com.zoho.contract.R.layout.sign_rejected_detail_custom_dialog_layout, 83);
    // Code 84 closes the run of consecutive codes. The two extra codes below, 85 and 89, lie past
    // it but still fall in the second group of 50.
    layoutCodes.put(com.zoho.contract.R.layout.view_document_botom_sheet, 84);
    // Borrows code 53. The root must carry "layout/fragment_sign_view_hierarchy_0" and the result
    // is SignatureToolbarBinding. InnerLayoutIdLookup has no key naming compose_list, so a tag
    // built from this layout's own name gives 0 from getLayoutId.
    layoutCodes.put(com.zoho.contract.R.layout.compose_list, 53);
    // Borrows code 62, so the root is bound as CollaboratorBinding and must present
    // "layout/layout_collaborator_list_view_holder_0". No reverse-lookup key names profile_header.
    layoutCodes.put(com.zoho.contract.R.layout.profile_header, 62);
    // Code 85 has no case in createBindingForTag. Worked through getDataBinder: (85 - 1) / 50 = 84
    // / 50 = 1, so it is served by the inline switch, which checks the tag
    // "layout/form_binding_base_0".
    layoutCodes.put(com.zoho.contract.R.layout.form_binding_base, 85);
    // Code 89 gives (89 - 1) / 50 = 88 / 50 = 1, so it also lands in the inline switch. There it
    // builds StatTextBinding from four child views looked up by id.
    layoutCodes.put(com.zoho.contract.R.layout.quad_text, 89);
  }

  // Creates the binding for localized layout ids 1..50.
  public static ViewDataBinding createBindingForTag(DataBindingComponent component, View view,
      final int localizedLayoutId, final Object tag) {
    // Each case compares by calling equals on the expected string literal. A tag of another type,
    // a different string, or even null fails the comparison and throws IllegalArgumentException,
    // with the received value appended to the message. For example, a null tag passed straight to
    // this public method produces "... Received: null". Codes outside the listed cases, including
    // 0 and anything above 50, reach default and return null.
    switch(localizedLayoutId) {
      case 1:
        // The expected tag is always "layout/", then the layout name, then "_0". The same strings
        // are the keys of InnerLayoutIdLookup, so a tag accepted here maps back to this layout's
        // resource id through getLayoutId.
        if(!"layout/activity_contract_detail_0".equals(tag)) {
          String message = "The tag for activity_contract_detail is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Each case returns directly, so no case falls through into the next. Cases with and
        // without braces behave the same.
        return new ActivityContractDetailBindingImpl(component, view);
      case 2:
        if(!"layout/date_range_bind_layout_0".equals(tag)) {
          String message = "The tag for date_range_bind_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Code 2 comes from date_range_bind_layout, and the class built is DateFilterBinding. The
        // class is fixed by this case, not by the layout name.
        return new DateFilterBinding(component, view);
      case 3:
        if(!"layout/activity_contract_listing_filter_0".equals(tag)) {
          String message = "The tag for activity_contract_listing_filter is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new SpinnerFormBinding(component, view);
      case 4:
        if(!"layout/activity_contract_obligation_filter_0".equals(tag)) {
          String message = "The tag for activity_contract_obligation_filter is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new SimpleFormBinding(component, view);
      case 5: {
        if(!"layout/frame_constraint_base_0".equals(tag)) {
          String message = "The tag for frame_constraint_base is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // The binding maps its root and frame itself, clears their tags and marks all dirty.
        return new FrameConstraintBinding(component, view);
      }
      case 6: {
        if(!"layout/activity_one_time_or_no_task_obligation_0".equals(tag)) {
          String message = "The tag for activity_one_time_or_no_task_obligation is invalid. Received: "
              + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityOneTimeOrNoTaskObligationBindingImpl(component, view);
      }
      case 7: {
        if(!"layout/activity_revision_filter_0".equals(tag)) {
          String message = "The tag for activity_revision_filter is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityRevisionFilterBindingImpl(component, view);
      }
      case 8: {
        if(!"layout/agreement_history_content_layout_0".equals(tag)) {
          String message = "The tag for agreement_history_content_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new AgreementHistoryContentLayoutBindingImpl(component, view);
      }
      case 9: {
        if(!"layout/agreement_history_header_layout_0".equals(tag)) {
          String message = "The tag for agreement_history_header_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new AgreementHistoryHeaderLayoutBindingImpl(component, view);
      }
      case 10: {
        if(!"layout/amendment_adapter_holder_layout_0".equals(tag)) {
          String message = "The tag for amendment_adapter_holder_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Code 10, from amendment_adapter_holder_layout, is bound with SingleLayoutBinding.
        return new SingleLayoutBinding(component, view);
      }
      case 11: {
        if(!"layout/amendment_detail_layout_0".equals(tag)) {
          String message = "The tag for amendment_detail_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new AmendmentDetailLayoutBindingImpl(component, view);
      }
      case 12: {
        if(!"layout/approval_hierarchy_header_view_layout_0".equals(tag)) {
          String message = "The tag for approval_hierarchy_header_view_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new SingleViewBinding(component, view);
      }
      case 13: {
        if(!"layout/approver_list_view_seperator_0".equals(tag)) {
          String message = "The tag for approver_list_view_seperator is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ApproverListViewSeperatorBindingImpl(component, view);
      }
      case 14: {
        if(!"layout/bottom_sheet_add_signers_error_0".equals(tag)) {
          String message = "The tag for bottom_sheet_add_signers_error is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new BottomSheetAddSignersErrorBindingImpl(component, view);
      }
      case 15: {
        if(!"layout/bottom_sheet_delegate_approval_0".equals(tag)) {
          String message = "The tag for bottom_sheet_delegate_approval is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new BottomSheetDelegateApprovalBindingImpl(component, view);
      }
      case 16: {
        if(!"layout/bottom_sheet_draft_in_complete_0".equals(tag)) {
          String message = "The tag for bottom_sheet_draft_in_complete is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Code 16, from bottom_sheet_draft_in_complete, is bound with DetailTextsBindingImpl.
        return new DetailTextsBindingImpl(component, view);
      }
      case 17: {
        if(!"layout/bottom_sheet_mark_as_negotiated_0".equals(tag)) {
          String message = "The tag for bottom_sheet_mark_as_negotiated is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Reached both from bottom_sheet_mark_as_negotiated and from check_box_form, since both
        // map to code 17. Either root must carry the mark_as_negotiated tag to get here without an
        // exception.
        return new CheckBoxFormBindingImpl(component, view);
      }
      case 18: {
        if(!"layout/bottom_sheet_negotiation_review_received_0".equals(tag)) {
          String message = "The tag for bottom_sheet_negotiation_review_received is invalid. Received: "
              + tag;
          throw new IllegalArgumentException(message);
        }
        return new DetailPanelBinding(component, view);
      }
      case 19: {
        if(!"layout/bottom_sheet_recall_approval_0".equals(tag)) {
          String message = "The tag for bottom_sheet_recall_approval is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new TextInputRowBinding(component, view);
      }
      case 20: {
        if(!"layout/bottom_sheet_recall_signature_0".equals(tag)) {
          String message = "The tag for bottom_sheet_recall_signature is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Reached both from bottom_sheet_recall_signature and from header_summary, since both map
        // to code 20.
        return new ItemFormBinding(component, view);
      }
      case 21: {
        if(!"layout/bottom_sheet_reject_approval_0".equals(tag)) {
          String message = "The tag for bottom_sheet_reject_approval is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ContactFormBinding(component, view);
      }
      case 22: {
        if(!"layout/bottom_sheet_sign_common_error_0".equals(tag)) {
          String message = "The tag for bottom_sheet_sign_common_error is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Reached both from bottom_sheet_sign_common_error and from detail_summary, since both map
        // to code 22.
        return new RevisionInfoBinding(component, view);
      }
      case 23: {
        if(!"layout/bottom_sheet_sumbit_approval_0".equals(tag)) {
          String message = "The tag for bottom_sheet_sumbit_approval is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Reached both from bottom_sheet_sumbit_approval and from confirmation_summary, since both
        // map to code 23.
        return new RevisionSummaryBinding(component, view);
      }
      case 24:
        if(!"layout/contract_activity_content_layout_0".equals(tag)) {
          String message = "The tag for contract_activity_content_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new DetailHeaderBinding(component, view);
      case 25: {
        if(!"layout/contract_activity_header_layout_0".equals(tag)) {
          String message = "The tag for contract_activity_header_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // The binding maps its root and text itself.
        return new TitleTextBinding(component, view);
      }
      case 26: {
        if(!"layout/customview_alert_dialog_layout_0".equals(tag)) {
          String message = "The tag for customview_alert_dialog_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new NegotiationCycleBinding2(component, view);
      }
      case 27:
        if(!"layout/detail_activity_motion_layout_0".equals(tag)) {
          String message = "The tag for detail_activity_motion_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ErrorScreenBinding2(component, view);
      case 28: {
        if(!"layout/due_history_item_holder_layout_0".equals(tag)) {
          String message = "The tag for due_history_item_holder_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new SpinnerItemBinding(component, view);
      }
      case 29: {
        if(!"layout/fragment_action_info_bottom_0".equals(tag)) {
          String message = "The tag for fragment_action_info_bottom is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Reached both from fragment_action_info_bottom and from contact, since both map to code
        // 29.
        return new FragmentActionInfoBottomBindingImpl(component, view);
      }
      case 30:
        if(!"layout/fragment_activity_0".equals(tag)) {
          String message = "The tag for fragment_activity is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FilterListBinding(component, view);
      case 31: {
        if(!"layout/fragment_activity_type_list_0".equals(tag)) {
          String message = "The tag for fragment_activity_type_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentActivityTypeListBindingImpl(component, view);
      }
      case 32:
        if(!"layout/fragment_agreement_history_0".equals(tag)) {
          String message = "The tag for fragment_agreement_history is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ErrorListBinding3(component, view);
      case 33:
        if(!"layout/fragment_amendment_0".equals(tag)) {
          String message = "The tag for fragment_amendment is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentAmendmentBindingImpl(component, view);
      case 34: {
        if(!"layout/fragment_approval_0".equals(tag)) {
          String message = "The tag for fragment_approval is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ContractApprovalBinding(component, view);
      }
      case 35: {
        if(!"layout/fragment_approval_flow_exsists_in_negotiation_0".equals(tag)) {
          String message = "The tag for fragment_approval_flow_exsists_in_negotiation is invalid. Received: "
              + tag;
          throw new IllegalArgumentException(message);
        }
        // Reached both from fragment_approval_flow_exsists_in_negotiation and from item_status,
        // since both map to code 35.
        return new ListItemTitleBinding(component, view);
      }
      case 36: {
        if(!"layout/fragment_approval_previous_0".equals(tag)) {
          String message = "The tag for fragment_approval_previous is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentApprovalPreviousBindingImpl(component, view);
      }
      case 37:
        if(!"layout/fragment_approval_refactored_0".equals(tag)) {
          String message = "The tag for fragment_approval_refactored is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ApprovalDetailBinding(component, view);
      case 38: {
        if(!"layout/fragment_approval_view_hierarchy_0".equals(tag)) {
          String message = "The tag for fragment_approval_view_hierarchy is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ComposeListBinding2(component, view);
      }
      case 39: {
        if(!"layout/fragment_approve_action_bottom_sheet_0".equals(tag)) {
          String message = "The tag for fragment_approve_action_bottom_sheet is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentApproveActionBottomSheetBindingImpl(component, view);
      }
      case 40:
        if(!"layout/fragment_collaborator_0".equals(tag)) {
          String message = "The tag for fragment_collaborator is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ErrorListBinding(component, view);
      case 41: {
        if(!"layout/fragment_contract_0".equals(tag)) {
          String message = "The tag for fragment_contract is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new SearchListBinding(component, view);
      }
      case 42: {
        if(!"layout/fragment_due_history_recurring_obligation_0".equals(tag)) {
          String message = "The tag for fragment_due_history_recurring_obligation is invalid. Received: "
              + tag;
          throw new IllegalArgumentException(message);
        }
        return new RecyclerContentBindingImpl(component, view);
      }
      case 43:
        if(!"layout/fragment_negotiation_0".equals(tag)) {
          String message = "The tag for fragment_negotiation is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentNegotiationBindingImpl(component, view);
      case 44:
        if(!"layout/fragment_obligation_0".equals(tag)) {
          String message = "The tag for fragment_obligation is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ErrorScreenBinding(component, view);
      case 45:
        if(!"layout/fragment_one_time_obligation_0".equals(tag)) {
          String message = "The tag for fragment_one_time_obligation is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentOneTimeObligationBindingImpl(component, view);
      case 46:
        if(!"layout/fragment_over_view_recurring_obligation_0".equals(tag)) {
          String message = "The tag for fragment_over_view_recurring_obligation is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentOverViewRecurringObligationBindingImpl(component, view);
      case 47: {
        if(!"layout/fragment_recurring_obligation_0".equals(tag)) {
          String message = "The tag for fragment_recurring_obligation is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ObligationBinding2(component, view);
      }
      case 48: {
        if(!"layout/fragment_renewal_0".equals(tag)) {
          String message = "The tag for fragment_renewal is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentRenewalBindingImpl(component, view);
      }
      case 49:
        if(!"layout/fragment_revisions_0".equals(tag)) {
          String message = "The tag for fragment_revisions is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentRevisionsBindingImpl(component, view);
      case 50: {
        if(!"layout/fragment_send_reminder_0".equals(tag)) {
          String message = "The tag for fragment_send_reminder is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Code 50 is the last code in this switch. Worked example: (50 - 1) / 50 = 49 / 50 = 0, so
        // getDataBinder routes it here, while code 51 gives 50 / 50 = 1 and goes to the inline
        // switch instead.
        return new ToolbarListBinding(component, view);
      }
      // getDataBinder only passes codes 1..50 here, so this default is reached only by direct
      // callers passing some other code.
      default:
        return null;
    }
  }

  /**
   * Each call builds a new list holding four freshly created mapper instances, in a fixed order:
   * the base adapters mapper first, then the common, resource and sign SDK modules. The initial
   * capacity of 4 matches the number of adds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zoho.common.DataBinderMapperImpl());
    result.add(new com.zoho.resource.DataBinderMapperImpl());
    result.add(new com.zoho.sign.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root path. The view must be non-null, because its tag is read as soon as the layout is
   * known. Worked examples: fragment_revisions maps to code 49, index 48 / 50 = 0, so
   * createBindingForTag builds FragmentRevisionsBindingImpl. fragment_summary maps to 55, index 54
   * / 50 = 1, so the inline switch builds ContractDetailBinding2. A layout id absent from
   * layoutCodes maps to 0 and the method returns null without reading the tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0 rather than an exception, and that 0 is what lets layouts of other
    // modules fall through to the final return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    ViewDataBinding result = null;
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this module's. Foreign layouts
      // never trigger the null-tag exception.
      final Object tag = view.getTag();
      // A missing tag fails with a plain RuntimeException. A present but wrong tag fails later
      // with IllegalArgumentException inside the case, so the two failures can be told apart by
      // type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 ids.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division sends codes 1..50 to index 0 and 51..100 to index 1. Every code in
      // layoutCodes, up to 89, lands in one of these two. Any code of 101 or more would skip both
      // blocks and end at the final return null.
      if(methodIndex == 0) {
        return createBindingForTag(component, view, localizedLayoutId, tag);
      }
      // Unlike createBindingForTag, this switch assigns to result and breaks instead of returning.
      // A code with no case here leaves result at its initial null.
      if(methodIndex == 1) {
        switch(localizedLayoutId) {
          // The cases here are not in numeric order; a switch picks its case by value, so the
          // order does not matter.
          case 89: {
            // The contract detail's no-workflow sheet (ReportDialog).
            if(!"layout/quad_text_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for quad_text is invalid. Received: " + tag);
            }
            // This constructor takes the four child views explicitly, looked up by id under the
            // root. findViewById returns null for an id that is not in the root's tree, and that
            // null is what gets passed.
            result = new app.databinding.StatTextBinding(component, view, view.findViewById(com.zoho.contract.R.id.statFeedback),
                view.findViewById(com.zoho.contract.R.id.statService), view.findViewById(com.zoho.contract.R.id.statFeedbackReceived),
                view.findViewById(com.zoho.contract.R.id.statPresence));
            break;
          }
          case 85: {
            // The contract detail's delegation sheet (DelegateSelectionBottomSheet).
            if(!"layout/form_binding_base_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for form_binding_base is invalid. Received: " + tag);
            }
            // Six child views are looked up by id and passed in constructor order: start input,
            // start layout, end input, end layout, start helper, end helper. Reordering these
            // arguments would hand the wrong views to the binding.
            result = new app.databinding.FormBinding(component, view, view.findViewById(com.zoho.contract.R.id.startInput),
                view.findViewById(com.zoho.contract.R.id.startLayout), view.findViewById(com.zoho.contract.R.id.endInput),
                view.findViewById(com.zoho.contract.R.id.endLayout), view.findViewById(com.zoho.contract.R.id.startHelper),
                view.findViewById(com.zoho.contract.R.id.endHelper));
            break;
          }
          case 51: {
            if(!"layout/fragment_show_no_approval__for_sign_case_bottom_sheet_0".equals(tag)) {
              String message = "The tag for fragment_show_no_approval__for_sign_case_bottom_sheet is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            result = new FragmentShowNoApprovalForSignCaseBottomSheetBindingImpl(component, view);
            break;
          }
          case 52: {
            if(!"layout/fragment_show_no_approval_bottom_sheet_0".equals(tag)) {
              String message = "The tag for fragment_show_no_approval_bottom_sheet is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            result = new FragmentShowNoApprovalBottomSheetBindingImpl(component, view);
            break;
          }
          // Reached both from fragment_sign_view_hierarchy and from compose_list, since both map
          // to code 53.
          case 53: {
            if(!"layout/fragment_sign_view_hierarchy_0".equals(tag)) {
              String message = "The tag for fragment_sign_view_hierarchy is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new SignatureToolbarBinding(component, view);
            break;
          }
          case 54:
            if(!"layout/fragment_signature_0".equals(tag)) {
              String message = "The tag for fragment_signature is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new SignatureFragmentBinding(component, view);
            break;
          case 55: {
            if(!"layout/fragment_summary_0".equals(tag)) {
              String message = "The tag for fragment_summary is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new ContractDetailBinding2(component, view);
            break;
          }
          case 56:
            if(!"layout/fragment_termination_detail_0".equals(tag)) {
              String message = "The tag for fragment_termination_detail is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new TerminationBinding(component, view);
            break;
          case 57: {
            if(!"layout/fragment_view_previous_cycle_0".equals(tag)) {
              String message = "The tag for fragment_view_previous_cycle is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new FragmentViewPreviousCycleBindingImpl(component, view);
            break;
          }
          case 58: {
            if(!"layout/item_cycler_header_0".equals(tag)) {
              String message = "The tag for item_cycler_header is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new ItemCyclerHeaderBindingImpl(component, view);
            break;
          }
          case 59:
            if(!"layout/item_expandable_header_view_0".equals(tag)) {
              String message = "The tag for item_expandable_header_view is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new HeaderItemBinding(component, view);
            break;
          case 60: {
            if(!"layout/layout_approver_status_text_view_0".equals(tag)) {
              String message = "The tag for layout_approver_status_text_view is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            result = new LayoutApproverStatusTextViewBindingImpl(component, view);
            break;
          }
          case 61:
            if(!"layout/layout_basic_detail_0".equals(tag)) {
              String message = "The tag for layout_basic_detail is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new ContractDetailBinding4(component, view);
            break;
          // Reached both from layout_collaborator_list_view_holder and from profile_header, since
          // both map to code 62.
          case 62: {
            if(!"layout/layout_collaborator_list_view_holder_0".equals(tag)) {
              String message = "The tag for layout_collaborator_list_view_holder is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            result = new CollaboratorBinding(component, view);
            break;
          }
          case 63: {
            if(!"layout/layout_contract_detail_testing_dont_use_0".equals(tag)) {
              String message = "The tag for layout_contract_detail_testing_dont_use is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            result = new ContractDetailBinding5(component, view);
            break;
          }
          case 64: {
            if(!"layout/layout_contract_list_holder_0".equals(tag)) {
              String message = "The tag for layout_contract_list_holder is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new FiveViewBinding(component, view);
            break;
          }
          case 65: {
            if(!"layout/layout_contract_obligation_filter_0".equals(tag)) {
              String message = "The tag for layout_contract_obligation_filter is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            result = new LayoutContractObligationFilterBindingImpl(component, view);
            break;
          }
          case 66: {
            if(!"layout/layout_detail_heder_0".equals(tag)) {
              String message = "The tag for layout_detail_heder is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // The single root is wrapped in a one-element array so ItemBinding is always built
            // through its View[] constructor. This is the same constructor the multi-view overload
            // below uses for code 66.
            View[] views = {view};
            result = new ItemBinding(component, views);
            break;
          }
          case 67: {
            if(!"layout/layout_draft_incomplete_bottom_sheet__0".equals(tag)) {
              String message = "The tag for layout_draft_incomplete_bottom_sheet_ is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            result = new LayoutDraftIncompleteBottomSheetBindingImpl(component, view);
            break;
          }
          case 68: {
            if(!"layout/layout_empty_contract_detail_0".equals(tag)) {
              String message = "The tag for layout_empty_contract_detail is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Code 68, from layout_empty_contract_detail, is bound with ImageTextBindingImpl.
            result = new ImageTextBindingImpl(component, view);
            break;
          }
          case 69: {
            if(!"layout/layout_financial_detail_0".equals(tag)) {
              String message = "The tag for layout_financial_detail is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new LayoutFinancialDetailBindingImpl(component, view);
            break;
          }
          case 70: {
            if(!"layout/layout_obligation_list_view_holder_0".equals(tag)) {
              String message = "The tag for layout_obligation_list_view_holder is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            result = new ObligationItemBinding(component, view);
            break;
          }
          case 71: {
            if(!"layout/layout_obligation_status_view_0".equals(tag)) {
              String message = "The tag for layout_obligation_status_view is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            result = new TitleRowBinding(component, view);
            break;
          }
          case 72: {
            if(!"layout/layout_previous_approval_custom_layout_0".equals(tag)) {
              String message = "The tag for layout_previous_approval_custom_layout is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            result = new ApprovalCycleBinding(component, view);
            break;
          }
          case 73:
            if(!"layout/layout_recurring_status_history_0".equals(tag)) {
              String message = "The tag for layout_recurring_status_history is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new ObligationDetailBinding3(component, view);
            break;
          case 74: {
            if(!"layout/layout_renewal_detail_0".equals(tag)) {
              String message = "The tag for layout_renewal_detail is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new ContractRenewalBinding(component, view);
            break;
          }
          case 75: {
            if(!"layout/layout_revision_view_item_0".equals(tag)) {
              String message = "The tag for layout_revision_view_item is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new LayoutRevisionViewItemBindingImpl(component, view);
            break;
          }
          case 76: {
            if(!"layout/layout_send_approver_list_0".equals(tag)) {
              String message = "The tag for layout_send_approver_list is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new UserProfileBinding2(component, view);
            break;
          }
          case 77: {
            if(!"layout/layout_single_approver_list_0".equals(tag)) {
              String message = "The tag for layout_single_approver_list is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new ContractAmendmentBinding(component, view);
            break;
          }
          case 78: {
            if(!"layout/layout_summary_heading_0".equals(tag)) {
              String message = "The tag for layout_summary_heading is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new LayoutSummaryHeadingBindingImpl(component, view);
            break;
          }
          case 79: {
            if(!"layout/layout_summary_heading_item_holder_0".equals(tag)) {
              String message = "The tag for layout_summary_heading_item_holder is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            result = new LayoutSummaryHeadingItemHolderBindingImpl(component, view);
            break;
          }
          case 80: {
            if(!"layout/layout_summary_list_holder_0".equals(tag)) {
              String message = "The tag for layout_summary_list_holder is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new LayoutSummaryListHolderBindingImpl(component, view);
            break;
          }
          case 81: {
            if(!"layout/layout_view_previous_negotiation_cycle_0".equals(tag)) {
              String message = "The tag for layout_view_previous_negotiation_cycle is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            result = new LayoutViewPreviousNegotiationCycleBindingImpl(component, view);
            break;
          }
          case 82: {
            if(!"layout/on_hold_warning_layout_0".equals(tag)) {
              String message = "The tag for on_hold_warning_layout is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new DetailTextBinding(component, view);
            break;
          }
          case 83: {
            if(!"layout/sign_rejected_detail_custom_dialog_layout_0".equals(tag)) {
              String message = "The tag for sign_rejected_detail_custom_dialog_layout is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            result = new SignRejectedDetailCustomDialogLayoutBindingImpl(component, view);
            break;
          }
          case 84: {
            if(!"layout/view_document_botom_sheet_0".equals(tag)) {
              String message = "The tag for view_document_botom_sheet is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new ViewDocumentBotomSheetBindingImpl(component, view);
            break;
          }
          // Covers codes between 51 and 100 that have no case, for example 86, 87 or 88. These
          // return null rather than throw, even when a tag is present.
          default:
            break;
        }
        // Every code in the second group leaves the method here, whether or not a binding was
        // built.
        return result;
      }
    }
    // Reached when the layout id is not in layoutCodes, or when the code's group index is 2 or
    // more.
    return null;
  }

  /**
   * Multi-root path. Only code 66 (layout_detail_heder) is handled. Every other code of this
   * module returns null here even when the first view carries a valid tag, so those layouts can
   * only be bound through the single-view overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing an index
    // exception.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are passed to
      // ItemBinding without any tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is a single case and no default. Any code other than 66 leaves the switch and
      // returns null below.
      switch(localizedLayoutId) {
        case 66: {
          if(!"layout/layout_detail_heder_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_detail_heder is invalid. Received: "
                + tag);
          }
          return new ItemBinding(component, views);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks. It returns the R.layout id stored under the exact tag string, and 0
   * for a null or unknown tag. Example: "layout/fragment_summary_0" gives
   * R.layout.fragment_summary, which layoutCodes then maps to 55. No key names
   * confirmation_summary, contact, detail_summary, check_box_form, header_summary, item_status,
   * compose_list or profile_header, so tags built from those names give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The conditional below tests for that before
    // unboxing, which avoids a NullPointerException from converting null to int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name, "_all". SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holding the table in a nested static class defers building it until convertBrIdToString first
   * touches sKeys. The JVM initializes a class only on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built on the first call to getLayoutId, for the same reason as InnerBrLookup. Keys are the
   * exact tag strings the switches check, and values are R.layout ids. 84 is only the initial
   * capacity; HashMap resizes as the entries put below exceed it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      // Each entry here should pair with a layoutCodes entry for the same layout. Otherwise
      // getLayoutId could return a layout id that getDataBinder then maps to 0 and answers with
      // null.
      sKeys.put("layout/activity_contract_detail_0", com.zoho.contract.R.layout.activity_contract_detail);
      sKeys.put("layout/date_range_bind_layout_0", com.zoho.contract.R.layout.date_range_bind_layout);
      sKeys.put("layout/activity_contract_listing_filter_0", com.zoho.contract.R.layout.activity_contract_listing_filter);
      sKeys.put("layout/activity_contract_obligation_filter_0", com.zoho.contract.R.layout.activity_contract_obligation_filter);
      sKeys.put("layout/frame_constraint_base_0", com.zoho.contract.R.layout.frame_constraint_base);
      sKeys.put("layout/activity_one_time_or_no_task_obligation_0", com.zoho.contract.R.layout.activity_one_time_or_no_task_obligation);
      sKeys.put("layout/activity_revision_filter_0", com.zoho.contract.R.layout.activity_revision_filter);
      sKeys.put("layout/agreement_history_content_layout_0", com.zoho.contract.R.layout.agreement_history_content_layout);
      sKeys.put("layout/agreement_history_header_layout_0", com.zoho.contract.R.layout.agreement_history_header_layout);
      sKeys.put("layout/amendment_adapter_holder_layout_0", com.zoho.contract.R.layout.amendment_adapter_holder_layout);
      sKeys.put("layout/amendment_detail_layout_0", com.zoho.contract.R.layout.amendment_detail_layout);
      sKeys.put("layout/approval_hierarchy_header_view_layout_0", com.zoho.contract.R.layout.approval_hierarchy_header_view_layout);
      sKeys.put("layout/approver_list_view_seperator_0", com.zoho.contract.R.layout.approver_list_view_seperator);
      sKeys.put("layout/bottom_sheet_add_signers_error_0", com.zoho.contract.R.layout.bottom_sheet_add_signers_error);
      sKeys.put("layout/bottom_sheet_delegate_approval_0", com.zoho.contract.R.layout.bottom_sheet_delegate_approval);
      sKeys.put("layout/bottom_sheet_draft_in_complete_0", com.zoho.contract.R.layout.bottom_sheet_draft_in_complete);
      sKeys.put("layout/bottom_sheet_mark_as_negotiated_0", com.zoho.contract.R.layout.bottom_sheet_mark_as_negotiated);
      sKeys.put("layout/bottom_sheet_negotiation_review_received_0", com.zoho.contract.R.layout.bottom_sheet_negotiation_review_received);
      sKeys.put("layout/bottom_sheet_recall_approval_0", com.zoho.contract.R.layout.bottom_sheet_recall_approval);
      sKeys.put("layout/bottom_sheet_recall_signature_0", com.zoho.contract.R.layout.bottom_sheet_recall_signature);
      sKeys.put("layout/bottom_sheet_reject_approval_0", com.zoho.contract.R.layout.bottom_sheet_reject_approval);
      sKeys.put("layout/bottom_sheet_sign_common_error_0", com.zoho.contract.R.layout.bottom_sheet_sign_common_error);
      sKeys.put("layout/bottom_sheet_sumbit_approval_0", com.zoho.contract.R.layout.bottom_sheet_sumbit_approval);
      sKeys.put("layout/contract_activity_content_layout_0", com.zoho.contract.R.layout.contract_activity_content_layout);
      sKeys.put("layout/contract_activity_header_layout_0", com.zoho.contract.R.layout.contract_activity_header_layout);
      sKeys.put("layout/customview_alert_dialog_layout_0", com.zoho.contract.R.layout.customview_alert_dialog_layout);
      sKeys.put("layout/detail_activity_motion_layout_0", com.zoho.contract.R.layout.detail_activity_motion_layout);
      sKeys.put("layout/due_history_item_holder_layout_0", com.zoho.contract.R.layout.due_history_item_holder_layout);
      sKeys.put("layout/fragment_action_info_bottom_0", com.zoho.contract.R.layout.fragment_action_info_bottom);
      sKeys.put("layout/fragment_activity_0", com.zoho.contract.R.layout.fragment_activity);
      sKeys.put("layout/fragment_activity_type_list_0", com.zoho.contract.R.layout.fragment_activity_type_list);
      sKeys.put("layout/fragment_agreement_history_0", com.zoho.contract.R.layout.fragment_agreement_history);
      sKeys.put("layout/fragment_amendment_0", com.zoho.contract.R.layout.fragment_amendment);
      sKeys.put("layout/fragment_approval_0", com.zoho.contract.R.layout.fragment_approval);
      sKeys.put("layout/fragment_approval_flow_exsists_in_negotiation_0", com.zoho.contract.R.layout.fragment_approval_flow_exsists_in_negotiation);
      sKeys.put("layout/fragment_approval_previous_0", com.zoho.contract.R.layout.fragment_approval_previous);
      sKeys.put("layout/fragment_approval_refactored_0", com.zoho.contract.R.layout.fragment_approval_refactored);
      sKeys.put("layout/fragment_approval_view_hierarchy_0", com.zoho.contract.R.layout.fragment_approval_view_hierarchy);
      sKeys.put("layout/fragment_approve_action_bottom_sheet_0", com.zoho.contract.R.layout.fragment_approve_action_bottom_sheet);
      sKeys.put("layout/fragment_collaborator_0", com.zoho.contract.R.layout.fragment_collaborator);
      sKeys.put("layout/fragment_contract_0", com.zoho.contract.R.layout.fragment_contract);
      sKeys.put("layout/fragment_due_history_recurring_obligation_0", com.zoho.contract.R.layout.fragment_due_history_recurring_obligation);
      sKeys.put("layout/fragment_negotiation_0", com.zoho.contract.R.layout.fragment_negotiation);
      sKeys.put("layout/fragment_obligation_0", com.zoho.contract.R.layout.fragment_obligation);
      sKeys.put("layout/fragment_one_time_obligation_0", com.zoho.contract.R.layout.fragment_one_time_obligation);
      sKeys.put("layout/fragment_over_view_recurring_obligation_0", com.zoho.contract.R.layout.fragment_over_view_recurring_obligation);
      sKeys.put("layout/fragment_recurring_obligation_0", com.zoho.contract.R.layout.fragment_recurring_obligation);
      sKeys.put("layout/fragment_renewal_0", com.zoho.contract.R.layout.fragment_renewal);
      sKeys.put("layout/fragment_revisions_0", com.zoho.contract.R.layout.fragment_revisions);
      sKeys.put("layout/fragment_send_reminder_0", com.zoho.contract.R.layout.fragment_send_reminder);
      sKeys.put("layout/fragment_show_no_approval__for_sign_case_bottom_sheet_0", com.zoho.contract.R.layout.fragment_show_no_approval__for_sign_case_bottom_sheet);
      sKeys.put("layout/fragment_show_no_approval_bottom_sheet_0", com.zoho.contract.R.layout.fragment_show_no_approval_bottom_sheet);
      sKeys.put("layout/fragment_sign_view_hierarchy_0", com.zoho.contract.R.layout.fragment_sign_view_hierarchy);
      sKeys.put("layout/fragment_signature_0", com.zoho.contract.R.layout.fragment_signature);
      sKeys.put("layout/fragment_summary_0", com.zoho.contract.R.layout.fragment_summary);
      sKeys.put("layout/fragment_termination_detail_0", com.zoho.contract.R.layout.fragment_termination_detail);
      sKeys.put("layout/fragment_view_previous_cycle_0", com.zoho.contract.R.layout.fragment_view_previous_cycle);
      sKeys.put("layout/item_cycler_header_0", com.zoho.contract.R.layout.item_cycler_header);
      sKeys.put("layout/item_expandable_header_view_0", com.zoho.contract.R.layout.item_expandable_header_view);
      sKeys.put("layout/layout_approver_status_text_view_0", com.zoho.contract.R.layout.layout_approver_status_text_view);
      sKeys.put("layout/layout_basic_detail_0", com.zoho.contract.R.layout.layout_basic_detail);
      sKeys.put("layout/layout_collaborator_list_view_holder_0", com.zoho.contract.R.layout.layout_collaborator_list_view_holder);
      sKeys.put("layout/layout_contract_detail_testing_dont_use_0", com.zoho.contract.R.layout.layout_contract_detail_testing_dont_use);
      sKeys.put("layout/layout_contract_list_holder_0", com.zoho.contract.R.layout.layout_contract_list_holder);
      sKeys.put("layout/layout_contract_obligation_filter_0", com.zoho.contract.R.layout.layout_contract_obligation_filter);
      sKeys.put("layout/layout_detail_heder_0", com.zoho.contract.R.layout.layout_detail_heder);
      sKeys.put("layout/layout_draft_incomplete_bottom_sheet__0", com.zoho.contract.R.layout.layout_draft_incomplete_bottom_sheet_);
      sKeys.put("layout/layout_empty_contract_detail_0", com.zoho.contract.R.layout.layout_empty_contract_detail);
      sKeys.put("layout/layout_financial_detail_0", com.zoho.contract.R.layout.layout_financial_detail);
      sKeys.put("layout/layout_obligation_list_view_holder_0", com.zoho.contract.R.layout.layout_obligation_list_view_holder);
      sKeys.put("layout/layout_obligation_status_view_0", com.zoho.contract.R.layout.layout_obligation_status_view);
      sKeys.put("layout/layout_previous_approval_custom_layout_0", com.zoho.contract.R.layout.layout_previous_approval_custom_layout);
      sKeys.put("layout/layout_recurring_status_history_0", com.zoho.contract.R.layout.layout_recurring_status_history);
      sKeys.put("layout/layout_renewal_detail_0", com.zoho.contract.R.layout.layout_renewal_detail);
      sKeys.put("layout/layout_revision_view_item_0", com.zoho.contract.R.layout.layout_revision_view_item);
      sKeys.put("layout/layout_send_approver_list_0", com.zoho.contract.R.layout.layout_send_approver_list);
      sKeys.put("layout/layout_single_approver_list_0", com.zoho.contract.R.layout.layout_single_approver_list);
      sKeys.put("layout/layout_summary_heading_0", com.zoho.contract.R.layout.layout_summary_heading);
      sKeys.put("layout/layout_summary_heading_item_holder_0", com.zoho.contract.R.layout.layout_summary_heading_item_holder);
      sKeys.put("layout/layout_summary_list_holder_0", com.zoho.contract.R.layout.layout_summary_list_holder);
      sKeys.put("layout/layout_view_previous_negotiation_cycle_0", com.zoho.contract.R.layout.layout_view_previous_negotiation_cycle);
      sKeys.put("layout/on_hold_warning_layout_0", com.zoho.contract.R.layout.on_hold_warning_layout);
      sKeys.put("layout/sign_rejected_detail_custom_dialog_layout_0", com.zoho.contract.R.layout.sign_rejected_detail_custom_dialog_layout);
      sKeys.put("layout/view_document_botom_sheet_0", com.zoho.contract.R.layout.view_document_botom_sheet);
      // These last two keys resolve to the layouts whose codes, 85 and 89, sit past the
      // consecutive range and are handled by the inline switch in getDataBinder.
      sKeys.put("layout/form_binding_base_0", com.zoho.contract.R.layout.form_binding_base);
      sKeys.put("layout/quad_text_0", com.zoho.contract.R.layout.quad_text);
    }
  }
}
