/*
 * Declares the typed view handles and the inflate and bind entry points for the contract detail
 * layout. ActivityContractDetailBindingImpl fills the handles from the views it maps and keeps the
 * view model. Callers either inflate the layout through an inflate overload, which passes the
 * layout resource to ViewDataBinding.inflateInternal, or bind an already-inflated root. Both paths
 * end in the Impl constructor, so each field is set once there and holds the same view for the
 * binding's life.
 */
package contractbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.contract.viewmodel.ContractViewModel2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.zoho.contract.R;

/**
 * Binding of activity_contract_detail: the contract detail hub's header, tabs, pages, bottom
 * action buttons, loading and empty states. The views are found once, when the layout is bound
 * (ActivityContractDetailBindingImpl); the buttons and loaders are driven by the activity's observers.
 */
public abstract class ActivityContractDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final MaterialButton contractDetailActionBtn;

  /**
   * The layout's root (slot 0 in the Impl), not a child found by id.
   */
  @NonNull
  public final CoordinatorLayout detailLayout;

  @NonNull
  public final MaterialButton editSignersButton;

  @NonNull
  public final MaterialButton emptyStateAction;

  @NonNull
  public final TextView emptyStateSubtitle;

  @NonNull
  public final TextView emptyStateTitle;

  /** The empty-state card shown when the contract could not be loaded. */
  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final LinearLayout ownerActionsLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set only through setViewModel; it stays null until the activity assigns it, and getViewModel
   * returns whatever was last set.
   */
  protected ContractViewModel2 mViewModel;

  /**
   * Parameters arrive in the Impl's fixed order, each cast from its slot. Swapping two of the same
   * type, such as the primary and secondary MaterialButton, would compile and bind the wrong view.
   */
  protected ActivityContractDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, FrameLayout bottomSheetContainer, Group contentGroup,
      MaterialButton contractDetailActionBtn, CoordinatorLayout detailLayout,
      MaterialButton editSignersButton, MaterialButton emptyStateAction, TextView emptyStateSubtitle,
      TextView emptyStateTitle, LinearLayout emptyStateView, FrameLayout fragmentContainer,
      FrameLayout frameLayout, FrameLayout loadingLayout, TextView messageView,
      LinearLayout ownerActionsLayout, ViewPager2 pager, MaterialButton primaryButton,
      ProgressBar progressBar, MaterialButton secondaryButton, TabLayout tabLayout,
      MaterialButton tertiaryButton, Toolbar toolbar) {
    // _localFieldCount is 0 here, so the base class registers no observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetContainer = bottomSheetContainer;
    this.contentGroup = contentGroup;
    this.contractDetailActionBtn = contractDetailActionBtn;
    this.detailLayout = detailLayout;
    this.editSignersButton = editSignersButton;
    this.emptyStateAction = emptyStateAction;
    this.emptyStateSubtitle = emptyStateSubtitle;
    this.emptyStateTitle = emptyStateTitle;
    this.emptyStateView = emptyStateView;
    this.fragmentContainer = fragmentContainer;
    this.frameLayout = frameLayout;
    this.loadingLayout = loadingLayout;
    this.messageView = messageView;
    this.ownerActionsLayout = ownerActionsLayout;
    this.pager = pager;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.secondaryButton = secondaryButton;
    this.tabLayout = tabLayout;
    this.tertiaryButton = tertiaryButton;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by ActivityContractDetailBindingImpl, which only stores the value.
   */
  public abstract void setViewModel(@Nullable ContractViewModel2 viewModel);

  @Nullable
  public ContractViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated root comes back unattached and root only supplies its
    // layout parameters.
    return ViewDataBinding.<ActivityContractDetailBinding>inflateInternal(inflater, R.layout.activity_contract_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the root's XML layout parameters are not resolved against any container.
    return ViewDataBinding.<ActivityContractDetailBinding>inflateInternal(inflater, R.layout.activity_contract_detail, null, false, component);
  }

  public static ActivityContractDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContractDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind recognises the root by its layout tag; the cast relies on the binding created
    // for this layout being of this type.
    return (ActivityContractDetailBinding)bind(component, view, R.layout.activity_contract_detail);
  }
}
