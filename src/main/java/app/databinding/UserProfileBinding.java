/*
 * Abstract base for a user profile layout that stores a root layout, three text views and three
 * image views, and holds a user name, a UserDetails and an ImageIdCallback presenter. The three
 * setters are abstract, so a subclass stores each value; the base neither reads them nor requests
 * rebinds. It passes a local field count of 0, so it registers no observed sources.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.ImageIdCallback;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.model.UserDetails;

public abstract class UserProfileBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ShellTextView nameView;
    public final ShellTextView emailView;
    public final ShellImageView avatarView;
    public final ShellImageView badgeView;
    public final ShellImageView cameraView;
    public final ShellTextView roleView;
    public String mUserName;
    public UserDetails mUser;
    public ImageIdCallback mPresenter;
    public final static int DEFAULT_VALUE = 0;
    /**
     * Parameters map in order: textView to nameView, shellImageView to avatarView,
     * mIvUserImageEdit to badgeView, mIvCameraCapture to cameraView and mRoleName to roleView.
     */
    public UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout layout, ShellTextView textView, ShellTextView mTvUserEmail, ShellImageView shellImageView, ShellImageView mIvUserImageEdit, ShellImageView mIvCameraCapture, ShellTextView mRoleName) {
        super(bindingComponent, root, 0);
        this.rootLayout = layout;
        this.nameView = textView;
        this.emailView = mTvUserEmail;
        this.avatarView = shellImageView;
        this.badgeView = mIvUserImageEdit;
        this.cameraView = mIvCameraCapture;
        this.roleView = mRoleName;
    }
    public abstract void setUserName(String UserName);

    public abstract void setUser(UserDetails User);

    public abstract void setPresenter(ImageIdCallback Presenter);
}
