/*
 * Resolves data-binding objects for this module's layouts. A layout id is turned into a small code
 * through layoutIdCodes, the root view's tag is checked against the one string expected for that
 * code, and the matching binding class is built from the component and view. getLayoutId runs the
 * other way, turning a tag string into a layout id through InnerLayoutIdLookup, so both tables
 * must hold the same 22 ids. collectDependencies returns five further mappers, and
 * convertBrIdToString names binding-variable ids from a one-entry table.
 */
package com.zoho.counterparties;

import app.databinding2.ActivityBinding;

import app.binding.ActionListBindingImpl;
import app.binding.CheckBoxTextEditBinding;
import app.binding.ContainerTextEditBinding;
import app.binding.ContentBinding;
import app.binding.ContractDetailBinding;
import app.binding.ContractDetailBinding2;
import app.binding.ContractListBinding;
import app.binding.CounterpartyContactsViewholderLayoutBinding;
import app.binding.CounterpartyItemBinding;
import app.binding.DatePickerFormBinding;
import app.binding.DetailFormBinding;
import app.binding.DropdownRowBinding;
import app.binding.FormBindingImpl;
import app.binding.FormInputBinding;
import app.binding.LabelIconEditBinding;
import app.binding.PlaceholderBinding;
import app.binding.RecyclerErrorBinding;
import app.binding.RootViewBindingImpl;
import app.binding.TextTripleBinding;
import app.binding.TitleAmountEditBinding;
import app.binding.TwoTextBinding2;
import app.binding.TwoTextRowBinding;

