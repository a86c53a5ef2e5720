/*
 * Base binding for the collaborator list row. It holds seven views plus three variables, an image
 * callback, a count and a title, which subclasses store through the abstract setters and bind. The
 * static inflate helper inflates layout_collaborator_list_view_holder with the default binding
 * component and returns the matching binding.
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

public abstract class ProfileHeaderBinding extends ViewDataBinding {
	public ImageIdCallback image;
	public Long count;
	public String title;
	public final ShellImageView avatarView;
	public final ShellTextView detailView;
	public final ShellImageView iconView;
	public final ShellTextView labelView;
	public final ShellTextView subtitleView;
	public final ShellTextView titleView;
	public final ShellTextView valueView;
	public static final int sVariableIndex = 0;

	public ProfileHeaderBinding(final DataBindingComponent bindingComponent, final View root, final ShellImageView avatarView, final ShellTextView titleView, final ShellTextView subtitleView, final ShellTextView valueView, final ShellTextView detailView, final ShellImageView iconView, final ShellTextView labelView) {
		super((DataBindingComponent) bindingComponent, root, 0);
		this.avatarView = avatarView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.valueView = valueView;
		this.detailView = detailView;
		this.iconView = iconView;
		this.labelView = labelView;
	}

	public static ProfileHeaderBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
		// attachToRoot decides whether the inflated row is added to root right away.
		return ViewDataBinding.inflateInternal(inflater, com.zoho.contract.R.layout.layout_collaborator_list_view_holder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public abstract void setCount(final Long p0);

	public abstract void setImage(final ImageIdCallback p0);

	public abstract void setTitle(final String p0);
}
