/*
 * Abstract data binding for a form-style layout with eighteen views and sixteen bound variables:
 * strings, Boolean flags, Integer values, a Long user id, a FragmentManager and an
 * ImageIdCallback. A subclass passes the views in the constructor's positional order and
 * implements one setter per variable field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.image.ImageIdCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

public abstract class ContractFormBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block rather than inline, so it is a blank final and not a
     * compile-time constant; reads go through the field instead of being inlined.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Boxed types on this and the other variable fields let each one hold null, which the setters'
     * parameters also accept.
     */
    public Integer badgeCount;

    public Integer colorRes;

    public String footer;

    public String heading;

    public FragmentManager host;

    public Integer iconRes;

    public Boolean isChecked;

    public Boolean isEditable;

    public Boolean isExpanded;

    public Boolean isSelected;

    public String label;

    public String hint;

    public ImageIdCallback presenter;

    public String summary;

    public String text;

    public Long userId;

    public final ShellImageView avatar;
    public final ShellImageView closeButton;
    public final ShellTextView counterView;
    public final View dividerBottom;
    public final View dividerTop;
    public final View badgeContainer;
    public final ShellTextView titleView;
    public final TextView messageView;
    public final View spacer;
    public final ShellImageView thumbnail;
    public final ShellImageView thumbnailOverlay;
    public final View progressTrack;
    public final View progressFill;
    public final View divider;
    public final ShellImageView iconView;
    public final View separator;
    public final ShellConstraintLayout contentLayout;
    public final ShellConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views arrive by position and do not follow field declaration order: the first view after the
     * root becomes rootLayout, view13 becomes dividerTop and view3 dividerBottom, so a subclass
     * must pass them in exactly this order.
     */
    public ContractFormBinding(DataBindingComponent obj, View view, ShellConstraintLayout shellConstraintLayout, ShellTextView shellTextView, ShellImageView shellImageView, TextView textView, View view2, View view13, View view3, ShellImageView shellImageView2, View view5, ShellImageView shellImageView3, ShellImageView shellImageView4, View view6, ShellConstraintLayout shellConstraintLayout2, View view7, View view8, ShellTextView shellTextView2, View view9, ShellImageView shellImageView5) {
        // Zero local fields, so the base class observes none of the sixteen variables.
        super(obj, view, 0);
        this.rootLayout = shellConstraintLayout;
        this.titleView = shellTextView;
        this.iconView = shellImageView;
        this.messageView = textView;
        this.divider = view2;
        this.dividerTop = view13;
        this.dividerBottom = view3;
        this.avatar = shellImageView2;
        this.badgeContainer = view5;
        this.thumbnail = shellImageView3;
        this.thumbnailOverlay = shellImageView4;
        this.spacer = view6;
        this.contentLayout = shellConstraintLayout2;
        this.progressTrack = view7;
        this.progressFill = view8;
        this.counterView = shellTextView2;
        this.separator = view9;
        this.closeButton = shellImageView5;
    }

    /**
     * One abstract setter per variable field, with no default body, so every concrete subclass has
     * to implement all sixteen.
     */
    public abstract void setIsChecked(Boolean value);

    public abstract void setBadgeCount(Integer value);

    public abstract void setFooter(String value);

    public abstract void setColorRes(Integer value);

    public abstract void setIsEditable(Boolean value);

    public abstract void setIsExpanded(Boolean value);

    public abstract void setIsSelected(Boolean value);

    public abstract void setHeading(String value);

    public abstract void setLabel(String value);

    public abstract void setHint(String value);

    public abstract void setIconRes(Integer value);

    public abstract void setSummary(String value);

    public abstract void setText(String value);

    public abstract void setPresenter(ImageIdCallback value);

    public abstract void setHost(FragmentManager value);

    public abstract void setUserId(Long value);
}
