/*
 * Abstract binding for a card with a container, an icon, a title, an action icon and an action
 * text, bound to caption, contractId, presenter, subtitle and title. A subclass implements the
 * five setters and decides which view each value reaches; inflate builds the binding from
 * contract_activity_content_layout using the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.image.ImageIdCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

public abstract class SummaryCardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public String caption;

    /**
     * Boxed Long, so a card can carry no contract id at all.
     */
    public Long contractId;

    public ImageIdCallback presenter;

    public String subtitle;

    public String title;

    public final ShellImageView actionIcon;
    public final ShellTextView actionText;
    public final View container;
    public final ShellImageView icon;
    public final ShellTextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Positional order is container, icon, titleView, actionIcon, actionText; a subclass must pass
     * the views in this order.
     */
    public SummaryCardBinding(DataBindingComponent obj, View view, View view2, ShellImageView shellImageView, ShellTextView shellTextView, ShellImageView shellImageView2, ShellTextView shellTextView2) {
        super(obj, view, 0);
        this.container = view2;
        this.icon = shellImageView;
        this.titleView = shellTextView;
        this.actionIcon = shellImageView2;
        this.actionText = shellTextView2;
    }

    public abstract void setCaption(String value);

    public abstract void setPresenter(ImageIdCallback value);

    public abstract void setContractId(Long value);

    public abstract void setTitle(String value);

    public abstract void setSubtitle(String value);

    public static SummaryCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SummaryCardBinding>inflateInternal(inflater, R.layout.contract_activity_content_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
