/*
 * Maps the contract detail layout's views into 22 slots and hands them to the base binding, which
 * keeps them as typed fields. sViewsWithIds gives each child id its slot, and mapBindings walks
 * the inflated tree once to fill the array, with slot 0 being the root CoordinatorLayout. The
 * dirty flags follow the data-binding cycle: invalidateAll marks work and requests a rebind,
 * executeBindings clears the flags, and hasPendingBindings reports whether that has happened yet.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import app.contract.viewmodel.ContractViewModel2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.zoho.contract.R;

public class ActivityContractDetailBindingImpl extends ActivityContractDetailBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root (slot 0) is found by its layout tag; every other view by its id.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the indexes the private constructor casts; for example, detail_pager
    // is put at 15, so bindings[15] becomes pager.
    sViewsWithIds.put(R.id.detail_bottom_sheet, 1);
    sViewsWithIds.put(R.id.bottom_sheet_container, 2);
    sViewsWithIds.put(R.id.detail_content_group, 3);
    sViewsWithIds.put(R.id.contract_detail_action_btn, 4);
    sViewsWithIds.put(R.id.edit_signers_button, 5);
    sViewsWithIds.put(R.id.empty_state_action, 6);
    sViewsWithIds.put(R.id.empty_state_subtitle, 7);
    sViewsWithIds.put(R.id.empty_state_title, 8);
    sViewsWithIds.put(R.id.detail_empty_state, 9);
    sViewsWithIds.put(R.id.fragment_container, 10);
    sViewsWithIds.put(R.id.frameLayout, 11);
    sViewsWithIds.put(R.id.detail_loading_layout, 12);
    sViewsWithIds.put(R.id.detail_message_view, 13);
    sViewsWithIds.put(R.id.owner_actions_layout, 14);
    sViewsWithIds.put(R.id.detail_pager, 15);
    sViewsWithIds.put(R.id.detail_primary_button, 16);
    sViewsWithIds.put(R.id.detail_progress_bar, 17);
    sViewsWithIds.put(R.id.detail_secondary_button, 18);
    sViewsWithIds.put(R.id.detail_tab_layout, 19);
    sViewsWithIds.put(R.id.detail_tertiary_button, 20);
    sViewsWithIds.put(R.id.detail_toolbar, 21);
  }

  /**
   * Starts with every bit set, so the binding counts as pending from construction; the
   * constructor's invalidateAll then narrows it to one bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityContractDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the slot count: the root plus the 21 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ActivityContractDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (FrameLayout) bindings[2],
        (Group) bindings[3],
        (MaterialButton) bindings[4],
        (CoordinatorLayout) bindings[0],
        (MaterialButton) bindings[5],
        (MaterialButton) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (LinearLayout) bindings[9],
        (FrameLayout) bindings[10],
        (FrameLayout) bindings[11],
        (FrameLayout) bindings[12],
        (TextView) bindings[13],
        (LinearLayout) bindings[14],
        (ViewPager2) bindings[15],
        (MaterialButton) bindings[16],
        (ProgressBar) bindings[17],
        (MaterialButton) bindings[18],
        (TabLayout) bindings[19],
        (MaterialButton) bindings[20],
        (Toolbar) bindings[21]);
    // Clears the layout tag mapBindings used to recognise the root; setRootTag then records this
    // binding on the view so a later bind of it returns this binding.
    this.detailLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing them, so only 0x2 remains until executeBindings runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares one variable, the view model.
    if (variable == null || variable instanceof ContractViewModel2) {
      setViewModel((ContractViewModel2) variable);
      return true;
    }
    // Any other type is refused with false, and the view model stays as it was.
    return false;
  }

  @Override
  public void setViewModel(@Nullable ContractViewModel2 viewModel) {
    // Sets no dirty bit and requests no rebind, since executeBindings writes nothing from the view
    // model.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields there is nothing to rebind, so every change report is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view reads the view model through an expression, so nothing is set here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
