/*
 * Abstract base for a tabbed obligation layout that stores a title, a tab layout, a view pager and
 * a footer text view, plus the Obligation variable. getObligation returns whatever a subclass's
 * setObligation last stored, or null before any call. With a local field count of 0, nothing is
 * observed.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.model.obligationdata.Obligation;

public abstract class ObligationTabsBinding extends androidx.databinding.ViewDataBinding {
    public final ShellTextView titleView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final ShellTextView footerView;
    public Obligation mObligation;
    public ObligationTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellTextView tvTitle, TabLayout tabLayout, ViewPager2 viewPager, ShellTextView tvAction) {
        super(bindingComponent, root, 0);
        this.titleView = tvTitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.footerView = tvAction;
    }
    public abstract void setObligation(Obligation Obligation);

    public Obligation getObligation() {
        return mObligation;
    }
}
