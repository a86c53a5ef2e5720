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

  public final FrameLayout frameContainer;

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
    this.frameContainer = frameContainer;
    this.progressView = progressView;
    this.errorView = errorView;
  }

  public abstract void setNavModel(DashboardViewModel navModel);
}
