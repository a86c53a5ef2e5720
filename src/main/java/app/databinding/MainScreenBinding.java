/*
 * Abstract binding for a screen with a toolbar, a tab layout and a ViewPager2, text and button
 * views, a progress bar, an error layout and two nested binding objects, bound to one
 * ContractViewModel2 variable named uiState. A subclass passes the root plus 23 objects in the
 * constructor's order and implements setUiState. The base constructor is told to track 25 local
 * fields, where most of the other abstract bindings here pass 0.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import app.contract.viewmodel.ContractViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public abstract class MainScreenBinding extends ViewDataBinding {

    public ContractViewModel2 uiState;

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final ShellTextView labelOne;
    public final ShellTextView labelTwo;
    public final ShellTextView labelThree;
    public final ShellTextView labelFour;
    public final ShellTextView captionView;
    /**
     * Typed as another binding class rather than a View, as is bottomSheet, so code reaching its
     * views goes through that object.
     */
    public final CheckableFieldBinding emptyStateView;
    public final ShellTextView subtitleView;
    public final ShellTextView titleView;
    public final ShellImageView logoView;
    public final ShellImageView avatarView;
    public final ShimmerLayoutBinding bottomSheet;
    public final FrameLayout frameLayout;
    public final Toolbar appToolbar;
    public final TextView messageView;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;
    /**
     * A ConstraintLayout Group, so a visibility set on it applies to every view it references.
     */
    public final Group contentGroup;
    public final ProgressBar progressBar;
    public final CustomErrorLayout errorLayout;
    public final ConstraintLayout contentLayout;

    /**
     * Parameters do not follow field declaration order: the first three text views become
     * titleView, subtitleView and captionView, the three MaterialButtons become primary, secondary
     * and tertiary, shellImageView becomes logoView and shellImageView2 avatarView, so callers
     * must keep this exact order.
     */
    public MainScreenBinding(DataBindingComponent obj, View view, ShellTextView shellTextView, ShellTextView shellTextView2, ShellTextView shellTextView3, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, ShellTextView shellTextView4, ShellTextView shellTextView5, ShellTextView shellTextView6, ShellTextView shellTextView7, ViewPager2 viewPager2, ConstraintLayout constraintLayout, TabLayout tabLayout, CustomErrorLayout customErrorLayout, ShellImageView shellImageView, CheckableFieldBinding checkableFieldBinding, ProgressBar progressBar, FrameLayout frameLayout, ShimmerLayoutBinding shimmerLayoutBinding, Group group, TextView textView, ShellImageView shellImageView2, Toolbar toolbar) {
        super(obj, view, 25);
        this.titleView = shellTextView;
        this.subtitleView = shellTextView2;
        this.captionView = shellTextView3;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.tertiaryButton = materialButton3;
        this.labelOne = shellTextView4;
        this.labelTwo = shellTextView5;
        this.labelThree = shellTextView6;
        this.labelFour = shellTextView7;
        this.pager = viewPager2;
        this.contentLayout = constraintLayout;
        this.tabLayout = tabLayout;
        this.errorLayout = customErrorLayout;
        this.logoView = shellImageView;
        this.emptyStateView = checkableFieldBinding;
        this.progressBar = progressBar;
        this.frameLayout = frameLayout;
        this.bottomSheet = shimmerLayoutBinding;
        this.contentGroup = group;
        this.messageView = textView;
        this.avatarView = shellImageView2;
        this.appToolbar = toolbar;
    }

    public abstract void setUiState(ContractViewModel2 value);
}
