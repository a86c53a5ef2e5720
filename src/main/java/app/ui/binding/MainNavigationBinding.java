package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import app.dashboard.DashboardViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

/**
 * Base for the main navigation layout. Concrete bindings implement setNavModel.
 */
public abstract class MainNavigationBinding extends ViewDataBinding {
  public final BottomNavigationView navigationView;

  public final FrameLayout fragmentContainer;

  /**
   * A proxy is used because the progress view is a stub that may not be inflated yet.
   */
  public final ViewStubProxy progressView;

  public final CustomErrorLayout errorView;

  public DashboardViewModel mNavModel;

  public MainNavigationBinding(DataBindingComponent _bindingComponent, View _root,
      BottomNavigationView navigationView, FrameLayout frameContainer, ViewStubProxy progressView,
      CustomErrorLayout errorView) {
    // One observed local field.
    super(_bindingComponent, _root, 1);
    this.navigationView = navigationView;
    this.fragmentContainer = frameContainer;
    this.progressView = progressView;
    this.errorView = errorView;
  }

  public abstract void setNavModel(DashboardViewModel navModel);

  /** The tab callbacks' name for the container the tabs' pages show in. */
  public FrameLayout getContentContainer() {
    return fragmentContainer;
  }

  /** The tab callbacks' name for the error layout a tab's page hides. */
  public CustomErrorLayout getRootLayout() {
    return errorView;
  }

  /** The bottom bar, as the tab callbacks name it. */
  public BottomNavigationView getBottomNav() {
    return navigationView;
  }

  /** The bottom bar, as the badge names it. */
  public BottomNavigationView getBottomNavigation() {
    return navigationView;
  }
}
