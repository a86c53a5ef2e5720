/*
 * Holds the navigation drawer's views and the DashboardViewModel variable: two included header
 * bindings, five text views and a root view. Subclasses implement setViewModel, and getUserItem
 * hands back the included header stored in orgNameHeader.
 */
package app.ui.binding;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

import app.dashboard.DashboardViewModel;

public abstract class DashboardDrawerBaseBinding extends androidx.databinding.ViewDataBinding {
    public final HeaderNameBaseBinding headerProfile;
    public final ShellTextView orgName;
    public final EventItemBaseBinding orgNameHeader;
    public final ShellTextView planName;
    public final ShellTextView profileEmail;
    public final ShellTextView profileName;
    public final View rootView;
    public final ShellTextView userRole;
    /**
     * Set through setViewModel; the subclass reads it when binding and on each click.
     */
    public DashboardViewModel mViewModel;

    public DashboardDrawerBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, View rootView, HeaderNameBaseBinding headerProfile, EventItemBaseBinding orgNameHeader, ShellTextView profileName, ShellTextView profileEmail, ShellTextView orgName, ShellTextView planName, ShellTextView userRole) {
        // Three observable local field slots, which the subclass fills as ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        this.rootView = rootView;
        this.headerProfile = headerProfile;
        this.orgNameHeader = orgNameHeader;
        this.profileName = profileName;
        this.profileEmail = profileEmail;
        this.orgName = orgName;
        this.planName = planName;
        this.userRole = userRole;
    }

    public abstract void setViewModel(DashboardViewModel dashboardViewModel);

    /**
     * The signed-in user's header (nav_drawer_profile_header: avatar, name, e-mail), as the
     * drawer's user callbacks name it.
     */
    public EventItemBaseBinding getUserItem() {
        // Same instance as the public orgNameHeader field, so callers may use either.
        return orgNameHeader;
    }
}
