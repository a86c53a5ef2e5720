/*
 * Holds the navigation drawer screen's views and its view model. The views are the included main
 * content binding, the drawer layout, the included drawer items binding, a linear layout and the
 * navigation view. The subclass supplies the views and implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.dashboard.DashboardViewModel;

public abstract class DrawerBaseBinding extends ViewDataBinding {

    public final MainNavigationBinding contentMain;

    public final DrawerLayout drawerLayout;

    public final DashboardDrawerBaseBinding navigationItems;
    public final LinearLayout rootLayout;

    public final NavigationView navigationView;

    public DashboardViewModel viewModel;

    public DrawerBaseBinding(DataBindingComponent bindingComponent, View root, MainNavigationBinding contentMain, DrawerLayout drawerLayout, DashboardDrawerBaseBinding navigationItems, LinearLayout rootLayout, NavigationView navigationView) {
        // Two local field slots, used by the drawer implementation for contentMain (id 0) and
        // navigationItems (id 1).
        super(bindingComponent, root, 2);
        this.contentMain = contentMain;
        this.drawerLayout = drawerLayout;
        this.navigationItems = navigationItems;
        this.rootLayout = rootLayout;
        this.navigationView = navigationView;
    }

    public abstract void setViewModel(DashboardViewModel object);

    /** The tab callbacks' name for the included main content (content_main). */
    public MainNavigationBinding getContentMainScreen() {
        // Returns the same included binding as the contentMain field.
        return contentMain;
    }
}
