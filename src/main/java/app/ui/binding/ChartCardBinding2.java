/*
 * Abstract holder for a chart card's four views and six bound values. A concrete subclass such as
 * ChartContainerBinding fills the values through setVariable and applies them to the views in
 * executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.zoho.charts.plot.container.ChartContainer;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public abstract class ChartCardBinding2 extends ViewDataBinding {
  public final ShellImageView chartIcon;

  public final ChartContainer chartContainer;

  public final ShellConstraintLayout chartLayout;

  public final CustomErrorLayout chartError;

  /**
   * Null until set; the subclass unboxes a null here as false.
   */
  public Boolean mErrorVisible;

  public Integer mCount;

  public Integer mIconRes;

  public String mDetail;

  public String mErrorTitle;

  public String mLabel;

  public ChartCardBinding2(DataBindingComponent _bindingComponent, View _root,
      ShellImageView chartIcon, ChartContainer chartContainer, ShellConstraintLayout chartLayout,
      CustomErrorLayout chartError) {
    // Zero local fields, so this base watches no observable fields or included bindings.
    super(_bindingComponent, _root, 0);
    this.chartIcon = chartIcon;
    this.chartContainer = chartContainer;
    this.chartLayout = chartLayout;
    this.chartError = chartError;
  }
}
