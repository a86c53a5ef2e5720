/*
 * Declares the tabbed activities screen: an image view, an included filter badge, a frame
 * container, a search field, a tab strip and a ViewPager2 for the pages. No bound values are
 * declared here. TabsBinding locates the views and keeps the included badge binding in step. The
 * static inflate builds that concrete binding from the fragment_activities layout.
 */
package app.databinding3;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cynovia.view.widgets.ShellImageView;

public abstract class AbstractTabsBinding extends androidx.databinding.ViewDataBinding {
    public final ShellImageView imageView;
    public final FilterBadgeBinding filterBinding;
    public final FrameLayout container;
    public final EditText searchField;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;
    public final static int defaultPosition = 0;

    public AbstractTabsBinding(androidx.databinding.DataBindingComponent attributeBindingComponent, View view,
                               ShellImageView shellImageView, FilterBadgeBinding filterBadgeBinding,
                               FrameLayout frameLayout, EditText editText,
                               TabLayout tabLayout, ViewPager2 pager2) {
        // One observed slot, which TabsBinding uses for the included filter badge binding.
        super(attributeBindingComponent, view, 1);
        this.imageView = shellImageView;
        this.filterBinding = filterBadgeBinding;
        this.container = frameLayout;
        this.searchField = editText;
        this.tabLayout = tabLayout;
        this.pager = pager2;
    }

    /** Inflates fragment_activities through the data-binding mapper, which builds this binding for it. */
    public static AbstractTabsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activities, root, attachToRoot, null);
    }
}
