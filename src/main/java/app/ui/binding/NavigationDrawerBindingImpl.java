/*
 * Binds the navigation drawer screen. Its slots hold a drawer layout, an included main content
 * binding, an included drawer items binding, a linear layout and a navigation view. The only
 * variable is a DashboardViewModel: setViewModel records bit 4. executeBindings forwards the model
 * to the drawer items binding, then executes both included bindings. Bits 1 and 2 come from those
 * included bindings through onFieldChange, and 8 from invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.navigation.NavigationView;

import app.R;
import app.dashboard.DashboardViewModel;

public final class NavigationDrawerBindingImpl extends DrawerBaseBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        INCLUDES = new IncludedLayouts(5);
        // Slot 0 (drawer layout) includes content_main at slot 2, slot 1 (linear layout) includes
        // nav_drawer_items at slot 3, and the navigation view is found by id at slot 4.
        INCLUDES.setIncludes(0, new String[]{"content_main"}, new int[]{2}, new int[]{R.layout.content_main});
        INCLUDES.setIncludes(1, new String[]{"nav_drawer_items"}, new int[]{3}, new int[]{R.layout.nav_drawer_items});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 4);
    }

    // fields
    public long dirtyFlags;

    public NavigationDrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }

    private NavigationDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] items3) {
        // Slots are passed as 2, 0, 3, 1, 4 to match the base constructor's argument order.
        this(bindingComponent, root, (MainNavigationBinding) items3[2], (DrawerLayout) items3[0], (DashboardDrawerBaseBinding) items3[3], (LinearLayout) items3[1], (NavigationView) items3[4]);
        this.dirtyFlags = -1L;
        if (this.contentMain != null) {
            this.setContainedBinding(contentMain);
        }
        this.rootLayout.setTag(null);
        if (this.navigationItems != null) {
            this.setContainedBinding(navigationItems);
        }
        this.navigationView.setTag(null);
        // Attaches this binding to the root through a resource tag key rather than setRootTag.
        root.setTag(2131362427, this);
        invalidateAll();
    }

    public NavigationDrawerBindingImpl(DataBindingComponent component, View root, MainNavigationBinding contentMain, DrawerLayout drawerLayout, DashboardDrawerBaseBinding navigationItems, LinearLayout rootLayout, NavigationView navigationView) {
        super(component, root, contentMain, drawerLayout, navigationItems, rootLayout, navigationView);
    }


    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardViewModel viewModel = this.viewModel;
        // 0xC is 12, bits 8 and 4: the model is pushed on a full rebind or after setViewModel, but
        // not when only the included bindings changed (bits 1 or 2).
        long dirtyFlags = dirty & 0xCL;
        // A null model in the field is forwarded as null, clearing it in the drawer items binding.
        if (dirtyFlags == 0L || viewModel == null) {
            viewModel = null;
        }
        if (dirtyFlags != 0L) {
            this.navigationItems.setViewModel(viewModel);
        }
        // Included bindings execute after the model is pushed so the drawer items render it in the
        // same pass.
        executeBindingsOn(this.contentMain);
        executeBindingsOn(this.navigationItems);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        if (this.contentMain.hasPendingBindings()) return true;
        if (this.navigationItems.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment drops older bits; 8 alone falls inside the 0xC mask, so the next pass
            // pushes the model.
            this.dirtyFlags = 8L;
        }
        this.contentMain.invalidateAll();
        this.navigationItems.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, Object object, int n2) {
        // Id 0 is the content_main binding and id 1 the drawer items; each marks its own bit when
        // the child reports field id 0.
        switch (n) {
            case 0: {
                return this.onChangeContentMain((MainNavigationBinding) object, n2);
            }
            case 1: {
                return this.onChangeNavigationItems((DashboardDrawerBaseBinding) object, n2);
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentMain.setLifecycleOwner(lifecycleOwner);
        this.navigationItems.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, Object object) {
        // 190 is the id notified by setViewModel; any other id returns false.
        if (190 == n) {
            this.setViewModel((DashboardViewModel) object);
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeNavigationItems(DashboardDrawerBaseBinding binding, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentMain(MainNavigationBinding binding, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable DashboardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(190);
        this.requestRebind();
    }
}
