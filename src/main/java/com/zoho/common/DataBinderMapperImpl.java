/*
 * Maps Android layout resource ids and root-view tag strings to ViewDataBinding instances for
 * twenty-three layouts. getDataBinder first turns a resource id into a small local number through
 * layoutIds. It then checks that the root view's tag equals the expected "layout/<name>_0" string
 * before building the matching binding class. getLayoutId runs the other way, turning such a tag
 * back into a resource id through InnerLayoutIdLookup, so both tables, the switch cases and the
 * tag literals have to stay in step. collectDependencies names three further mappers, and
 * convertBrIdToString knows only binding variable id 0.
 */
package com.zoho.common;

import app.databinding2.ActivityCheckBoxItemBinding;
import app.databinding2.ActivityNameBindingImpl;
import app.databinding2.ButtonPanelItemBinding;
import app.databinding2.ChatBinding;
import app.databinding2.CheckBoxRowItemBinding;
import app.databinding2.ConstraintLayoutBinding2;
import app.databinding2.ConstraintLayoutBindingImpl;
import app.databinding2.ConstraintTextsBindingImpl;
import app.databinding2.ContainerLayoutBinding;
import app.databinding2.DropdownFieldBindingImpl;
import app.databinding2.DualActionBinding;
import app.databinding2.EmptyStateItemBinding;
import app.databinding2.HeaderBinding;
import app.databinding2.HeaderCardItemBinding;
import app.databinding2.ListFooterItemBinding;
import app.databinding2.SearchResultBinding;
import app.databinding2.SettingsPanelBinding;
import app.databinding2.ProfileDetailBinding;
import app.databinding2.ShellTextFourBinding;
import app.databinding2.SignInActionBinding;
import app.databinding2.SummaryItemBinding;
import app.databinding2.TextViewBindingImpl;
import app.databinding2.UnboundBindingImpl;

