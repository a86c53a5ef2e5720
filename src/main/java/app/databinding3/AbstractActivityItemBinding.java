/*
 * Holds the views of one activity list row and the row-level values its layout binds: an item
 * model, a shared view model, three Boolean switches and a label. The constructor only stores the
 * views it is given. The static inflate builds the concrete row binding through the data binding
 * library, which finds those views in the inflated layout.
 */
package app.databinding3;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.ActivityItemModel;

import app.contract.detail.ActivitiesViewModel2;

public abstract class AbstractActivityItemBinding extends androidx.databinding.ViewDataBinding {
    public final ShellTextView titleView;
    public final ShellTextView subtitleView;
    public final ShellTextView dateView;
    public final ShellTextView statusView;
    public final Group group;
    public final ShellTextView amountView;
    public final ShellTextView noteView;
    public final ShellConstraintLayout rootLayout;
    public final ShellTextView actionView;
    public ActivityItemModel item;
    public ActivitiesViewModel2 viewModel;
    public Boolean isVisible;
    public Boolean hasAttachment;
    public Boolean isEditable;
    public String label;
    public final static int defaultPosition = 0;

    /**
     * Views are stored by position: title, subtitle, date, status, the group, amount, note, root
     * layout, then action. Eight of them share one type, so passing them out of order still
     * compiles but binds text to the wrong views.
     */
    public AbstractActivityItemBinding(androidx.databinding.DataBindingComponent attributeBindingComponent, View view,
                                       ShellTextView shellTextView3, ShellTextView shellTextView2, ShellTextView shellTextView, ShellTextView shellTextView4,
                                       Group group, ShellTextView shellTextView6, ShellTextView shellTextView5,
                                       ShellConstraintLayout shellConstraintLayout, ShellTextView shellTextView7) {
        // The final 0 tells ViewDataBinding that this row observes no fields, so no onFieldChange
        // slot exists for it.
        super(attributeBindingComponent, view, 0);
        this.titleView = shellTextView3;
        this.subtitleView = shellTextView2;
        this.dateView = shellTextView;
        this.statusView = shellTextView4;
        this.group = group;
        this.amountView = shellTextView6;
        this.noteView = shellTextView5;
        this.rootLayout = shellConstraintLayout;
        this.actionView = shellTextView7;
    }

    /** Inflates layout_activity_list_item through the data-binding mapper, which builds this binding for it. */
    public static AbstractActivityItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_activity_list_item, root, attachToRoot, null);
    }
}
