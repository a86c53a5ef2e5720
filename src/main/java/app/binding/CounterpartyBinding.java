/*
 * Abstract data-binding base for a layout built around one Counterpartyuser. It keeps seven view
 * references that a subclass passes in, along with the current model in mCounterparty.
 * setCounterparty is left for the subclass to implement.
 */
package app.binding;

import android.view.View;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.counterpartycontaactdetails.Counterpartyuser;

public abstract class CounterpartyBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;
  /**
   * Not assigned in this class; it is set by whatever implements setCounterparty or writes to this
   * public field.
   */
  public Counterpartyuser mCounterparty;
  public final ShellTextView nameView;
  public final ShellTextView emailView;
  public final ShellImageView avatarView;
  public final ShellTextView phoneView;
  public final ShellTextView addressView;
  public final ShellConstraintLayout rootLayout;
  public final ShellImageView chevronView;

  static {
    DEFAULT_VALUE = 0;
  }

  public CounterpartyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      , ShellTextView nameView
      , ShellTextView emailView
      , ShellImageView avatarView
      , ShellTextView phoneView
      , ShellTextView addressView
      , ShellConstraintLayout rootLayout
      , ShellImageView chevronView
  ) {
    // A local field count of zero registers no observable fields, so this base does not track
    // changes inside mCounterparty.
    super(bindingComponent, root, 0);
    this.nameView = nameView;
    this.emailView = emailView;
    this.avatarView = avatarView;
    this.phoneView = phoneView;
    this.addressView = addressView;
    this.rootLayout = rootLayout;
    this.chevronView = chevronView;
  }

  public abstract void setCounterparty(Counterpartyuser counterparty);
}