import android.util.SparseIntArray;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, only static tables, so any instance answers every lookup the same way;
 * none of the methods here changes those tables after their static blocks have filled them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 23 with no gaps and must stay positive and distinct,
   * because layoutIds.get returns 0 for a resource id it does not hold, and getDataBinder treats
   * any value of 0 or less as an unknown layout.
   */
  private static final int LAYOUT_CHECKABLESPINNERITEM = 1;

  private static final int LAYOUT_CUSTOMBUTTONWITHPROGRESSLAYOUT = 2;

  private static final int LAYOUT_CUSTOMCOMPONENTITEMSPINNERDIALOG = 3;

  private static final int LAYOUT_CUSTOMCOMPONENTMULTISEARCHSPINNER = 4;

  private static final int LAYOUT_CUSTOMERRORLAYOUT = 5;

  private static final int LAYOUT_DASHBOARDERRORTEMPLATE = 6;

  private static final int LAYOUT_DIALOGALERT = 7;

  private static final int LAYOUT_DIALOGCONFIRMATION = 8;

  private static final int LAYOUT_DIALOGSPINNERFILTERLAYOUT = 9;

  private static final int LAYOUT_DIALOGSPINNERWITHCHECKERLAYOUTHOLDER = 10;

  private static final int LAYOUT_ERRORTEMPLATE = 11;

  private static final int LAYOUT_FRAGMENTCUSTOMCOMPONENTSPINNERPOPUP = 12;

  private static final int LAYOUT_FRAGMENTMULTISELECTSEARCHLIST = 13;

  private static final int LAYOUT_FRAGMENTPRICINGRESTRICTIONBOTTOMSHEET = 14;

  private static final int LAYOUT_GENERICDATESPINNRLAYOUT = 15;

  private static final int LAYOUT_LAYOUTFILTERAPPLIED = 16;

  private static final int LAYOUT_LAYOUTSPINNERFORFILTER = 17;

  private static final int LAYOUT_LAYOUTSPINNERITEMTICK = 18;

  private static final int LAYOUT_LAYOUTSPINNERITEMWITHTICK = 19;

  private static final int LAYOUT_MULTISELECTFULLSCREENCHIP = 20;

  private static final int LAYOUT_MULTISELECTFULLSCREENITEMHOLDERLAYOUT = 21;

  private static final int LAYOUT_MULTISELECTDIALOGSPINNERLAYOUT = 22;

  private static final int LAYOUT_ROWMULTISELECTITEM = 23;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the capacity of 23
   * matches the puts below, and SparseIntArray keeps its keys sorted and finds them by binary
   * search instead of hashing boxed integers.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(23);

  static {
    // Each put pairs a layout resource with its local number; a layout added here also needs a
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup, or getDataBinder falls out of
    // the switch and returns null, and getLayoutId never finds its tag.
    layoutIds.put(R.layout.checkable_spinner_item, LAYOUT_CHECKABLESPINNERITEM);
    layoutIds.put(R.layout.custom_button_with_progress_layout, LAYOUT_CUSTOMBUTTONWITHPROGRESSLAYOUT);
    layoutIds.put(R.layout.custom_component_item_spinner_dialog, LAYOUT_CUSTOMCOMPONENTITEMSPINNERDIALOG);
    layoutIds.put(R.layout.custom_component_multi_search_spinner, LAYOUT_CUSTOMCOMPONENTMULTISEARCHSPINNER);
    layoutIds.put(R.layout.custom_error_layout, LAYOUT_CUSTOMERRORLAYOUT);
    layoutIds.put(R.layout.dashboard_error_template, LAYOUT_DASHBOARDERRORTEMPLATE);
    layoutIds.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    layoutIds.put(R.layout.dialog_confirmation, LAYOUT_DIALOGCONFIRMATION);
    layoutIds.put(R.layout.dialog_spinner_filter_layout, LAYOUT_DIALOGSPINNERFILTERLAYOUT);
    layoutIds.put(R.layout.dialog_spinner_with_checker_layout_holder, LAYOUT_DIALOGSPINNERWITHCHECKERLAYOUTHOLDER);
    layoutIds.put(R.layout.error_template, LAYOUT_ERRORTEMPLATE);
    layoutIds.put(R.layout.fragment_custom_component_spinner_popup, LAYOUT_FRAGMENTCUSTOMCOMPONENTSPINNERPOPUP);
    layoutIds.put(R.layout.fragment_multi_select_search_list, LAYOUT_FRAGMENTMULTISELECTSEARCHLIST);
    layoutIds.put(R.layout.fragment_pricing_restriction_bottom_sheet, LAYOUT_FRAGMENTPRICINGRESTRICTIONBOTTOMSHEET);
    layoutIds.put(R.layout.generic_date_spinnr_layout, LAYOUT_GENERICDATESPINNRLAYOUT);
    layoutIds.put(R.layout.layout_filter_applied, LAYOUT_LAYOUTFILTERAPPLIED);
    layoutIds.put(R.layout.layout_spinner_for_filter, LAYOUT_LAYOUTSPINNERFORFILTER);
    layoutIds.put(R.layout.layout_spinner_item_tick, LAYOUT_LAYOUTSPINNERITEMTICK);
    layoutIds.put(R.layout.layout_spinner_item_with_tick, LAYOUT_LAYOUTSPINNERITEMWITHTICK);
    layoutIds.put(R.layout.multi_select_fullscreen_chip, LAYOUT_MULTISELECTFULLSCREENCHIP);
    layoutIds.put(R.layout.multi_select_fullscreen_item_holder_layout, LAYOUT_MULTISELECTFULLSCREENITEMHOLDERLAYOUT);
    layoutIds.put(R.layout.multiselect_dialog_spinner_layout, LAYOUT_MULTISELECTDIALOGSPINNERLAYOUT);
    layoutIds.put(R.layout.row_multi_select_item, LAYOUT_ROWMULTISELECTITEM);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below; each call builds new mapper
    // instances and a new list, so nothing is shared between callers.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zoho.resource.DataBinderMapperImpl());
    result.add(new com.zoho.sign.sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_alert yields 7 and reaches case LAYOUT_DIALOGALERT, while a
    // resource id missing from layoutIds yields 0, skips the whole block and ends at return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so a view whose layout is not in this table
      // may have no tag at all without raising an error here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to any binding, so this throws
        // instead of returning null, which would mean the layout is unknown.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHECKABLESPINNERITEM: {
          // The literal is on the left of equals, so a tag that is not a String or has another
          // suffix such as _1 simply compares false and falls through to the
          // IllegalArgumentException, whose message shows the tag's string form.
          if ("layout/checkable_spinner_item_0".equals(tag)) {
            return new ActivityCheckBoxItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for checkable_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMBUTTONWITHPROGRESSLAYOUT: {
          if ("layout/custom_button_with_progress_layout_0".equals(tag)) {
            return new ListFooterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_button_with_progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCOMPONENTITEMSPINNERDIALOG: {
          if ("layout/custom_component_item_spinner_dialog_0".equals(tag)) {
            return new ContainerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_component_item_spinner_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCOMPONENTMULTISEARCHSPINNER: {
          if ("layout/custom_component_multi_search_spinner_0".equals(tag)) {
            return new EmptyStateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_component_multi_search_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMERRORLAYOUT: {
          if ("layout/custom_error_layout_0".equals(tag)) {
            return new ButtonPanelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDERRORTEMPLATE: {
          if ("layout/dashboard_error_template_0".equals(tag)) {
            return new HeaderCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_error_template is invalid. Received: " + tag);
        }
        // Traced through: layoutId R.layout.dialog_alert, local number 7, tag
        // "layout/dialog_alert_0", result a new SignInActionBinding built from the component and
        // the root view.
        case  LAYOUT_DIALOGALERT: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new SignInActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMATION: {
          if ("layout/dialog_confirmation_0".equals(tag)) {
            return new DualActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPINNERFILTERLAYOUT: {
          if ("layout/dialog_spinner_filter_layout_0".equals(tag)) {
            return new SummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_spinner_filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPINNERWITHCHECKERLAYOUTHOLDER: {
          if ("layout/dialog_spinner_with_checker_layout_holder_0".equals(tag)) {
            return new HeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_spinner_with_checker_layout_holder is invalid. Received: " + tag);
        }
        // Local number 11; the tag alone never picks the case, so a view tagged for error_template
        // but passed with another layout id is rejected by that other case.
        case  LAYOUT_ERRORTEMPLATE: {
          if ("layout/error_template_0".equals(tag)) {
            // No include entries and no views looked up by plain id: every slot comes from tags.
            // The binding maps them itself and clears their tags.
            return new SearchResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for error_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMCOMPONENTSPINNERPOPUP: {
          if ("layout/fragment_custom_component_spinner_popup_0".equals(tag)) {
            return new ConstraintLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_component_spinner_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTISELECTSEARCHLIST: {
          if ("layout/fragment_multi_select_search_list_0".equals(tag)) {
            return new ChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_select_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRICINGRESTRICTIONBOTTOMSHEET: {
          if ("layout/fragment_pricing_restriction_bottom_sheet_0".equals(tag)) {
            return new ShellTextFourBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pricing_restriction_bottom_sheet is invalid. Received: " + tag);
        }
        // Local number 15; the spelling in the tag literal must match the key in
        // InnerLayoutIdLookup character for character, or getLayoutId and this case stop agreeing.
        case  LAYOUT_GENERICDATESPINNRLAYOUT: {
          if ("layout/generic_date_spinnr_layout_0".equals(tag)) {
            return new DropdownFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_date_spinnr_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERAPPLIED: {
          if ("layout/layout_filter_applied_0".equals(tag)) {
            return new ConstraintTextsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_applied is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPINNERFORFILTER: {
          if ("layout/layout_spinner_for_filter_0".equals(tag)) {
            // With a size of 1, the only slot is index 0, so the root view itself is the text view
            // the binding maps.
            return new TextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_spinner_for_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPINNERITEMTICK: {
          if ("layout/layout_spinner_item_tick_0".equals(tag)) {
            return new ConstraintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_spinner_item_tick is invalid. Received: " + tag);
        }
        // Local number 19; a view tagged "layout/layout_spinner_item_tick_0" arriving here still
        // throws, because that tag belongs to case 18 and only an exact match for this layout
        // passes.
        case  LAYOUT_LAYOUTSPINNERITEMWITHTICK: {
          if ("layout/layout_spinner_item_with_tick_0".equals(tag)) {
            return new ActivityNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_spinner_item_with_tick is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTISELECTFULLSCREENCHIP: {
          if ("layout/multi_select_fullscreen_chip_0".equals(tag)) {
            return new UnboundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_select_fullscreen_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTISELECTFULLSCREENITEMHOLDERLAYOUT: {
          if ("layout/multi_select_fullscreen_item_holder_layout_0".equals(tag)) {
            // Slots 0 to 6; slot 0 is the ConstraintLayout root, which the binding receives
            // among its views. The binding maps them itself.
            return new ProfileDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_select_fullscreen_item_holder_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTISELECTDIALOGSPINNERLAYOUT: {
          if ("layout/multiselect_dialog_spinner_layout_0".equals(tag)) {
            return new SettingsPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for multiselect_dialog_spinner_layout is invalid. Received: " + tag);
        }
        // Last case, local number 23; a further layout would need local number 24, its own case
        // here and matching entries in both tables.
        case  LAYOUT_ROWMULTISELECTITEM: {
          if ("layout/row_multi_select_item_0".equals(tag)) {
            return new CheckBoxRowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_multi_select_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from layoutIds, since each local number from 1 to 23
    // has a case that either returns a binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no root view to read a tag from, so it returns null before any lookup is
    // made.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Once the tag check passes, and for any unknown layout, this overload returns null, so none
    // of the twenty-three layouts gets a binding from a view array here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as a tag that is not in the table, so callers cannot tell
    // the two cases apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_alert_0" gives R.layout.dialog_alert, while "layout/dialog_alert_1"
    // is not a key, so get returns null, which becomes 0; the null check comes before unboxing so
    // no NullPointerException can occur.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 returns "_all"; any other id is absent from the SparseArray, so get returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * As a nested holder class, its static block runs only when sKeys is first read, so this table
   * is built on the first call to convertBrIdToString and not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Same holder pattern: the tag table is filled on the first getLayoutId call that gets past the
   * null check, independently of layoutIds in the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 23 rounds up to a table of 32 buckets with a resize threshold of 24
     * at the default load factor, so all 23 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Keys are the same tag strings that getDataBinder compares against, each pointing back to
      // the resource id that layoutIds maps; changing a key here without the matching switch
      // literal makes the two methods disagree about which tag belongs to which layout.
      sKeys.put("layout/checkable_spinner_item_0", R.layout.checkable_spinner_item);
      sKeys.put("layout/custom_button_with_progress_layout_0", R.layout.custom_button_with_progress_layout);
      sKeys.put("layout/custom_component_item_spinner_dialog_0", R.layout.custom_component_item_spinner_dialog);
      sKeys.put("layout/custom_component_multi_search_spinner_0", R.layout.custom_component_multi_search_spinner);
      sKeys.put("layout/custom_error_layout_0", R.layout.custom_error_layout);
      sKeys.put("layout/dashboard_error_template_0", R.layout.dashboard_error_template);
      sKeys.put("layout/dialog_alert_0", R.layout.dialog_alert);
      sKeys.put("layout/dialog_confirmation_0", R.layout.dialog_confirmation);
      sKeys.put("layout/dialog_spinner_filter_layout_0", R.layout.dialog_spinner_filter_layout);
      sKeys.put("layout/dialog_spinner_with_checker_layout_holder_0", R.layout.dialog_spinner_with_checker_layout_holder);
      sKeys.put("layout/error_template_0", R.layout.error_template);
      sKeys.put("layout/fragment_custom_component_spinner_popup_0", R.layout.fragment_custom_component_spinner_popup);
      sKeys.put("layout/fragment_multi_select_search_list_0", R.layout.fragment_multi_select_search_list);
      sKeys.put("layout/fragment_pricing_restriction_bottom_sheet_0", R.layout.fragment_pricing_restriction_bottom_sheet);
      sKeys.put("layout/generic_date_spinnr_layout_0", R.layout.generic_date_spinnr_layout);
      sKeys.put("layout/layout_filter_applied_0", R.layout.layout_filter_applied);
      sKeys.put("layout/layout_spinner_for_filter_0", R.layout.layout_spinner_for_filter);
      sKeys.put("layout/layout_spinner_item_tick_0", R.layout.layout_spinner_item_tick);
      sKeys.put("layout/layout_spinner_item_with_tick_0", R.layout.layout_spinner_item_with_tick);
      sKeys.put("layout/multi_select_fullscreen_chip_0", R.layout.multi_select_fullscreen_chip);
      sKeys.put("layout/multi_select_fullscreen_item_holder_layout_0", R.layout.multi_select_fullscreen_item_holder_layout);
      sKeys.put("layout/multiselect_dialog_spinner_layout_0", R.layout.multiselect_dialog_spinner_layout);
      sKeys.put("layout/row_multi_select_item_0", R.layout.row_multi_select_item);
    }
  }
}