import android.util.SparseIntArray;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageButton;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellRecyclerView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;
import com.zoho.common.presentation.customcomponent.genericstringspinner.GenericStringSpinnerComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. All lookups read static tables that are filled once, when the class or
 * its nested holder class is initialised, and are only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 22 without gaps. None may be 0, because SparseIntArray.get returns 0
   * for an absent key and getDataBinder treats any value of 0 or less as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYADDOREDITCONTACTS = 1;

  private static final int LAYOUT_ACTIVITYALLCONTRACTFILTER = 2;

  private static final int LAYOUT_ACTIVITYCOUNTERPARTYFILTER = 3;

  private static final int LAYOUT_ACTIVITYCOUNTERPARTYFILTERTWO = 4;

  private static final int LAYOUT_ACTIVITYCOUNTERPARTYDETAIL = 5;

  private static final int LAYOUT_ACTIVITYPHONEBOOKLIST = 6;

  private static final int LAYOUT_ADDNEWCONTACTBOTTOMSHEET = 7;

  private static final int LAYOUT_BOTTOMSHEETCOUNTERPARTYDELETEERROR = 8;

  private static final int LAYOUT_CONTACTCONTENTLAYOUT = 9;

  private static final int LAYOUT_CONTACTHEADERLAYOUT = 10;

  private static final int LAYOUT_COUNTERPARTYCONTACTSVIEWHOLDERLAYOUT = 11;

  private static final int LAYOUT_CUTOMCHIPICONLAYOUT = 12;

  private static final int LAYOUT_DELETECONTACTBOTTOMFRAGMENT = 13;

  private static final int LAYOUT_EMPTYCONTACTWITHADDCONTACTLAYOUT = 14;

  private static final int LAYOUT_FRAGMENTADDCOUNTERPARTY = 15;

  private static final int LAYOUT_FRAGMENTALLCONTRACTLISTOFCP = 16;

  private static final int LAYOUT_FRAGMENTCOUNTERPARTY = 17;

  private static final int LAYOUT_FRAGMENTCOUNTERPARTYCONTACT = 18;

  private static final int LAYOUT_LAYOUTCOUNTERPARTYLISTVIEWHOLDER = 19;

  private static final int LAYOUT_LAYOUTITEMSELECTORADAPTER = 20;

  private static final int LAYOUT_SELECTADDCONTACTPREFERENCESHEET = 21;

  private static final int LAYOUT_STOPPROCESSINGBOTTOMSHEET = 22;

  // Maps layout resource ids to the local codes used by the switch below.
  public static final SparseIntArray layoutIdCodes = new SparseIntArray(22);

  static {
    // Each key here also appears as a value in InnerLayoutIdLookup. Adding a layout needs an entry
    // in both tables and a case in the switch, or a tag that getLayoutId resolves could still
    // produce no binding here.
    layoutIdCodes.put(2131558434, LAYOUT_ACTIVITYADDOREDITCONTACTS);
    layoutIdCodes.put(2131558435, LAYOUT_ACTIVITYALLCONTRACTFILTER);
    layoutIdCodes.put(2131558446, LAYOUT_ACTIVITYCOUNTERPARTYFILTER);
    layoutIdCodes.put(2131558447, LAYOUT_ACTIVITYCOUNTERPARTYFILTERTWO);
    layoutIdCodes.put(2131558448, LAYOUT_ACTIVITYCOUNTERPARTYDETAIL);
    layoutIdCodes.put(2131558454, LAYOUT_ACTIVITYPHONEBOOKLIST);
    layoutIdCodes.put(2131558468, LAYOUT_ADDNEWCONTACTBOTTOMSHEET);
    layoutIdCodes.put(2131558482, LAYOUT_BOTTOMSHEETCOUNTERPARTYDELETEERROR);
    layoutIdCodes.put(2131558544, LAYOUT_CONTACTCONTENTLAYOUT);
    layoutIdCodes.put(2131558545, LAYOUT_CONTACTHEADERLAYOUT);
    layoutIdCodes.put(2131558551, LAYOUT_COUNTERPARTYCONTACTSVIEWHOLDERLAYOUT);
    layoutIdCodes.put(2131558561, LAYOUT_CUTOMCHIPICONLAYOUT);
    layoutIdCodes.put(2131558563, LAYOUT_DELETECONTACTBOTTOMFRAGMENT);
    layoutIdCodes.put(2131558588, LAYOUT_EMPTYCONTACTWITHADDCONTACTLAYOUT);
    layoutIdCodes.put(2131558604, LAYOUT_FRAGMENTADDCOUNTERPARTY);
    layoutIdCodes.put(2131558606, LAYOUT_FRAGMENTALLCONTRACTLISTOFCP);
    layoutIdCodes.put(2131558619, LAYOUT_FRAGMENTCOUNTERPARTY);
    layoutIdCodes.put(2131558620, LAYOUT_FRAGMENTCOUNTERPARTYCONTACT);
    layoutIdCodes.put(2131558700, LAYOUT_LAYOUTCOUNTERPARTYLISTVIEWHOLDER);
    layoutIdCodes.put(2131558720, LAYOUT_LAYOUTITEMSELECTORADAPTER);
    layoutIdCodes.put(2131558867, LAYOUT_SELECTADDCONTACTPREFERENCESHEET);
    layoutIdCodes.put(2131558888, LAYOUT_STOPPROCESSINGBOTTOMSHEET);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below. Every call builds new mapper
    // instances and a new list, so nothing is shared between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zoho.common.DataBinderMapperImpl());
    result.add(new com.zoho.contract.DataBinderMapperImpl());
    result.add(new com.zoho.resource.DataBinderMapperImpl());
    result.add(new com.zoho.sign.sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0, which skips the whole block and ends in the
    // null return at the bottom, without reading the view's tag.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. For a known layout, a view with no tag is
      // an error rather than a reason to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: tag "layout/fragment_counter_party_0" maps through getLayoutId to 2131558619.
      // That id maps here to code 17, LAYOUT_FRAGMENTCOUNTERPARTY, whose case checks the same tag
      // and builds a ContractListBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDOREDITCONTACTS: {
          // Each case accepts exactly one tag string, ending in _0. Any other tag, including one
          // that names a different layout in this table, throws IllegalArgumentException with the
          // received tag in the message.
          if ("layout/activity_add_or_edit_contacts_0".equals(tag)) {
            return new DetailFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_or_edit_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLCONTRACTFILTER: {
          // This case tests the inverted condition and throws first, but it accepts the same
          // single tag as the direct form used in other cases.
          if (!"layout/activity_all_contract_filter_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_all_contract_filter is invalid. Received: " + tag);
          }
          return new DropdownRowBinding(component, view);
        }
        case  LAYOUT_ACTIVITYCOUNTERPARTYFILTER: {
          if (!"layout/activity_counter_party_filter_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_counter_party_filter is invalid. Received: " + tag);
          }
          return new ContentBinding(component, view);
        }
        case  LAYOUT_ACTIVITYCOUNTERPARTYFILTERTWO: {
          if (!"layout/activity_counter_party_filter_two_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_counter_party_filter_two is invalid. Received: " + tag);
          }
          return new DatePickerFormBinding(component, view);
        }
        case  LAYOUT_ACTIVITYCOUNTERPARTYDETAIL: {
          // The binding built for a layout comes only from this switch. Changing which class a
          // layout gets means editing its case, since neither lookup table records the class.
          if ("layout/activity_counterparty_detail_0".equals(tag)) {
            return new ContractDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_counterparty_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEBOOKLIST: {
          if (!"layout/activity_phone_book_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_phone_book_list is invalid. Received: " + tag);
          }
          return new RecyclerErrorBinding(component, view);
        }
        case  LAYOUT_ADDNEWCONTACTBOTTOMSHEET: {
          if (!"layout/add_new_contact_bottomsheet_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for add_new_contact_bottomsheet is invalid. Received: " + tag);
          }
          return new FormInputBinding(component, view);
        }
        case  LAYOUT_BOTTOMSHEETCOUNTERPARTYDELETEERROR: {
          if (!"layout/bottom_sheet_counterparty_delete_error_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for bottom_sheet_counterparty_delete_error is invalid. Received: " + tag);
          }
          return new TextTripleBinding(component, view);
        }
        case  LAYOUT_CONTACTCONTENTLAYOUT: {
          if (!"layout/contact_content_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for contact_content_layout is invalid. Received: " + tag);
          }
          return new TitleAmountEditBinding(component, view);
        }
        case  LAYOUT_CONTACTHEADERLAYOUT: {
          if (!"layout/contact_header_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for contact_header_layout is invalid. Received: " + tag);
          }
          return new LabelIconEditBinding(component, view);
        }
        case  LAYOUT_COUNTERPARTYCONTACTSVIEWHOLDERLAYOUT: {
          if (!"layout/counterparty_contacts_viewholder_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for counterparty_contacts_viewholder_layout is invalid. Received: " + tag);
          }
          return new CounterpartyContactsViewholderLayoutBinding(component, view);
        }
        case  LAYOUT_CUTOMCHIPICONLAYOUT: {
          if (!"layout/cutom_chip_icon_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for cutom_chip_icon_layout is invalid. Received: " + tag);
          }
          return new ContainerTextEditBinding(component, view);
        }
        case  LAYOUT_DELETECONTACTBOTTOMFRAGMENT: {
          if (!"layout/delete_contact_bottom_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for delete_contact_bottom_fragment is invalid. Received: " + tag);
          }
          return new CheckBoxTextEditBinding(component, view);
        }
        case  LAYOUT_EMPTYCONTACTWITHADDCONTACTLAYOUT: {
          if (!"layout/empty_contact_with_add_contact_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for empty_contact_with_add_contact_layout is invalid. Received: " + tag);
          }
          return new PlaceholderBinding(component, view);
        }
        case  LAYOUT_FRAGMENTADDCOUNTERPARTY: {
          if (!"layout/fragment_add_counterparty_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_add_counterparty is invalid. Received: " + tag);
          }
          return new FormBindingImpl(component, view);
        }
        // Direct and inverted checks behave the same way: the matching tag returns a new binding,
        // and any other tag throws.
        case  LAYOUT_FRAGMENTALLCONTRACTLISTOFCP: {
          if ("layout/fragment_all_contract_list_of_cp_0".equals(tag)) {
            return new ContractDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_contract_list_of_cp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTERPARTY: {
          if ("layout/fragment_counter_party_0".equals(tag)) {
            return new ContractListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_counter_party is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTERPARTYCONTACT: {
          if ("layout/fragment_counterparty_contact_0".equals(tag)) {
            return new ActionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_counterparty_contact is invalid. Received: " + tag);
        }
        // Each call constructs a new binding for the given view. Nothing is cached per view or per
        // layout.
        case  LAYOUT_LAYOUTCOUNTERPARTYLISTVIEWHOLDER: {
          if ("layout/layout_counter_party_list_view_holder_0".equals(tag)) {
            return new CounterpartyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_counter_party_list_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSELECTORADAPTER: {
          if (!"layout/layout_item_selector_adapter_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_item_selector_adapter is invalid. Received: " + tag);
          }
          return new RootViewBindingImpl(component, view);
        }
        case  LAYOUT_SELECTADDCONTACTPREFERENCESHEET: {
          if (!"layout/select_add_contact_preference_sheet_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for select_add_contact_preference_sheet is invalid. Received: " + tag);
          }
          return new TwoTextBinding2(component, view);
        }
        case  LAYOUT_STOPPROCESSINGBOTTOMSHEET: {
          if (!"layout/stop_processing_bottom_sheet_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for stop_processing_bottom_sheet is invalid. Received: " + tag);
          }
          return new TwoTextRowBinding(component, view);
        }
        // Unreachable while layoutIdCodes holds only the values 1 to 22. A code added to the table
        // without a matching case falls through to return null instead of throwing.
        default:
          break;
      }
    }
    // Reached only for layout ids absent from layoutIdCodes, or through the default branch.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag throws. No case
    // here builds a binding, so a known layout whose first view is tagged still returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers receive 0 for anything
    // with no layout.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/contact_header_layout_0" gives 2131558545, which layoutIdCodes maps to code
    // 10.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all". SparseArray.get returns null for every other id, and that null
    // is passed straight back to the caller.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Keeping the table in a nested class means it is filled on the first read of sKeys, under the
   * JVM's class-initialisation rules, rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 1 fits the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Like InnerBrLookup, this nested holder defers building the 22-entry map until getLayoutId
   * first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 22 becomes a table of 32 with
     * a resize threshold of 24. All 22 entries therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // The keys are the exact strings that getDataBinder compares against view tags. A tag
      // accepted there resolves here to the same id that layoutIdCodes maps to that tag's case.
      sKeys.put("layout/activity_add_or_edit_contacts_0", 2131558434);
      sKeys.put("layout/activity_all_contract_filter_0", 2131558435);
      sKeys.put("layout/activity_counter_party_filter_0", 2131558446);
      sKeys.put("layout/activity_counter_party_filter_two_0", 2131558447);
      sKeys.put("layout/activity_counterparty_detail_0", 2131558448);
      sKeys.put("layout/activity_phone_book_list_0", 2131558454);
      sKeys.put("layout/add_new_contact_bottomsheet_0", 2131558468);
      sKeys.put("layout/bottom_sheet_counterparty_delete_error_0", 2131558482);
      sKeys.put("layout/contact_content_layout_0", 2131558544);
      sKeys.put("layout/contact_header_layout_0", 2131558545);
      sKeys.put("layout/counterparty_contacts_viewholder_layout_0", 2131558551);
      sKeys.put("layout/cutom_chip_icon_layout_0", 2131558561);
      sKeys.put("layout/delete_contact_bottom_fragment_0", 2131558563);
      sKeys.put("layout/empty_contact_with_add_contact_layout_0", 2131558588);
      sKeys.put("layout/fragment_add_counterparty_0", 2131558604);
      sKeys.put("layout/fragment_all_contract_list_of_cp_0", 2131558606);
      sKeys.put("layout/fragment_counter_party_0", 2131558619);
      sKeys.put("layout/fragment_counterparty_contact_0", 2131558620);
      sKeys.put("layout/layout_counter_party_list_view_holder_0", 2131558700);
      sKeys.put("layout/layout_item_selector_adapter_0", 2131558720);
      sKeys.put("layout/select_add_contact_preference_sheet_0", 2131558867);
      // A duplicate key here would silently replace the earlier value, because HashMap.put
      // overwrites, so each tag string must stay unique.
      sKeys.put("layout/stop_processing_bottom_sheet_0", 2131558888);
    }
  }
}
