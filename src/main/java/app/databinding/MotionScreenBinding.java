/*
 * Abstract binding for a MotionLayout-based screen with the same title, caption, label and button
 * views as MainScreenBinding, plus an error layout, a logo view and a nested checkable-field
 * binding. It holds a ContractViewModel2 in uiState and asks the base class to track 23 local
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.contract.viewmodel.ContractViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public abstract class MotionScreenBinding extends ViewDataBinding {

    public ContractViewModel2 uiState;

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final ShellTextView labelOne;
    public final ShellTextView labelTwo;
    public final ShellTextView labelThree;
    public final ShellTextView labelFour;
    public final ShellTextView captionView;
    public final CheckableFieldBinding emptyStateView;
    public final ShellTextView subtitleView;
    public final ShellTextView titleView;
    /**
     * Being a MotionLayout, it runs the screen's animated transitions between constraint sets.
     */
    public final MotionLayout motionLayout;
    public final ShellImageView logoView;
    public final CustomErrorLayout errorLayout;

    /**
     * A subclass passes 14 objects after the root; the first ten keep the same positions
     * MainScreenBinding uses, motionLayout comes eleventh, then the error layout, the
     * checkable-field binding and the logo view.
     */
    public MotionScreenBinding(DataBindingComponent obj, View view, ShellTextView shellTextView, ShellTextView shellTextView2, ShellTextView shellTextView3, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, ShellTextView shellTextView4, ShellTextView shellTextView5, ShellTextView shellTextView6, ShellTextView shellTextView7, MotionLayout motionLayout, CustomErrorLayout customErrorLayout, CheckableFieldBinding checkableFieldBinding, ShellImageView shellImageView) {
        super(obj, view, 23);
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
        this.motionLayout = motionLayout;
        this.errorLayout = customErrorLayout;
        this.emptyStateView = checkableFieldBinding;
        this.logoView = shellImageView;
    }
}
