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

import commonbinding.ContractListIncludeBinding;
import commonbinding.DueHistoryIncludeBinding;
import commonbinding.RevisionFilterIncludeBinding;

import contractbinding.ActivityContractDetailBindingImpl;
import app.databinding.DateFilterBinding;
import contractbinding.ActivityContractListingFilterBindingImpl;
import contractbinding.ActivityContractObligationFilterBindingImpl;
import app.databinding.FrameConstraintBinding;
import contractbinding.ActivityOneTimeOrNoTaskObligationBindingImpl;
import contractbinding.ActivityRevisionFilterBindingImpl;
import contractbinding.AgreementHistoryContentLayoutBindingImpl;
import contractbinding.AgreementHistoryHeaderLayoutBindingImpl;
import app.databinding.SingleLayoutBinding;
import contractbinding.AmendmentDetailLayoutBindingImpl;
import contractbinding.ApprovalHierarchyHeaderViewLayoutBindingImpl;
import contractbinding.ApproverListViewSeperatorBindingImpl;
import contractbinding.BottomSheetAddSignersErrorBindingImpl;
import contractbinding.BottomSheetDelegateApprovalBindingImpl;
import contractbinding.BottomSheetDraftInCompleteBinding;
import contractbinding.BottomSheetDraftInCompleteBindingImpl;
import contractbinding.BottomSheetMarkAsNegotiatedBinding;
import contractbinding.BottomSheetMarkAsNegotiatedBindingImpl;
import contractbinding.BottomSheetNegotiationReviewReceivedBindingImpl;
import contractbinding.BottomSheetRecallApprovalBinding;
import contractbinding.BottomSheetRecallApprovalBindingImpl;
import contractbinding.BottomSheetRecallSignatureBindingImpl;
import contractbinding.BottomSheetRejectApprovalBindingImpl;
import contractbinding.BottomSheetSignCommonErrorBindingImpl;
import contractbinding.BottomSheetSumbitApprovalBinding;
import contractbinding.BottomSheetSumbitApprovalBindingImpl;
import app.databinding.DetailHeaderBinding;
import app.databinding.TitleTextBinding;
import contractbinding.CustomviewAlertDialogLayoutBindingImpl;
import contractbinding.DetailActivityMotionLayoutBindingImpl;
import contractbinding.DueHistoryItemHolderLayoutBindingImpl;
import contractbinding.FragmentActionInfoBottomBindingImpl;
import contractbinding.FragmentActivityBindingImpl;
import contractbinding.FragmentActivityTypeListBindingImpl;
import contractbinding.FragmentAgreementHistoryBindingImpl;
import contractbinding.FragmentAmendmentBindingImpl;
import contractbinding.FragmentApprovalBindingImpl;
import contractbinding.FragmentApprovalFlowExsistsInNegotiationBindingImpl;
import contractbinding.FragmentApprovalPreviousBindingImpl;
import contractbinding.FragmentApprovalRefactoredBindingImpl;
import contractbinding.FragmentApprovalViewHierarchyBindingImpl;
import contractbinding.FragmentApproveActionBottomSheetBindingImpl;
import contractbinding.FragmentCollaboratorBindingImpl;
import contractbinding.FragmentContractBindingImpl;
import app.databinding.RecyclerContentBindingImpl;
import contractbinding.FragmentNegotiationBindingImpl;
import contractbinding.FragmentObligationBindingImpl;
import contractbinding.FragmentOneTimeObligationBindingImpl;
import contractbinding.FragmentOverViewRecurringObligationBindingImpl;
import contractbinding.FragmentRecurringObligationBindingImpl;
import contractbinding.FragmentRenewalBindingImpl;
import contractbinding.FragmentRevisionsBindingImpl;
import contractbinding.FragmentSendReminderBindingImpl;
import contractbinding.FragmentShowNoApprovalBottomSheetBindingImpl;
import contractbinding.FragmentShowNoApprovalForSignCaseBottomSheetBindingImpl;
import contractbinding.FragmentSignViewHierarchyBindingImpl;
import contractbinding.FragmentSignatureBindingImpl;
import contractbinding.FragmentSummaryBindingImpl;
import contractbinding.FragmentTerminationDetailBindingImpl;
import contractbinding.FragmentViewPreviousCycleBindingImpl;
import contractbinding.ItemCyclerHeaderBindingImpl;
import contractbinding.ItemExpandableHeaderViewBindingImpl;
import contractbinding.LayoutApproverStatusTextViewBindingImpl;
import contractbinding.LayoutBasicDetailBindingImpl;
import app.databinding.CollaboratorBinding;
import contractbinding.LayoutContractDetailTestingDontUseBindingImpl;
import contractbinding.LayoutContractListHolderBindingImpl;
import contractbinding.LayoutContractObligationFilterBindingImpl;
import contractbinding.LayoutDetailHederBinding;
import contractbinding.LayoutDetailHederBindingImpl;
import contractbinding.LayoutDraftIncompleteBottomSheetBindingImpl;
import contractbinding.LayoutEmptyContractDetailBinding;
import contractbinding.LayoutEmptyContractDetailBindingImpl;
import contractbinding.LayoutFinancialDetailBindingImpl;
import contractbinding.LayoutObligationListViewHolderBindingImpl;
import contractbinding.LayoutObligationStatusViewBindingImpl;
import contractbinding.LayoutPreviousApprovalCustomLayoutBindingImpl;
import contractbinding.LayoutRecurringStatusHistoryBindingImpl;
import contractbinding.LayoutRenewalDetailBindingImpl;
import contractbinding.LayoutRevisionViewItemBindingImpl;
import contractbinding.LayoutSendApproverListBindingImpl;
import contractbinding.LayoutSingleApproverListBindingImpl;
import contractbinding.LayoutSummaryHeadingBindingImpl;
import contractbinding.LayoutSummaryHeadingItemHolderBindingImpl;
import contractbinding.LayoutSummaryListHolderBindingImpl;
import contractbinding.LayoutViewPreviousNegotiationCycleBindingImpl;
import contractbinding.OnHoldWarningLayoutBinding;
import contractbinding.OnHoldWarningLayoutBindingImpl;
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
 * Maps this module's layout resource ids to their generated bindings. Each layout's resource id is
 * first turned into a dense local id through layoutCodes. Building a binding requires the root
 * view's tag to match the layout name, and mapBindings counts must cover every slot index that is
 * read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The initial capacity of 84 matches the number of entries put below. A put with a key already
   * present replaces its value, so listing a layout twice would keep only the last local id.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(84);

  static {
    // Local ids follow the alphabetical order of the layout names, from 1 to 84 with no gaps.
    // Inserting a layout in the middle shifts every later number. Each shifted number must move
    // together with its case label in the switches below and with the 1..50 grouping.
    layoutCodes.put(com.zoho.contract.R.layout.activity_contract_detail, 1);
    layoutCodes.put(com.zoho.contract.R.layout.date_range_bind_layout, 2);
    layoutCodes.put(com.zoho.contract.R.layout.activity_contract_listing_filter, 3);
    layoutCodes.put(com.zoho.contract.R.layout.activity_contract_obligation_filter, 4);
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
    layoutCodes.put(com.zoho.contract.R.layout.fragment_activity, 30);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_activity_type_list, 31);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_agreement_history, 32);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_amendment, 33);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_approval, 34);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_approval_flow_exsists_in_negotiation, 35);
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
    // The double underscore sorts before "_bottom" because '_' comes before 'b'. That is why the
    // sign-case layout takes 51 and the plain bottom sheet takes 52. Case 51 and case 52 must keep
    // this same pairing.
    layoutCodes.put(com.zoho.contract.R.layout.fragment_show_no_approval__for_sign_case_bottom_sheet, 51);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_show_no_approval_bottom_sheet, 52);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_sign_view_hierarchy, 53);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_signature, 54);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_summary, 55);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_termination_detail, 56);
    layoutCodes.put(com.zoho.contract.R.layout.fragment_view_previous_cycle, 57);
    layoutCodes.put(com.zoho.contract.R.layout.item_cycler_header, 58);
    layoutCodes.put(com.zoho.contract.R.layout.item_expandable_header_view, 59);
    layoutCodes.put(com.zoho.contract.R.layout.layout_approver_status_text_view, 60);
    layoutCodes.put(com.zoho.contract.R.layout.layout_basic_detail, 61);
    layoutCodes.put(com.zoho.contract.R.layout.layout_collaborator_list_view_holder, 62);
    layoutCodes.put(com.zoho.contract.R.layout.layout_contract_detail_testing_dont_use, 63);
    layoutCodes.put(com.zoho.contract.R.layout.layout_contract_list_holder, 64);
    layoutCodes.put(com.zoho.contract.R.layout.layout_contract_obligation_filter, 65);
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
    layoutCodes.put(com.zoho.contract.R.layout.view_document_botom_sheet, 84);
  }

  // Creates the binding for localized layout ids 1..50.
  public static ViewDataBinding createBindingForTag(DataBindingComponent component, View view,
      final int localizedLayoutId, final Object tag) {
    // Precondition: the caller has already checked that tag is not null. Every case compares the
    // tag before building anything. A mismatched tag throws IllegalArgumentException, so no
    // binding is created from a view inflated from a different layout.
    switch(localizedLayoutId) {
      // Cases that call a two-argument constructor do only the tag check here. Slot mapping, dirty
      // flags and root tagging are left to that constructor.
      case 1:
        // The constant is on the left of equals, so a tag of any non-String type fails the
        // comparison and reaches the throw. It does not raise a ClassCastException or
        // NullPointerException. Only the "_0" form of the name is accepted.
        if(!"layout/activity_contract_detail_0".equals(tag)) {
          String message = "The tag for activity_contract_detail is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityContractDetailBindingImpl(component, view);
      case 2:
        if(!"layout/date_range_bind_layout_0".equals(tag)) {
          String message = "The tag for date_range_bind_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new DateFilterBinding(component, view);
      case 3:
        if(!"layout/activity_contract_listing_filter_0".equals(tag)) {
          String message = "The tag for activity_contract_listing_filter is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityContractListingFilterBindingImpl(component, view);
      case 4:
        if(!"layout/activity_contract_obligation_filter_0".equals(tag)) {
          String message = "The tag for activity_contract_obligation_filter is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivityContractObligationFilterBindingImpl(component, view);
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
        Object viewsWithIds = ActivityOneTimeOrNoTaskObligationBindingImpl.sViewsWithIds;
        // Five slots cover indices 0..4. The FrameLayout at 3 is cast but not passed to the
        // constructor, so the cast acts only as a type check. If the layout changed that view's
        // class, the cast would throw ClassCastException here.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ActivityOneTimeOrNoTaskObligationBindingImpl.sViewsWithIds);
        ShellImageButton imageButton2 = (ShellImageButton) bindings[2];
        FrameLayout frameLayout3 = (FrameLayout) bindings[3];
        Toolbar toolbar1 = (Toolbar) bindings[1];
        ProgressBar progressBar4 = (ProgressBar) bindings[4];
        SwipeRefreshLayout swipeRefreshLayout0 = (SwipeRefreshLayout) bindings[0];
        ActivityOneTimeOrNoTaskObligationBindingImpl binding = new ActivityOneTimeOrNoTaskObligationBindingImpl(component, view, imageButton2, toolbar1, progressBar4, swipeRefreshLayout0);
        binding.mDirtyFlags = -1L;
        binding.swipeRefreshLayout0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 7: {
        if(!"layout/activity_revision_filter_0".equals(tag)) {
          String message = "The tag for activity_revision_filter is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActivityRevisionFilterBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ActivityRevisionFilterBindingImpl.sViewsWithIds);
        MaterialAutoCompleteTextView autoCompleteTextView5 = (MaterialAutoCompleteTextView) bindings[5];
        ShellConstraintLayout constraintLayout3 = (ShellConstraintLayout) bindings[3];
        TextInputLayout textInputLayout4 = (TextInputLayout) bindings[4];
        GenericDateSpinner dateSpinner6 = (GenericDateSpinner) bindings[6];
        ScrollView scrollView2 = (ScrollView) bindings[2];
        // The include at slot 1 is typed as plain Object. It is bound only when the slot is
        // filled. If the included view is absent, bind is skipped and construction continues.
        Object include1 = bindings[1];
        if(include1 != null) {
          RevisionFilterIncludeBinding.bind((View) include1);
        }
        ActivityRevisionFilterBindingImpl binding = new ActivityRevisionFilterBindingImpl(component, view, autoCompleteTextView5, textInputLayout4, dateSpinner6);
        binding.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 8: {
        if(!"layout/agreement_history_content_layout_0".equals(tag)) {
          String message = "The tag for agreement_history_content_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Both include and id arrays are null here. Every slot must therefore come from a tagged
        // view, and the count of 3 covers root 0 and the text views at 1 and 2.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
        ShellTextView textView2 = (ShellTextView) bindings[2];
        ShellTextView textView1 = (ShellTextView) bindings[1];
        AgreementHistoryContentLayoutBindingImpl binding = new AgreementHistoryContentLayoutBindingImpl(component, view, textView2, textView1);
        binding.mDirtyFlags = -1L;
        binding.textView2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.textView1.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 9: {
        if(!"layout/agreement_history_header_layout_0".equals(tag)) {
          String message = "The tag for agreement_history_header_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = AgreementHistoryHeaderLayoutBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, AgreementHistoryHeaderLayoutBindingImpl.sViewsWithIds);
        ShellImageView imageView2 = (ShellImageView) bindings[2];
        ShellTextView textView1 = (ShellTextView) bindings[1];
        AgreementHistoryHeaderLayoutBindingImpl binding = new AgreementHistoryHeaderLayoutBindingImpl(component, view, imageView2, textView1);
        binding.mDirtyFlags = -1L;
        binding.textView1.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 10: {
        if(!"layout/amendment_adapter_holder_layout_0".equals(tag)) {
          String message = "The tag for amendment_adapter_holder_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new SingleLayoutBinding(component, view);
      }
      case 11: {
        if(!"layout/amendment_detail_layout_0".equals(tag)) {
          String message = "The tag for amendment_detail_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = AmendmentDetailLayoutBindingImpl.sViewsWithIds;
        // Eleven slots cover 0..10. textView9 and textView10 are cast but not passed to the
        // constructor, so they only act as type checks on those views.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, AmendmentDetailLayoutBindingImpl.sViewsWithIds);
        ShellTextView textView5 = (ShellTextView) bindings[5];
        ShellTextView textView6 = (ShellTextView) bindings[6];
        ShellTextView textView7 = (ShellTextView) bindings[7];
        ShellTextView textView8 = (ShellTextView) bindings[8];
        ShellTextView textView10 = (ShellTextView) bindings[10];
        ShellTextView textView2 = (ShellTextView) bindings[2];
        ShellTextView textView3 = (ShellTextView) bindings[3];
        ShellTextView textView4 = (ShellTextView) bindings[4];
        ShellTextView textView9 = (ShellTextView) bindings[9];
        ShellTextView textView1 = (ShellTextView) bindings[1];
        // The constructor arguments follow the constructor's parameter order, not slot order
        // (5..8, then 2..4, then 1). Reordering them would pass the wrong view to each field.
        AmendmentDetailLayoutBindingImpl binding = new AmendmentDetailLayoutBindingImpl(component, view, textView5, textView6, textView7, textView8, textView2, textView3, textView4, textView1);
        binding.mDirtyFlags = -1L;
        binding.textView5.setTag(null);
        binding.textView6.setTag(null);
        binding.textView7.setTag(null);
        binding.textView8.setTag(null);
        binding.textView2.setTag(null);
        binding.textView3.setTag(null);
        binding.textView4.setTag(null);
        binding.textView1.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 12: {
        if(!"layout/approval_hierarchy_header_view_layout_0".equals(tag)) {
          String message = "The tag for approval_hierarchy_header_view_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ApprovalHierarchyHeaderViewLayoutBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ApprovalHierarchyHeaderViewLayoutBindingImpl.sViewsWithIds);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        ShellTextView textView1 = (ShellTextView) bindings[1];
        // This constructor takes the root view first and the component third. The arguments must
        // follow that signature and not the (component, view) order used elsewhere.
        ApprovalHierarchyHeaderViewLayoutBindingImpl binding = new ApprovalHierarchyHeaderViewLayoutBindingImpl(view, constraintLayout0, component, textView1);
        binding.mDirtyFlags = -1L;
        binding.constraintLayout0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 13: {
        if(!"layout/approver_list_view_seperator_0".equals(tag)) {
          String message = "The tag for approver_list_view_seperator is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ApproverListViewSeperatorBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ApproverListViewSeperatorBindingImpl.sViewsWithIds);
        View view3 = (View) bindings[3];
        ShellTextView textView2 = (ShellTextView) bindings[2];
        View view1 = (View) bindings[1];
        // None of the views cast above reach this constructor. They only check the types of slots
        // 1..3 before the root tag at 0 is cleared.
        ApproverListViewSeperatorBindingImpl binding = new ApproverListViewSeperatorBindingImpl(component, view, 0);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 14: {
        if(!"layout/bottom_sheet_add_signers_error_0".equals(tag)) {
          String message = "The tag for bottom_sheet_add_signers_error is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = BottomSheetAddSignersErrorBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, BottomSheetAddSignersErrorBindingImpl.sViewsWithIds);
        ShellTextView textView1 = (ShellTextView) bindings[1];
        ShellTextView textView4 = (ShellTextView) bindings[4];
        ShellTextView textView5 = (ShellTextView) bindings[5];
        ShellTextView textView3 = (ShellTextView) bindings[3];
        ShellImageView imageView2 = (ShellImageView) bindings[2];
        BottomSheetAddSignersErrorBindingImpl binding = new BottomSheetAddSignersErrorBindingImpl(component, view, textView4, textView5, textView3);
        binding.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 15: {
        if(!"layout/bottom_sheet_delegate_approval_0".equals(tag)) {
          String message = "The tag for bottom_sheet_delegate_approval is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = BottomSheetDelegateApprovalBindingImpl.sViewsWithIds;
        // Twelve slots cover 0..11. Of the eleven children cast, six go into the constructor. The
        // rest fail with ClassCastException only if their view type changes.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, BottomSheetDelegateApprovalBindingImpl.sViewsWithIds);
        ShellTextView textView1 = (ShellTextView) bindings[1];
        FrameLayout frameLayout11 = (FrameLayout) bindings[11];
        MaterialAutoCompleteTextView autoCompleteTextView7 = (MaterialAutoCompleteTextView) bindings[7];
        TextInputLayout textInputLayout6 = (TextInputLayout) bindings[6];
        MaterialAutoCompleteTextView autoCompleteTextView5 = (MaterialAutoCompleteTextView) bindings[5];
        TextInputLayout textInputLayout4 = (TextInputLayout) bindings[4];
        ShellTextView textView9 = (ShellTextView) bindings[9];
        ShellTextView textView10 = (ShellTextView) bindings[10];
        ShellTextView textView3 = (ShellTextView) bindings[3];
        ShellTextView textView8 = (ShellTextView) bindings[8];
        ShellImageView imageView2 = (ShellImageView) bindings[2];
        BottomSheetDelegateApprovalBindingImpl binding = new BottomSheetDelegateApprovalBindingImpl(component, view, autoCompleteTextView7, textInputLayout6, autoCompleteTextView5, textInputLayout4, textView9, textView10);
        binding.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 16: {
        if(!"layout/bottom_sheet_draft_in_complete_0".equals(tag)) {
          String message = "The tag for bottom_sheet_draft_in_complete is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = BottomSheetDraftInCompleteBindingImpl.sViewsWithIds;
        // Fourteen slots cover 0..13. The View casts at 8, 10 and 12 accept any view class, so
        // only the ShellTextView and ShellImageView casts can fail.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, BottomSheetDraftInCompleteBindingImpl.sViewsWithIds);
        View view8 = (View) bindings[8];
        ShellTextView textView1 = (ShellTextView) bindings[1];
        View view12 = (View) bindings[12];
        ShellTextView textView11 = (ShellTextView) bindings[11];
        ShellTextView textView3 = (ShellTextView) bindings[3];
        ShellTextView textView6 = (ShellTextView) bindings[6];
        ShellTextView textView13 = (ShellTextView) bindings[13];
        ShellTextView textView4 = (ShellTextView) bindings[4];
        ShellTextView textView7 = (ShellTextView) bindings[7];
        ShellImageView imageView5 = (ShellImageView) bindings[5];
        View view10 = (View) bindings[10];
        ShellTextView textView9 = (ShellTextView) bindings[9];
        ShellTextView textView2 = (ShellTextView) bindings[2];
        BottomSheetDraftInCompleteBindingImpl binding = new BottomSheetDraftInCompleteBindingImpl(component, view, textView1, textView3, textView13, textView2);
        binding.mDirtyFlags = -1L;
        binding.textView1.setTag(null);
        binding.textView3.setTag(null);
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        binding.textView2.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 17: {
        if(!"layout/bottom_sheet_mark_as_negotiated_0".equals(tag)) {
          String message = "The tag for bottom_sheet_mark_as_negotiated is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = BottomSheetMarkAsNegotiatedBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, BottomSheetMarkAsNegotiatedBindingImpl.sViewsWithIds);
        ShellTextView textView1 = (ShellTextView) bindings[1];
        ShellTextView textView4 = (ShellTextView) bindings[4];
        ShellTextView textView3 = (ShellTextView) bindings[3];
        ShellTextView textView7 = (ShellTextView) bindings[7];
        ShellTextView textView8 = (ShellTextView) bindings[8];
        EditText editText6 = (EditText) bindings[6];
        AppCompatCheckBox checkBox5 = (AppCompatCheckBox) bindings[5];
        ShellImageView imageView2 = (ShellImageView) bindings[2];
        // Like cases 21 and 39, this constructor puts the root view first and the component
        // fourth. The EditText and checkbox come before the component.
        BottomSheetMarkAsNegotiatedBindingImpl binding = new BottomSheetMarkAsNegotiatedBindingImpl(view, editText6, checkBox5, component, textView7, textView8);
        binding.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 18: {
        if(!"layout/bottom_sheet_negotiation_review_received_0".equals(tag)) {
          String message = "The tag for bottom_sheet_negotiation_review_received is invalid. Received: "
              + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = BottomSheetNegotiationReviewReceivedBindingImpl.sViewsWithIds;
        // Nineteen slots, 0..18, the largest count in the bottom sheets. The setTag calls below
        // clear only the views handed to the constructor plus the root.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 19, null, BottomSheetNegotiationReviewReceivedBindingImpl.sViewsWithIds);
        ShellTextView textView1 = (ShellTextView) bindings[1];
        ShellTextView textView5 = (ShellTextView) bindings[5];
        View view10 = (View) bindings[10];
        View view12 = (View) bindings[12];
        View view16 = (View) bindings[16];
        ShellTextView textView15 = (ShellTextView) bindings[15];
        ShellTextView textView4 = (ShellTextView) bindings[4];
        ShellTextView textView8 = (ShellTextView) bindings[8];
        ShellTextView textView18 = (ShellTextView) bindings[18];
        ShellTextView textView17 = (ShellTextView) bindings[17];
        ShellTextView textView9 = (ShellTextView) bindings[9];
        ShellTextView textView11 = (ShellTextView) bindings[11];
        ShellTextView textView2 = (ShellTextView) bindings[2];
        ShellTextView textView13 = (ShellTextView) bindings[13];
        ShellTextView textView3 = (ShellTextView) bindings[3];
        ShellTextView textView6 = (ShellTextView) bindings[6];
        ShellImageView imageView7 = (ShellImageView) bindings[7];
        View view14 = (View) bindings[14];
        // The clear calls below clear the fields textView1, 5, 4, 2 and 3. textView8 and
        // textView18 are also passed in but keep their tags.
        BottomSheetNegotiationReviewReceivedBindingImpl binding = new BottomSheetNegotiationReviewReceivedBindingImpl(component, view, textView1, textView5, textView4, textView8, textView18, textView2, textView3);
        binding.mDirtyFlags = -1L;
        binding.textView1.setTag(null);
        binding.textView5.setTag(null);
        binding.textView4.setTag(null);
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        binding.textView2.setTag(null);
        binding.textView3.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 19: {
        if(!"layout/bottom_sheet_recall_approval_0".equals(tag)) {
          String message = "The tag for bottom_sheet_recall_approval is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = BottomSheetRecallApprovalBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, BottomSheetRecallApprovalBindingImpl.sViewsWithIds);
        ShellTextView textView1 = (ShellTextView) bindings[1];
        ShellTextView textView6 = (ShellTextView) bindings[6];
        ShellTextView textView7 = (ShellTextView) bindings[7];
        ShellTextView textView3 = (ShellTextView) bindings[3];
        EditText editText5 = (EditText) bindings[5];
        ShellTextView textView4 = (ShellTextView) bindings[4];
        ShellImageView imageView2 = (ShellImageView) bindings[2];
        BottomSheetRecallApprovalBindingImpl binding = new BottomSheetRecallApprovalBindingImpl(component, view, textView6, textView7, textView3, editText5);
        binding.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 20: {
        if(!"layout/bottom_sheet_recall_signature_0".equals(tag)) {
          String message = "The tag for bottom_sheet_recall_signature is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = BottomSheetRecallSignatureBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, BottomSheetRecallSignatureBindingImpl.sViewsWithIds);
        ShellTextView textView1 = (ShellTextView) bindings[1];
        // This layout uses a platform CheckBox where cases 17, 21 and 39 use AppCompatCheckBox.
        // Changing the view type in one layout must be matched by the cast here.
        CheckBox checkBox5 = (CheckBox) bindings[5];
        ShellTextView textView7 = (ShellTextView) bindings[7];
        ShellTextView textView8 = (ShellTextView) bindings[8];
        ShellTextView textView3 = (ShellTextView) bindings[3];
        EditText editText6 = (EditText) bindings[6];
        ShellTextView textView4 = (ShellTextView) bindings[4];
        ShellImageView imageView2 = (ShellImageView) bindings[2];
        BottomSheetRecallSignatureBindingImpl binding = new BottomSheetRecallSignatureBindingImpl(component, view, checkBox5, textView7, textView8, textView3, editText6);
        binding.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 21: {
        if(!"layout/bottom_sheet_reject_approval_0".equals(tag)) {
          String message = "The tag for bottom_sheet_reject_approval is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = BottomSheetRejectApprovalBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, BottomSheetRejectApprovalBindingImpl.sViewsWithIds);
        ShellTextView textView1 = (ShellTextView) bindings[1];
        ShellTextView textView3 = (ShellTextView) bindings[3];
        ShellTextView textView4 = (ShellTextView) bindings[4];
        ShellTextView textView7 = (ShellTextView) bindings[7];
        ShellTextView textView8 = (ShellTextView) bindings[8];
        EditText editText5 = (EditText) bindings[5];
        AppCompatCheckBox checkBox6 = (AppCompatCheckBox) bindings[6];
        ShellImageView imageView2 = (ShellImageView) bindings[2];
        BottomSheetRejectApprovalBindingImpl binding = new BottomSheetRejectApprovalBindingImpl(view, editText5, checkBox6, component, textView7, textView8);
        binding.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 22: {
        if(!"layout/bottom_sheet_sign_common_error_0".equals(tag)) {
          String message = "The tag for bottom_sheet_sign_common_error is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = BottomSheetSignCommonErrorBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, BottomSheetSignCommonErrorBindingImpl.sViewsWithIds);
        ShellTextView textView6 = (ShellTextView) bindings[6];
        ShellTextView textView1 = (ShellTextView) bindings[1];
        ShellTextView textView3 = (ShellTextView) bindings[3];
        ShellTextView textView4 = (ShellTextView) bindings[4];
        ShellImageView imageView2 = (ShellImageView) bindings[2];
        ShellTextView textView5 = (ShellTextView) bindings[5];
        BottomSheetSignCommonErrorBindingImpl binding = new BottomSheetSignCommonErrorBindingImpl(component, view, textView6, textView1, textView3, textView4, textView5);
        binding.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 23: {
        if(!"layout/bottom_sheet_sumbit_approval_0".equals(tag)) {
          String message = "The tag for bottom_sheet_sumbit_approval is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = BottomSheetSumbitApprovalBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, BottomSheetSumbitApprovalBindingImpl.sViewsWithIds);
        ShellTextView textView6 = (ShellTextView) bindings[6];
        ShellTextView textView5 = (ShellTextView) bindings[5];
        ShellTextView textView1 = (ShellTextView) bindings[1];
        ShellTextView textView3 = (ShellTextView) bindings[3];
        ShellTextView textView4 = (ShellTextView) bindings[4];
        ShellImageView imageView2 = (ShellImageView) bindings[2];
        BottomSheetSumbitApprovalBindingImpl binding = new BottomSheetSumbitApprovalBindingImpl(component, view, textView6, textView5, textView1, textView3, textView4);
        binding.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 24:
        // Like cases 1..4, this path does no slot mapping here; the constructor takes only
        // component and view.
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
        Object viewsWithIds = CustomviewAlertDialogLayoutBindingImpl.sViewsWithIds;
        // Seventeen slots cover 0..16. Slots 8, 10, 12 and 14 are plain View casts, and they are
        // never passed to the constructor.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null, CustomviewAlertDialogLayoutBindingImpl.sViewsWithIds);
        ShellTextView textView1 = (ShellTextView) bindings[1];
        View view10 = (View) bindings[10];
        ShellTextView textView2 = (ShellTextView) bindings[2];
        View view14 = (View) bindings[14];
        ShellTextView textView13 = (ShellTextView) bindings[13];
        ShellTextView textView4 = (ShellTextView) bindings[4];
        ShellTextView textView16 = (ShellTextView) bindings[16];
        ShellTextView textView15 = (ShellTextView) bindings[15];
        ShellTextView textView5 = (ShellTextView) bindings[5];
        View view8 = (View) bindings[8];
        ShellTextView textView7 = (ShellTextView) bindings[7];
        ShellTextView textView9 = (ShellTextView) bindings[9];
        ShellTextView textView6 = (ShellTextView) bindings[6];
        View view12 = (View) bindings[12];
        ShellTextView textView11 = (ShellTextView) bindings[11];
        ShellTextView textView3 = (ShellTextView) bindings[3];
        CustomviewAlertDialogLayoutBindingImpl binding = new CustomviewAlertDialogLayoutBindingImpl(component, view, textView1, textView2, textView4, textView16, textView5, textView3);
        binding.mDirtyFlags = -1L;
        binding.textView1.setTag(null);
        binding.textView2.setTag(null);
        binding.textView4.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.textView5.setTag(null);
        binding.textView3.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 27:
        if(!"layout/detail_activity_motion_layout_0".equals(tag)) {
          String message = "The tag for detail_activity_motion_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new DetailActivityMotionLayoutBindingImpl(component, view);
      case 28: {
        if(!"layout/due_history_item_holder_layout_0".equals(tag)) {
          String message = "The tag for due_history_item_holder_layout is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = DueHistoryItemHolderLayoutBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, DueHistoryItemHolderLayoutBindingImpl.sViewsWithIds);
        ShellTextView textView1 = (ShellTextView) bindings[1];
        ShellTextView textView5 = (ShellTextView) bindings[5];
        ShellTextView textView7 = (ShellTextView) bindings[7];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
        // The spinner is cast to ReselectableSpinner. A layout holding a plain Spinner at slot 2
        // would throw ClassCastException here.
        ReselectableSpinner spinner2 = (ReselectableSpinner) bindings[2];
        ShellTextView textView6 = (ShellTextView) bindings[6];
        ShellTextView textView4 = (ShellTextView) bindings[4];
        DueHistoryItemHolderLayoutBindingImpl binding = new DueHistoryItemHolderLayoutBindingImpl(component, view, textView1, textView7, spinner2, textView4);
        binding.mDirtyFlags = -1L;
        binding.textView1.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.spinner2.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 29: {
        if(!"layout/fragment_action_info_bottom_0".equals(tag)) {
          String message = "The tag for fragment_action_info_bottom is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentActionInfoBottomBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, FragmentActionInfoBottomBindingImpl.sViewsWithIds);
        ShellTextView textView1 = (ShellTextView) bindings[1];
        ShellTextView textView7 = (ShellTextView) bindings[7];
        ShellTextView textView4 = (ShellTextView) bindings[4];
        ShellTextView textView2 = (ShellTextView) bindings[2];
        EditText editText6 = (EditText) bindings[6];
        ShellTextView textView3 = (ShellTextView) bindings[3];
        ShellImageView imageView5 = (ShellImageView) bindings[5];
        FragmentActionInfoBottomBindingImpl binding = new FragmentActionInfoBottomBindingImpl(component, view, textView1, textView7, textView4, textView2, textView3);
        binding.mDirtyFlags = -1L;
        binding.textView1.setTag(null);
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        binding.textView4.setTag(null);
        binding.textView2.setTag(null);
        binding.textView3.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 30:
        if(!"layout/fragment_activity_0".equals(tag)) {
          String message = "The tag for fragment_activity is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentActivityBindingImpl(component, view);
      case 31: {
        if(!"layout/fragment_activity_type_list_0".equals(tag)) {
          String message = "The tag for fragment_activity_type_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
        // The trailing 0 passed with a count of 1 means no child view is supplied. The constructor
        // receives only component and root.
        FragmentActivityTypeListBindingImpl binding = new FragmentActivityTypeListBindingImpl(component, view, 0);
        binding.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 32:
        if(!"layout/fragment_agreement_history_0".equals(tag)) {
          String message = "The tag for fragment_agreement_history is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentAgreementHistoryBindingImpl(component, view);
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
        Object includes = FragmentApprovalBindingImpl.sIncludes;
        // Twenty-one slots, 0..20. Passing sIncludes lets mapBindings put included bindings into
        // slots 6 and 7, which is why those slots are cast to LayoutEmptyContractDetailBinding and
        // not to a view class.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 21, FragmentApprovalBindingImpl.sIncludes, FragmentApprovalBindingImpl.sViewsWithIds);
        ShellTextView textView16 = (ShellTextView) bindings[16];
        ShellLinearLayout linearLayout19 = (ShellLinearLayout) bindings[19];
        ShellConstraintLayout constraintLayout1 = (ShellConstraintLayout) bindings[1];
        RelativeLayout relativeLayout20 = (RelativeLayout) bindings[20];
        Spinner spinner18 = (Spinner) bindings[18];
        SwipeRefreshLayout swipeRefreshLayout8 = (SwipeRefreshLayout) bindings[8];
        ShellConstraintLayout constraintLayout2 = (ShellConstraintLayout) bindings[2];
        ShellTextView textView3 = (ShellTextView) bindings[3];
        ShellTextView textView13 = (ShellTextView) bindings[13];
        LayoutEmptyContractDetailBinding emptyContractDetail6 = (LayoutEmptyContractDetailBinding) bindings[6];
        ShellTextView textView14 = (ShellTextView) bindings[14];
        ShellTextView textView15 = (ShellTextView) bindings[15];
        LayoutEmptyContractDetailBinding emptyContractDetail7 = (LayoutEmptyContractDetailBinding) bindings[7];
        TextView textView9 = (TextView) bindings[9];
        View view12 = (View) bindings[12];
        ImageView imageView10 = (ImageView) bindings[10];
        ShellTextView textView11 = (ShellTextView) bindings[11];
        ShellTextView textView4 = (ShellTextView) bindings[4];
        ShellTextView textView5 = (ShellTextView) bindings[5];
        View view17 = (View) bindings[17];
        FragmentApprovalBindingImpl binding = new FragmentApprovalBindingImpl(component, view, constraintLayout1, constraintLayout2, textView3, emptyContractDetail6, emptyContractDetail7, textView4, textView5);
        binding.mDirtyFlags = -1L;
        binding.constraintLayout1.setTag(null);
        binding.constraintLayout2.setTag(null);
        binding.textView3.setTag(null);
        // Each included binding is linked to this parent through mContainingBinding. The null
        // check covers a slot that mapBindings left empty; linking is then skipped, with no
        // exception.
        ViewDataBinding firstIncluded = binding.emptyContractDetail6;
        if(firstIncluded != null) {
          firstIncluded.mContainingBinding = binding;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // The second include is linked the same way as the first, with its own null check, so one
        // missing include does not stop the other from being linked.
        ViewDataBinding secondIncluded = binding.emptyContractDetail7;
        if(secondIncluded != null) {
          secondIncluded.mContainingBinding = binding;
        }
        binding.textView4.setTag(null);
        binding.textView5.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 35: {
        if(!"layout/fragment_approval_flow_exsists_in_negotiation_0".equals(tag)) {
          String message = "The tag for fragment_approval_flow_exsists_in_negotiation is invalid. Received: "
              + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentApprovalFlowExsistsInNegotiationBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, FragmentApprovalFlowExsistsInNegotiationBindingImpl.sViewsWithIds);
        ShellTextView textView1 = (ShellTextView) bindings[1];
        ShellTextView textView3 = (ShellTextView) bindings[3];
        ShellTextView textView2 = (ShellTextView) bindings[2];
        ShellImageView imageView4 = (ShellImageView) bindings[4];
        FragmentApprovalFlowExsistsInNegotiationBindingImpl binding = new FragmentApprovalFlowExsistsInNegotiationBindingImpl(component, view, textView1, textView3, textView2);
        binding.mDirtyFlags = -1L;
        binding.textView1.setTag(null);
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        binding.textView3.setTag(null);
        binding.textView2.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 36: {
        if(!"layout/fragment_approval_previous_0".equals(tag)) {
          String message = "The tag for fragment_approval_previous is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentApprovalPreviousBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, FragmentApprovalPreviousBindingImpl.sViewsWithIds);
        ComposeView composeView2 = (ComposeView) bindings[2];
        RecyclerView recyclerView1 = (RecyclerView) bindings[1];
        FragmentApprovalPreviousBindingImpl binding = new FragmentApprovalPreviousBindingImpl(component, view, 0);
        binding.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 37:
        if(!"layout/fragment_approval_refactored_0".equals(tag)) {
          String message = "The tag for fragment_approval_refactored is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentApprovalRefactoredBindingImpl(component, view);
      case 38: {
        if(!"layout/fragment_approval_view_hierarchy_0".equals(tag)) {
          String message = "The tag for fragment_approval_view_hierarchy is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentApprovalViewHierarchyBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, FragmentApprovalViewHierarchyBindingImpl.sViewsWithIds);
        ShellTextView textView1 = (ShellTextView) bindings[1];
        ComposeView composeView8 = (ComposeView) bindings[8];
        RecyclerView recyclerView3 = (RecyclerView) bindings[3];
        ShellImageButton imageButton5 = (ShellImageButton) bindings[5];
        ShellConstraintLayout constraintLayout7 = (ShellConstraintLayout) bindings[7];
        TextView textView6 = (TextView) bindings[6];
        ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
        ShellTextView textView9 = (ShellTextView) bindings[9];
        ShellTextView textView2 = (ShellTextView) bindings[2];
        FragmentApprovalViewHierarchyBindingImpl binding = new FragmentApprovalViewHierarchyBindingImpl(component, view, textView1, composeView8, recyclerView3, imageButton5, textView2);
        binding.mDirtyFlags = -1L;
        binding.textView1.setTag(null);
        binding.recyclerView3.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        binding.textView2.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 39: {
        if(!"layout/fragment_approve_action_bottom_sheet_0".equals(tag)) {
          String message = "The tag for fragment_approve_action_bottom_sheet is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentApproveActionBottomSheetBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, FragmentApproveActionBottomSheetBindingImpl.sViewsWithIds);
        EditText editText5 = (EditText) bindings[5];
        ShellTextView textView4 = (ShellTextView) bindings[4];
        ShellTextView textView3 = (ShellTextView) bindings[3];
        ShellTextView textView1 = (ShellTextView) bindings[1];
        ShellTextView textView7 = (ShellTextView) bindings[7];
        ShellTextView textView8 = (ShellTextView) bindings[8];
        AppCompatCheckBox checkBox6 = (AppCompatCheckBox) bindings[6];
        ShellImageView imageView2 = (ShellImageView) bindings[2];
        FragmentApproveActionBottomSheetBindingImpl binding = new FragmentApproveActionBottomSheetBindingImpl(view, editText5, checkBox6, component, textView7, textView8);
        binding.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 40:
        if(!"layout/fragment_collaborator_0".equals(tag)) {
          String message = "The tag for fragment_collaborator is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentCollaboratorBindingImpl(component, view);
      case 41: {
        if(!"layout/fragment_contract_0".equals(tag)) {
          String message = "The tag for fragment_contract is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object includes = FragmentContractBindingImpl.sIncludes;
        // Nine slots with includes. Slot 0 is the SwipeRefreshLayout and is passed to the
        // constructor, so the root's tag is cleared through binding.swipeRefreshLayout0 and not
        // through a bindings[0] cast.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, FragmentContractBindingImpl.sIncludes, FragmentContractBindingImpl.sViewsWithIds);
        ShellConstraintLayout constraintLayout1 = (ShellConstraintLayout) bindings[1];
        RecyclerView recyclerView3 = (RecyclerView) bindings[3];
        SwipeRefreshLayout swipeRefreshLayout0 = (SwipeRefreshLayout) bindings[0];
        ProgressBar progressBar8 = (ProgressBar) bindings[8];
        ShellTextView textView7 = (ShellTextView) bindings[7];
        CustomErrorLayout errorLayout2 = (CustomErrorLayout) bindings[2];
        // Slot 4 holds the included list binding, not a view. It is linked to this parent further
        // down.
        ContractListIncludeBinding contractListInclude4 = (ContractListIncludeBinding) bindings[4];
        FrameLayout frameLayout5 = (FrameLayout) bindings[5];
        SearchView searchView6 = (SearchView) bindings[6];
        FragmentContractBindingImpl binding = new FragmentContractBindingImpl(component, view, constraintLayout1, recyclerView3, swipeRefreshLayout0, progressBar8, errorLayout2, contractListInclude4, searchView6);
        binding.mDirtyFlags = -1L;
        binding.constraintLayout1.setTag(null);
        binding.recyclerView3.setTag(null);
        binding.swipeRefreshLayout0.setTag(null);
        binding.errorLayout2.setTag(null);
        ViewDataBinding included = binding.contractListInclude4;
        if(included != null) {
          included.mContainingBinding = binding;
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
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
        return new FragmentObligationBindingImpl(component, view);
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
        Object viewsWithIds = FragmentRecurringObligationBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, FragmentRecurringObligationBindingImpl.sViewsWithIds);
        ShellTextView textView2 = (ShellTextView) bindings[2];
        TabLayout tabLayout3 = (TabLayout) bindings[3];
        ViewPager2 viewPager5 = (ViewPager2) bindings[5];
        ShellTextView textView4 = (ShellTextView) bindings[4];
        ShellTextView textView1 = (ShellTextView) bindings[1];
        FragmentRecurringObligationBindingImpl binding = new FragmentRecurringObligationBindingImpl(component, view, textView2, tabLayout3, viewPager5, textView1);
        binding.mDirtyFlags = -1L;
        binding.textView2.setTag(null);
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        binding.textView1.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 48: {
        if(!"layout/fragment_renewal_0".equals(tag)) {
          String message = "The tag for fragment_renewal is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // A count of 1 maps only the root FrameLayout, and the constructor gets a 0 in place of
        // any child view.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
        FragmentRenewalBindingImpl binding = new FragmentRenewalBindingImpl(component, view, 0);
        binding.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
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
        Object viewsWithIds = FragmentSendReminderBindingImpl.sViewsWithIds;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, FragmentSendReminderBindingImpl.sViewsWithIds);
        RecyclerView recyclerView7 = (RecyclerView) bindings[7];
        ShellImageButton imageButton1 = (ShellImageButton) bindings[1];
        ShellTextView textView6 = (ShellTextView) bindings[6];
        ShellConstraintLayout constraintLayout4 = (ShellConstraintLayout) bindings[4];
        TextView textView2 = (TextView) bindings[2];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        TextView textView3 = (TextView) bindings[3];
        ShellTextView textView5 = (ShellTextView) bindings[5];
        // Only six of the eight slot values reach the constructor. constraintLayout4 and textView2
        // are cast purely as type checks.
        FragmentSendReminderBindingImpl binding = new FragmentSendReminderBindingImpl(component, view, recyclerView7, imageButton1, textView6, constraintLayout0, textView3, textView5);
        binding.mDirtyFlags = -1L;
        binding.constraintLayout0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // Ids outside 1..50 return null here. getDataBinder calls this method only for group 0, so
      // this branch is reached only if a case label is missing for an id in that range.
      default:
        return null;
    }
  }

  /**
   * The mappers returned here are consulted for layouts this mapper does not know. Each call
   * returns a new list holding new mapper instances.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below. Adding a mapper only means one more
    // add call here.
    ArrayList<DataBinderMapper> result = new ArrayList<>(4);
    // The dependency mappers cover layouts declared in other modules. A layout id unknown to
    // layoutCodes returns null from this class and is left to them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zoho.common.DataBinderMapperImpl());
    result.add(new com.zoho.resource.DataBinderMapperImpl());
    result.add(new com.zoho.sign.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-view entry point. It returns null for layouts outside this module. It throws
   * RuntimeException for an untagged view and IllegalArgumentException for a tag that names
   * another layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 means "this layout does not
    // belong to this module". The local ids start at 1 so that 0 can never be mistaken for a real
    // entry.
    int localizedLayoutId = layoutCodes.get(layoutId);
    ViewDataBinding result = null;
    // Any layout id missing from layoutCodes skips the whole block and ends in the final return
    // null. The view is not read and its tag is not checked in that case.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root fails here, before any case runs. A view that reaches a case always
        // carries some tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 ids.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked grouping: id 1 gives (1-1)/50 = 0, id 50 gives 49/50 = 0, id 51 gives 50/50 = 1,
      // and id 84 gives 83/50 = 1. Group 0 goes to createBindingForTag and group 1 to the switch
      // below. A local id of 101 or more would give group 2, which no branch handles, so it would
      // return null.
      if(methodIndex == 0) {
        return createBindingForTag(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        // result starts as null, so an id in 51..100 that has no case label below returns null
        // through the final return result.
        switch(localizedLayoutId) {
          case 51: {
            if(!"layout/fragment_show_no_approval__for_sign_case_bottom_sheet_0".equals(tag)) {
              String message = "The tag for fragment_show_no_approval__for_sign_case_bottom_sheet is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = FragmentShowNoApprovalForSignCaseBottomSheetBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, FragmentShowNoApprovalForSignCaseBottomSheetBindingImpl.sViewsWithIds);
            ShellTextView textView6 = (ShellTextView) bindings[6];
            ShellTextView textView5 = (ShellTextView) bindings[5];
            ShellTextView textView1 = (ShellTextView) bindings[1];
            ShellTextView textView3 = (ShellTextView) bindings[3];
            ShellTextView textView4 = (ShellTextView) bindings[4];
            ShellImageView imageView2 = (ShellImageView) bindings[2];
            FragmentShowNoApprovalForSignCaseBottomSheetBindingImpl binding = new FragmentShowNoApprovalForSignCaseBottomSheetBindingImpl(component, view, textView6, textView5, textView3);
            binding.mDirtyFlags = -1L;
            ((ShellConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            // Group 1 cases assign result and break instead of returning. All of them must reach
            // the single return result after the switch.
            result = binding;
            break;
          }
          case 52: {
            if(!"layout/fragment_show_no_approval_bottom_sheet_0".equals(tag)) {
              String message = "The tag for fragment_show_no_approval_bottom_sheet is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = FragmentShowNoApprovalBottomSheetBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, FragmentShowNoApprovalBottomSheetBindingImpl.sViewsWithIds);
            ShellTextView textView6 = (ShellTextView) bindings[6];
            ShellTextView textView5 = (ShellTextView) bindings[5];
            ShellTextView textView1 = (ShellTextView) bindings[1];
            ShellTextView textView3 = (ShellTextView) bindings[3];
            ShellTextView textView4 = (ShellTextView) bindings[4];
            ShellImageView imageView2 = (ShellImageView) bindings[2];
            FragmentShowNoApprovalBottomSheetBindingImpl binding = new FragmentShowNoApprovalBottomSheetBindingImpl(component, view, textView6, textView5, textView3, textView4);
            // result is assigned before the setup calls. Nothing reads it until the switch ends,
            // so the setup steps still run before the binding is returned.
            result = binding;
            binding.mDirtyFlags = -1L;
            ((ShellConstraintLayout) bindings[0]).setTag(null);
            result.setRootTag(view);
            binding.invalidateAll();
            break;
          }
          case 53: {
            if(!"layout/fragment_sign_view_hierarchy_0".equals(tag)) {
              String message = "The tag for fragment_sign_view_hierarchy is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = FragmentSignViewHierarchyBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, FragmentSignViewHierarchyBindingImpl.sViewsWithIds);
            ShellImageButton imageButton3 = (ShellImageButton) bindings[3];
            ShellConstraintLayout constraintLayout5 = (ShellConstraintLayout) bindings[5];
            TextView textView4 = (TextView) bindings[4];
            ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
            ShellTextView textView7 = (ShellTextView) bindings[7];
            ComposeView composeView6 = (ComposeView) bindings[6];
            RecyclerView recyclerView1 = (RecyclerView) bindings[1];
            FragmentSignViewHierarchyBindingImpl binding = new FragmentSignViewHierarchyBindingImpl(component, view, imageButton3, composeView6, recyclerView1);
            result = binding;
            binding.mDirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            binding.recyclerView1.setTag(null);
            result.setRootTag(view);
            binding.invalidateAll();
            break;
          }
          case 54:
            if(!"layout/fragment_signature_0".equals(tag)) {
              String message = "The tag for fragment_signature is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new FragmentSignatureBindingImpl(component, view);
            break;
          case 55: {
            if(!"layout/fragment_summary_0".equals(tag)) {
              String message = "The tag for fragment_summary is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object includes = FragmentSummaryBindingImpl.sIncludes;
            // Eight slots with includes. Slot 5 is the included header binding, and it is linked
            // after the other views' tags are cleared.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, FragmentSummaryBindingImpl.sIncludes, FragmentSummaryBindingImpl.sViewsWithIds);
            CustomExpandableComponent expandableComponent7 = (CustomExpandableComponent) bindings[7];
            CustomErrorLayout errorLayout4 = (CustomErrorLayout) bindings[4];
            CustomExpandableComponent expandableComponent3 = (CustomExpandableComponent) bindings[3];
            CustomExpandableComponent expandableComponent2 = (CustomExpandableComponent) bindings[2];
            ShellConstraintLayout constraintLayout1 = (ShellConstraintLayout) bindings[1];
            LayoutDetailHederBinding detailHeder5 = (LayoutDetailHederBinding) bindings[5];
            SwipeRefreshLayout swipeRefreshLayout0 = (SwipeRefreshLayout) bindings[0];
            ShellConstraintLayout constraintLayout6 = (ShellConstraintLayout) bindings[6];
            FragmentSummaryBindingImpl binding = new FragmentSummaryBindingImpl(component, view, expandableComponent7, errorLayout4, expandableComponent3, expandableComponent2, constraintLayout1, detailHeder5,
                swipeRefreshLayout0);
            result = binding;
            binding.mDirtyFlags = -1L;
            binding.errorLayout4.setTag(null);
            binding.expandableComponent3.setTag(null);
            binding.expandableComponent2.setTag(null);
            binding.constraintLayout1.setTag(null);
            ViewDataBinding included = binding.detailHeder5;
            if(included != null) {
              // Linking the header include to result and to binding is the same, since result was
              // just set to binding.
              included.mContainingBinding = result;
            }
            binding.swipeRefreshLayout0.setTag(null);
            // 2131362427 is the data binding root tag id
            view.setTag(2131362427, result);
            // Here the binding is stored on the root under the key named above, instead of through
            // setRootTag. This is still done before invalidateAll, as in the setRootTag cases.
            binding.invalidateAll();
            break;
          }
          case 56:
            if(!"layout/fragment_termination_detail_0".equals(tag)) {
              String message = "The tag for fragment_termination_detail is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new FragmentTerminationDetailBindingImpl(component, view);
            break;
          case 57: {
            if(!"layout/fragment_view_previous_cycle_0".equals(tag)) {
              String message = "The tag for fragment_view_previous_cycle is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = FragmentViewPreviousCycleBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, FragmentViewPreviousCycleBindingImpl.sViewsWithIds);
            ComposeView composeView1 = (ComposeView) bindings[1];
            FragmentViewPreviousCycleBindingImpl binding = new FragmentViewPreviousCycleBindingImpl(component, view, 0);
            result = binding;
            binding.mDirtyFlags = -1L;
            ((ShellConstraintLayout) bindings[0]).setTag(null);
            result.setRootTag(view);
            binding.invalidateAll();
            break;
          }
          case 58: {
            if(!"layout/item_cycler_header_0".equals(tag)) {
              String message = "The tag for item_cycler_header is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ItemCyclerHeaderBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ItemCyclerHeaderBindingImpl.sViewsWithIds);
            ShellTextView textView1 = (ShellTextView) bindings[1];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            ShellTextView textView2 = (ShellTextView) bindings[2];
            ItemCyclerHeaderBindingImpl binding = new ItemCyclerHeaderBindingImpl(view, constraintLayout0, component, textView1);
            result = binding;
            binding.mDirtyFlags = -1L;
            binding.constraintLayout0.setTag(null);
            binding.textView1.setTag(null);
            // Same direct root tagging as case 55, done after the two field views are cleared.
            view.setTag(2131362427, result);
            binding.invalidateAll();
            break;
          }
          case 59:
            if(!"layout/item_expandable_header_view_0".equals(tag)) {
              String message = "The tag for item_expandable_header_view is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new ItemExpandableHeaderViewBindingImpl(component, view);
            break;
          case 60: {
            if(!"layout/layout_approver_status_text_view_0".equals(tag)) {
              String message = "The tag for layout_approver_status_text_view is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LayoutApproverStatusTextViewBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, LayoutApproverStatusTextViewBindingImpl.sViewsWithIds);
            View view1 = (View) bindings[1];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            ShellTextView textView2 = (ShellTextView) bindings[2];
            LayoutApproverStatusTextViewBindingImpl binding = new LayoutApproverStatusTextViewBindingImpl(component, view, constraintLayout0);
            result = binding;
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) binding.constraintLayout0).setTag(null);
            view.setTag(2131362427, result);
            binding.invalidateAll();
            break;
          }
          case 61:
            if(!"layout/layout_basic_detail_0".equals(tag)) {
              String message = "The tag for layout_basic_detail is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new LayoutBasicDetailBindingImpl(component, view);
            break;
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
            Object includes = LayoutContractDetailTestingDontUseBindingImpl.sIncludes;
            // Twenty-two slots with includes. Slot 5 is the on-hold warning include, and slot 1 is
            // a second ConstraintLayout whose tag is cleared without being stored in a field.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, LayoutContractDetailTestingDontUseBindingImpl.sIncludes, LayoutContractDetailTestingDontUseBindingImpl.sViewsWithIds);
            Barrier barrier12 = (Barrier) bindings[12];
            MaterialButton materialButton14 = (MaterialButton) bindings[14];
            MaterialButton materialButton15 = (MaterialButton) bindings[15];
            MaterialButton materialButton13 = (MaterialButton) bindings[13];
            ShellTextView textView3 = (ShellTextView) bindings[3];
            ShellTextView textView4 = (ShellTextView) bindings[4];
            ShellButtonView buttonView10 = (ShellButtonView) bindings[10];
            ShellTextView textView2 = (ShellTextView) bindings[2];
            ViewPager2 viewPager19 = (ViewPager2) bindings[19];
            ShellTextView textView18 = (ShellTextView) bindings[18];
            TabLayout tabLayout17 = (TabLayout) bindings[17];
            Barrier barrier16 = (Barrier) bindings[16];
            ShellImageView imageView9 = (ShellImageView) bindings[9];
            CardView cardView7 = (CardView) bindings[7];
            ShellImageView imageView8 = (ShellImageView) bindings[8];
            OnHoldWarningLayoutBinding onHoldWarning5 = (OnHoldWarningLayoutBinding) bindings[5];
            ProgressBar progressBar20 = (ProgressBar) bindings[20];
            FrameLayout frameLayout21 = (FrameLayout) bindings[21];
            ShellImageView imageView11 = (ShellImageView) bindings[11];
            Toolbar toolbar6 = (Toolbar) bindings[6];
            LayoutContractDetailTestingDontUseBindingImpl binding = new LayoutContractDetailTestingDontUseBindingImpl(component, view, textView3, textView4, textView2, onHoldWarning5);
            result = binding;
            binding.mDirtyFlags = -1L;
            binding.textView3.setTag(null);
            binding.textView4.setTag(null);
            binding.textView2.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ((ConstraintLayout) bindings[1]).setTag(null);
            // The include is linked only after both ConstraintLayout tags are cleared, and it is
            // skipped when slot 5 is empty.
            ViewDataBinding included = binding.onHoldWarning5;
            if(included != null) {
              included.mContainingBinding = result;
            }
            result.setRootTag(view);
            binding.invalidateAll();
            break;
          }
          case 64: {
            if(!"layout/layout_contract_list_holder_0".equals(tag)) {
              String message = "The tag for layout_contract_list_holder is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LayoutContractListHolderBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, LayoutContractListHolderBindingImpl.sViewsWithIds);
            ShellConstraintLayout constraintLayout0 = (ShellConstraintLayout) bindings[0];
            ShellTextView textView2 = (ShellTextView) bindings[2];
            ShellTextView textView4 = (ShellTextView) bindings[4];
            ShellTextView textView1 = (ShellTextView) bindings[1];
            ShellTextView textView5 = (ShellTextView) bindings[5];
            ShellTextView textView3 = (ShellTextView) bindings[3];
            LayoutContractListHolderBindingImpl binding = new LayoutContractListHolderBindingImpl(component, view, constraintLayout0, textView2, textView4, textView1, textView3);
            result = binding;
            binding.mDirtyFlags = -1L;
            binding.constraintLayout0.setTag(null);
            view.setTag(2131362427, result);
            binding.invalidateAll();
            break;
          }
          case 65: {
            if(!"layout/layout_contract_obligation_filter_0".equals(tag)) {
              String message = "The tag for layout_contract_obligation_filter is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LayoutContractObligationFilterBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null, LayoutContractObligationFilterBindingImpl.sViewsWithIds);
            ShellTextView textView1 = (ShellTextView) bindings[1];
            ChipGroup chipGroup13 = (ChipGroup) bindings[13];
            ShellConstraintLayout constraintLayout0 = (ShellConstraintLayout) bindings[0];
            TextInputLayout textInputLayout11 = (TextInputLayout) bindings[11];
            MultiAutoCompleteTextView multiAutoCompleteTextView12 = (MultiAutoCompleteTextView) bindings[12];
            Spinner spinner10 = (Spinner) bindings[10];
            Spinner spinner2 = (Spinner) bindings[2];
            Spinner spinner14 = (Spinner) bindings[14];
            Spinner spinner4 = (Spinner) bindings[4];
            Spinner spinner9 = (Spinner) bindings[9];
            Spinner spinner6 = (Spinner) bindings[6];
            Spinner spinner8 = (Spinner) bindings[8];
            ShellTextView textView3 = (ShellTextView) bindings[3];
            ShellTextView textView5 = (ShellTextView) bindings[5];
            ShellTextView textView7 = (ShellTextView) bindings[7];
            LayoutContractObligationFilterBindingImpl binding = new LayoutContractObligationFilterBindingImpl(component, view, constraintLayout0);
            result = binding;
            binding.mDirtyFlags = -1L;
            binding.constraintLayout0.setTag(null);
            view.setTag(2131362427, result);
            binding.invalidateAll();
            break;
          }
          case 66: {
            if(!"layout/layout_detail_heder_0".equals(tag)) {
              String message = "The tag for layout_detail_heder is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // The single-view entry wraps the root into a one-element array. This lets
            // layout_detail_heder use the same View[] constructor as the multi-view entry at 66
            // below. Both paths must check the same tag string.
            View[] views = {view};
            // This binding is built without mapBindings, mDirtyFlags, setRootTag or invalidateAll
            // here. Any such setup for this layout therefore has to happen inside its constructor.
            result = new LayoutDetailHederBindingImpl(component, views);
            break;
          }
          case 67: {
            if(!"layout/layout_draft_incomplete_bottom_sheet__0".equals(tag)) {
              String message = "The tag for layout_draft_incomplete_bottom_sheet_ is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            Object includes = LayoutDraftIncompleteBottomSheetBindingImpl.sIncludes;
            // The includes array is passed but viewsWithIds is null. Slots 1..4 are all included
            // bindings, and the root at 0 is the only view.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, LayoutDraftIncompleteBottomSheetBindingImpl.sIncludes, null);
            BottomSheetDraftInCompleteBinding draftInComplete4 = (BottomSheetDraftInCompleteBinding) bindings[4];
            BottomSheetMarkAsNegotiatedBinding markAsNegotiated2 = (BottomSheetMarkAsNegotiatedBinding) bindings[2];
            BottomSheetRecallApprovalBinding recallApproval3 = (BottomSheetRecallApprovalBinding) bindings[3];
            BottomSheetSumbitApprovalBinding sumbitApproval1 = (BottomSheetSumbitApprovalBinding) bindings[1];
            LayoutDraftIncompleteBottomSheetBindingImpl binding = new LayoutDraftIncompleteBottomSheetBindingImpl(component, view, draftInComplete4, markAsNegotiated2, recallApproval3, sumbitApproval1);
            result = binding;
            binding.mDirtyFlags = -1L;
            // All four includes are linked one by one, each with its own null check. Any of them
            // may be absent without affecting the others.
            ViewDataBinding includedDraft = binding.draftInComplete4;
            if(includedDraft != null) {
              includedDraft.mContainingBinding = result;
            }
            ViewDataBinding includedNegotiated = binding.markAsNegotiated2;
            if(includedNegotiated != null) {
              includedNegotiated.mContainingBinding = result;
            }
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBinding includedRecall = binding.recallApproval3;
            if(includedRecall != null) {
              includedRecall.mContainingBinding = result;
            }
            ViewDataBinding includedSumbit = binding.sumbitApproval1;
            if(includedSumbit != null) {
              includedSumbit.mContainingBinding = result;
            }
            result.setRootTag(view);
            binding.invalidateAll();
            break;
          }
          case 68: {
            if(!"layout/layout_empty_contract_detail_0".equals(tag)) {
              String message = "The tag for layout_empty_contract_detail is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            // Four slots and no include or id arrays. All three children are tagged views and all
            // three go to the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
            ShellTextView textView3 = (ShellTextView) bindings[3];
            ShellTextView textView2 = (ShellTextView) bindings[2];
            ShellImageView imageView1 = (ShellImageView) bindings[1];
            // This constructor takes the root view first and the component second, which differs
            // from the usual (component, view) order.
            LayoutEmptyContractDetailBindingImpl binding = new LayoutEmptyContractDetailBindingImpl(view, component, imageView1, textView3, textView2);
            binding.mDirtyFlags = -1L;
            binding.imageView1.setTag(null);
            binding.textView3.setTag(null);
            binding.textView2.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            result = binding;
            break;
          }
          case 69: {
            if(!"layout/layout_financial_detail_0".equals(tag)) {
              String message = "The tag for layout_financial_detail is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, null);
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            TextView textView5 = (TextView) bindings[5];
            ShellTextView textView1 = (ShellTextView) bindings[1];
            ShellTextView textView4 = (ShellTextView) bindings[4];
            ShellTextView textView2 = (ShellTextView) bindings[2];
            ShellTextView textView3 = (ShellTextView) bindings[3];
            LayoutFinancialDetailBindingImpl binding = new LayoutFinancialDetailBindingImpl(component, view, constraintLayout0, textView5, textView1, textView4, textView2, textView3);
            result = binding;
            binding.mDirtyFlags = -1L;
            binding.constraintLayout0.setTag(null);
            binding.textView5.setTag(null);
            binding.textView1.setTag(null);
            binding.textView4.setTag(null);
            binding.textView2.setTag(null);
            binding.textView3.setTag(null);
            // The root is tagged only after all six field views are cleared. This keeps the
            // pattern of clearing first, then root tag, then invalidateAll.
            view.setTag(2131362427, result);
            binding.invalidateAll();
            break;
          }
          case 70: {
            if(!"layout/layout_obligation_list_view_holder_0".equals(tag)) {
              String message = "The tag for layout_obligation_list_view_holder is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LayoutObligationListViewHolderBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, LayoutObligationListViewHolderBindingImpl.sViewsWithIds);
            ShellTextView textView3 = (ShellTextView) bindings[3];
            ShellTextView textView2 = (ShellTextView) bindings[2];
            ShellTextView textView1 = (ShellTextView) bindings[1];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            LayoutObligationListViewHolderBindingImpl binding = new LayoutObligationListViewHolderBindingImpl(component, view, textView2, textView1, constraintLayout0);
            binding.mDirtyFlags = -1L;
            binding.textView2.setTag(null);
            binding.textView1.setTag(null);
            binding.constraintLayout0.setTag(null);
            // Tagging uses binding and not result, because result is assigned only after
            // invalidateAll in this case.
            view.setTag(2131362427, binding);
            binding.invalidateAll();
            result = binding;
            break;
          }
          case 71: {
            if(!"layout/layout_obligation_status_view_0".equals(tag)) {
              String message = "The tag for layout_obligation_status_view is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LayoutObligationStatusViewBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, LayoutObligationStatusViewBindingImpl.sViewsWithIds);
            ShellTextView textView2 = (ShellTextView) bindings[2];
            ShellTextView textView1 = (ShellTextView) bindings[1];
            // Of the two text views mapped, only textView1 is passed to the constructor. textView2
            // is cast but keeps its tag.
            LayoutObligationStatusViewBindingImpl binding = new LayoutObligationStatusViewBindingImpl(component, view, textView1);
            result = binding;
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView1.setTag(null);
            result.setRootTag(view);
            binding.invalidateAll();
            break;
          }
          case 72: {
            if(!"layout/layout_previous_approval_custom_layout_0".equals(tag)) {
              String message = "The tag for layout_previous_approval_custom_layout is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LayoutPreviousApprovalCustomLayoutBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, LayoutPreviousApprovalCustomLayoutBindingImpl.sViewsWithIds);
            ShellTextView textView3 = (ShellTextView) bindings[3];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            View view6 = (View) bindings[6];
            ShellTextView textView5 = (ShellTextView) bindings[5];
            ShellConstraintLayout constraintLayout2 = (ShellConstraintLayout) bindings[2];
            LinearLayout linearLayout1 = (LinearLayout) bindings[1];
            ShellTextView textView4 = (ShellTextView) bindings[4];
            LayoutPreviousApprovalCustomLayoutBindingImpl binding = new LayoutPreviousApprovalCustomLayoutBindingImpl(component, view, constraintLayout0, linearLayout1);
            result = binding;
            binding.mDirtyFlags = -1L;
            binding.constraintLayout0.setTag(null);
            binding.linearLayout1.setTag(null);
            view.setTag(2131362427, result);
            binding.invalidateAll();
            break;
          }
          case 73:
            if(!"layout/layout_recurring_status_history_0".equals(tag)) {
              String message = "The tag for layout_recurring_status_history is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            result = new LayoutRecurringStatusHistoryBindingImpl(component, view);
            break;
          case 74: {
            if(!"layout/layout_renewal_detail_0".equals(tag)) {
              String message = "The tag for layout_renewal_detail is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LayoutRenewalDetailBindingImpl.sViewsWithIds;
            // Thirteen slots cover 0..12. textView12 is cast but not passed, so eleven of the
            // twelve text views become fields and have their tags cleared.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, LayoutRenewalDetailBindingImpl.sViewsWithIds);
            ShellTextView textView10 = (ShellTextView) bindings[10];
            ShellTextView textView11 = (ShellTextView) bindings[11];
            ShellTextView textView8 = (ShellTextView) bindings[8];
            ShellTextView textView9 = (ShellTextView) bindings[9];
            ShellTextView textView4 = (ShellTextView) bindings[4];
            ShellTextView textView5 = (ShellTextView) bindings[5];
            ShellTextView textView12 = (ShellTextView) bindings[12];
            ShellTextView textView1 = (ShellTextView) bindings[1];
            ShellTextView textView6 = (ShellTextView) bindings[6];
            ShellTextView textView2 = (ShellTextView) bindings[2];
            ShellTextView textView3 = (ShellTextView) bindings[3];
            ShellTextView textView7 = (ShellTextView) bindings[7];
            LayoutRenewalDetailBindingImpl binding = new LayoutRenewalDetailBindingImpl(component, view, textView10, textView11, textView8, textView9, textView4, textView5, textView1, textView6,
                textView2, textView3, textView7);
            result = binding;
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView10.setTag(null);
            binding.textView11.setTag(null);
            binding.textView8.setTag(null);
            binding.textView9.setTag(null);
            binding.textView4.setTag(null);
            binding.textView5.setTag(null);
            binding.textView1.setTag(null);
            binding.textView6.setTag(null);
            binding.textView2.setTag(null);
            binding.textView3.setTag(null);
            binding.textView7.setTag(null);
            result.setRootTag(view);
            binding.invalidateAll();
            break;
          }
          case 75: {
            if(!"layout/layout_revision_view_item_0".equals(tag)) {
              String message = "The tag for layout_revision_view_item is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LayoutRevisionViewItemBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, LayoutRevisionViewItemBindingImpl.sViewsWithIds);
            ShellImageView imageView3 = (ShellImageView) bindings[3];
            View view5 = (View) bindings[5];
            TextView textView1 = (TextView) bindings[1];
            ShellTextView textView4 = (ShellTextView) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            LayoutRevisionViewItemBindingImpl binding = new LayoutRevisionViewItemBindingImpl(component, view, imageView3, textView1, textView4, textView2);
            result = binding;
            binding.mDirtyFlags = -1L;
            binding.imageView3.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView1.setTag(null);
            binding.textView2.setTag(null);
            result.setRootTag(view);
            binding.invalidateAll();
            break;
          }
          case 76: {
            if(!"layout/layout_send_approver_list_0".equals(tag)) {
              String message = "The tag for layout_send_approver_list is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LayoutSendApproverListBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, LayoutSendApproverListBindingImpl.sViewsWithIds);
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            ShellTextView textView6 = (ShellTextView) bindings[6];
            ShellTextView textView5 = (ShellTextView) bindings[5];
            ShellImageView imageView2 = (ShellImageView) bindings[2];
            ShellImageView imageView7 = (ShellImageView) bindings[7];
            ShellImageView imageView4 = (ShellImageView) bindings[4];
            View view3 = (View) bindings[3];
            ShellTextView textView1 = (ShellTextView) bindings[1];
            ShellTextView textView8 = (ShellTextView) bindings[8];
            LayoutSendApproverListBindingImpl binding = new LayoutSendApproverListBindingImpl(component, view, constraintLayout0, textView6, textView5, imageView2, imageView7, imageView4, textView1);
            result = binding;
            binding.mDirtyFlags = -1L;
            binding.constraintLayout0.setTag(null);
            binding.imageView2.setTag(null);
            binding.textView1.setTag(null);
            view.setTag(2131362427, result);
            binding.invalidateAll();
            break;
          }
          case 77: {
            if(!"layout/layout_single_approver_list_0".equals(tag)) {
              String message = "The tag for layout_single_approver_list is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LayoutSingleApproverListBindingImpl.sViewsWithIds;
            // Twenty-two slots cover 0..21. The three Group casts at 19..21 and the views at
            // 16..18 are partly passed on. group19, group20 and group21 never reach the
            // constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, null, LayoutSingleApproverListBindingImpl.sViewsWithIds);
            ShellConstraintLayout constraintLayout16 = (ShellConstraintLayout) bindings[16];
            ShellTextView textView6 = (ShellTextView) bindings[6];
            ShellImageView imageView5 = (ShellImageView) bindings[5];
            TextView textView14 = (TextView) bindings[14];
            View view2 = (View) bindings[2];
            View view1 = (View) bindings[1];
            Group group19 = (Group) bindings[19];
            View view7 = (View) bindings[7];
            ShellImageView imageView8 = (ShellImageView) bindings[8];
            View view11 = (View) bindings[11];
            ShellImageView imageView12 = (ShellImageView) bindings[12];
            ShellImageView imageView15 = (ShellImageView) bindings[15];
            View view3 = (View) bindings[3];
            ShellConstraintLayout constraintLayout0 = (ShellConstraintLayout) bindings[0];
            View view18 = (View) bindings[18];
            Group group21 = (Group) bindings[21];
            View view13 = (View) bindings[13];
            ShellTextView textView4 = (ShellTextView) bindings[4];
            View view17 = (View) bindings[17];
            Group group20 = (Group) bindings[20];
            View view9 = (View) bindings[9];
            ShellImageView imageView10 = (ShellImageView) bindings[10];
            // The argument order follows the constructor signature, not slot order. For example,
            // constraintLayout16 comes first and constraintLayout0 comes in the middle.
            LayoutSingleApproverListBindingImpl binding = new LayoutSingleApproverListBindingImpl(component, view, constraintLayout16, textView6, imageView5, textView14, view2, view1, view7, imageView8,
                view11, imageView12, imageView15, view3, constraintLayout0, view18, view13, textView4, view9, imageView10);
            result = binding;
            binding.mDirtyFlags = -1L;
            binding.textView6.setTag(null);
            binding.imageView5.setTag(null);
            binding.textView14.setTag(null);
            binding.view2.setTag(null);
            binding.view1.setTag(null);
            binding.view7.setTag(null);
            binding.imageView8.setTag(null);
            binding.view11.setTag(null);
            binding.imageView12.setTag(null);
            binding.view3.setTag(null);
            binding.constraintLayout0.setTag(null);
            binding.view13.setTag(null);
            binding.textView4.setTag(null);
            binding.view9.setTag(null);
            binding.imageView10.setTag(null);
            view.setTag(2131362427, result);
            binding.invalidateAll();
            break;
          }
          case 78: {
            if(!"layout/layout_summary_heading_0".equals(tag)) {
              String message = "The tag for layout_summary_heading is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LayoutSummaryHeadingBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, LayoutSummaryHeadingBindingImpl.sViewsWithIds);
            ShellTextView textView1 = (ShellTextView) bindings[1];
            ShellTextView textView2 = (ShellTextView) bindings[2];
            // The 0 argument means no child is handed over. The two text views at 1 and 2 are cast
            // only as type checks.
            LayoutSummaryHeadingBindingImpl binding = new LayoutSummaryHeadingBindingImpl(component, view, 0);
            result = binding;
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            result.setRootTag(view);
            binding.invalidateAll();
            break;
          }
          case 79: {
            if(!"layout/layout_summary_heading_item_holder_0".equals(tag)) {
              String message = "The tag for layout_summary_heading_item_holder is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LayoutSummaryHeadingItemHolderBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, LayoutSummaryHeadingItemHolderBindingImpl.sViewsWithIds);
            ShellImageView imageView2 = (ShellImageView) bindings[2];
            ShellLinearLayout linearLayout4 = (ShellLinearLayout) bindings[4];
            ShellConstraintLayout constraintLayout0 = (ShellConstraintLayout) bindings[0];
            ShellTextView textView1 = (ShellTextView) bindings[1];
            ShellTextView textView3 = (ShellTextView) bindings[3];
            LayoutSummaryHeadingItemHolderBindingImpl binding = new LayoutSummaryHeadingItemHolderBindingImpl(component, view, constraintLayout0);
            result = binding;
            binding.mDirtyFlags = -1L;
            ((ShellConstraintLayout) binding.constraintLayout0).setTag(null);
            view.setTag(2131362427, result);
            binding.invalidateAll();
            break;
          }
          case 80: {
            if(!"layout/layout_summary_list_holder_0".equals(tag)) {
              String message = "The tag for layout_summary_list_holder is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LayoutSummaryListHolderBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, LayoutSummaryListHolderBindingImpl.sViewsWithIds);
            ShellTextView textView2 = (ShellTextView) bindings[2];
            ShellTextView textView1 = (ShellTextView) bindings[1];
            LayoutSummaryListHolderBindingImpl binding = new LayoutSummaryListHolderBindingImpl(component, view, 0);
            result = binding;
            binding.mDirtyFlags = -1L;
            ((ShellConstraintLayout) bindings[0]).setTag(null);
            result.setRootTag(view);
            binding.invalidateAll();
            break;
          }
          case 81: {
            if(!"layout/layout_view_previous_negotiation_cycle_0".equals(tag)) {
              String message = "The tag for layout_view_previous_negotiation_cycle is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = LayoutViewPreviousNegotiationCycleBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, LayoutViewPreviousNegotiationCycleBindingImpl.sViewsWithIds);
            ShellTextView textView2 = (ShellTextView) bindings[2];
            View view5 = (View) bindings[5];
            ShellTextView textView4 = (ShellTextView) bindings[4];
            ShellConstraintLayout constraintLayout1 = (ShellConstraintLayout) bindings[1];
            LinearLayout linearLayout6 = (LinearLayout) bindings[6];
            ShellTextView textView3 = (ShellTextView) bindings[3];
            LayoutViewPreviousNegotiationCycleBindingImpl binding = new LayoutViewPreviousNegotiationCycleBindingImpl(component, view, 0);
            result = binding;
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            result.setRootTag(view);
            binding.invalidateAll();
            break;
          }
          case 82: {
            if(!"layout/on_hold_warning_layout_0".equals(tag)) {
              String message = "The tag for on_hold_warning_layout is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = OnHoldWarningLayoutBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, OnHoldWarningLayoutBindingImpl.sViewsWithIds);
            ShellImageView imageView2 = (ShellImageView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            // The root ConstraintLayout is passed as a field, so its tag is cleared through
            // binding.constraintLayout0.
            OnHoldWarningLayoutBindingImpl binding = new OnHoldWarningLayoutBindingImpl(component, view, textView1, constraintLayout0);
            result = binding;
            binding.mDirtyFlags = -1L;
            binding.textView1.setTag(null);
            binding.constraintLayout0.setTag(null);
            view.setTag(2131362427, result);
            binding.invalidateAll();
            break;
          }
          case 83: {
            if(!"layout/sign_rejected_detail_custom_dialog_layout_0".equals(tag)) {
              String message = "The tag for sign_rejected_detail_custom_dialog_layout is invalid. Received: "
                  + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = SignRejectedDetailCustomDialogLayoutBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, SignRejectedDetailCustomDialogLayoutBindingImpl.sViewsWithIds);
            ShellTextView textView1 = (ShellTextView) bindings[1];
            ShellTextView textView4 = (ShellTextView) bindings[4];
            ShellTextView textView3 = (ShellTextView) bindings[3];
            ShellTextView textView6 = (ShellTextView) bindings[6];
            ShellTextView textView2 = (ShellTextView) bindings[2];
            ShellTextView textView5 = (ShellTextView) bindings[5];
            // Of the six text views mapped, textView1 and textView2 become fields and are cleared.
            // Slots 3..6 keep their tags.
            SignRejectedDetailCustomDialogLayoutBindingImpl binding = new SignRejectedDetailCustomDialogLayoutBindingImpl(component, view, textView1, textView2);
            result = binding;
            binding.mDirtyFlags = -1L;
            binding.textView1.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView2.setTag(null);
            result.setRootTag(view);
            binding.invalidateAll();
            break;
          }
          case 84: {
            if(!"layout/view_document_botom_sheet_0".equals(tag)) {
              String message = "The tag for view_document_botom_sheet is invalid. Received: " + tag;
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ViewDocumentBotomSheetBindingImpl.sViewsWithIds;
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ViewDocumentBotomSheetBindingImpl.sViewsWithIds);
            ShellTextView textView3 = (ShellTextView) bindings[3];
            ShellTextView textView4 = (ShellTextView) bindings[4];
            View view1 = (View) bindings[1];
            ShellImageView imageView2 = (ShellImageView) bindings[2];
            // The 0 argument matches cases 13, 31, 36, 48, 57 and 78. Here the constructor gets no
            // child views, and slots 1..4 are cast only.
            ViewDocumentBotomSheetBindingImpl binding = new ViewDocumentBotomSheetBindingImpl(component, view, 0);
            result = binding;
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            result.setRootTag(view);
            binding.invalidateAll();
            break;
          }
          default:
            break;
        }
        // result is null here when the id matched no case, when the default branch broke out, or
        // when no case assigned a binding.
        return result;
      }
    }
    // Reached for ids missing from layoutCodes and for any group index other than 0 and 1.
    return null;
  }

  /**
   * Entry point for a binding spread over several root views. Only layout id 66 is handled; every
   * other id returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns early, before views[0] is read. Without this check it would throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a multi-view binding, only the first view's tag is checked. The other views in the
      // array are passed to the constructor unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Of the 84 local ids, only 66 has a multi-view path here. Every other id that is known to
      // layoutCodes still falls through to return null. This is the same id that the single-view
      // method wraps into a one-element array.
      switch(localizedLayoutId) {
        case 66: {
          if(!"layout/layout_detail_heder_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_detail_heder is invalid. Received: "
                + tag);
          }
          // The multi-view constructor is called without the mapBindings, dirty-flag and root-tag
          // steps done in other cases.
          return new LayoutDetailHederBindingImpl(component, views);
        }
      }
    }
    // Also reached when the local id is known but is not 66. Single-view layouts get no binding
    // through this overload.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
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
    }
  }
}
