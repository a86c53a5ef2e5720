/*
 * Abstract data-binding base for a layout with three ShellTextViews and a plain divider View. It
 * carries the strings mTitle, mSubtitle and mAmount, and subclasses implement their setters; the
 * divider has no backing value.
 */
package app.binding;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

public abstract class TitleAmountBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public String mTitle;
  public String mSubtitle;
  public String mAmount;
  public final ShellTextView titleView;
  public final ShellTextView subtitleView;
  public final View dividerView;
  public final ShellTextView amountView;

  static {
    DEFAULT_VALUE = 0;
  }

  public TitleAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      , ShellTextView titleView
      , ShellTextView subtitleView
      , View dividerView
      , ShellTextView amountView
  ) {
    // A local field count of zero means no observable fields are registered.
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
    this.amountView = amountView;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setAmount(String amount);
}
