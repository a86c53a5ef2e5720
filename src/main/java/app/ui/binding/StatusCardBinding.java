/*
 * Abstract base for a status card with an icon, a text view, a container and a dashboard error
 * component. It watches no local fields and declares eight setters whose values a subclass keeps
 * in the m-fields here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.zoho.common.presentation.customcomponent.DashBoardErrorComponent;

public abstract class StatusCardBinding extends ViewDataBinding {
  public final ShellImageView statusIcon;

  public final TextView statusText;

  public final ShellConstraintLayout statusContainer;

  public final DashBoardErrorComponent statusError;

  public Integer mCount;

  public String mLabel;

  public String mDetailText;

  public Integer mIconRes;

  public String mActionLabel;

  public Boolean mActionVisible;

  public Integer mActionText;

  public Integer mColorRes;

  public StatusCardBinding(DataBindingComponent _bindingComponent, View _root,
      ShellImageView statusIcon, TextView statusText, ShellConstraintLayout statusContainer,
      DashBoardErrorComponent statusError) {
    // Zero local fields, so this base observes none of these views or values for field changes.
    super(_bindingComponent, _root, 0);
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.statusContainer = statusContainer;
    this.statusError = statusError;
  }

  /**
   * All eight setters take boxed or String values, so null is a legal argument at this level.
   */
  public abstract void setLabel(String label);

  public abstract void setCount(Integer count);

  public abstract void setDetailText(String detailText);

  public abstract void setActionVisible(Boolean actionVisible);

  public abstract void setIconRes(Integer iconRes);

  public abstract void setActionLabel(String actionLabel);

  public abstract void setActionText(Integer actionText);

  public abstract void setColorRes(Integer colorRes);
}
