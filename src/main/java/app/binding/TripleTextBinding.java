/*
 * Abstract data-binding base that holds three ShellTextViews (subtitleView, titleView and
 * valueView), which a subclass passes in, and declares no bindable variables of its own.
 */
package app.binding;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

public abstract class TripleTextBinding extends androidx.databinding.ViewDataBinding {

  public final ShellTextView subtitleView;
  public final ShellTextView titleView;
  public final ShellTextView valueView;

  public TripleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      , ShellTextView subtitleView
      , ShellTextView titleView
      , ShellTextView valueView
  ) {
    super(bindingComponent, root, 0);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

}
