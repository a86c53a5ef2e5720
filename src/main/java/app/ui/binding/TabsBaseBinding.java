/*
 * Holds the TabLayout and ViewPager2 of a tabbed screen for subclasses, with no bindable variables
 * in this class.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabsBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TabLayout tabLayout, ViewPager2 viewPager) {
        // 0 reserves no observable local field slots.
        super(bindingComponent, root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
