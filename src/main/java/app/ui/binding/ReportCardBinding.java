/*
 * Abstract base for report cards. It keeps twelve views as final fields, eight of them included
 * TextFieldBinding children, and declares eight setters. A subclass such as
 * ContractsActivityBinding implements each setter by storing the value, marking a dirty bit and
 * requesting a rebind. The m-fields hold the last value each setter stored, and the subclass's
 * executeBindings reads them.
 */
package app.ui.binding;

import android.view.View;

import app.dashboard.DashboardViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.zoho.common.model.featureDetails.Reports;
import com.zoho.common.presentation.customcomponent.DashBoardErrorComponent;

public abstract class ReportCardBinding extends ViewDataBinding {
  public final TextFieldBinding contentTitle;

  public final TextFieldBinding contentCount;

  public final ShellImageView iconView;

  public final ShellConstraintLayout cardContainer;

  public final TextFieldBinding headerLabel;

  public final DashBoardErrorComponent errorComponent;

  public final TextFieldBinding chipGroup;

  public final FlexboxLayout flexLayout;

  public final TextFieldBinding countView;

  public final TextFieldBinding emptyView;

  public final TextFieldBinding footerView;

  public final TextFieldBinding legendView;

  /**
   * Passed as given, possibly null, to setVisibilityForReports in the subclass.
   */
  public Reports mReports;

  /**
   * The subclass unboxes this, with null becoming 0, and passes it to setImageFromResource as the
   * icon.
   */
  public Integer mBadgeCount;

  public String mHeader;

  public String mSubtitle;

  public String mTitle;

  public Boolean mVisible;

  public Integer mPosition;

  /**
   * Supplies the eight legend texts; when it is null, the subclass sends null to each child.
   */
  public DashboardViewModel2 mLegendModel;

  public ReportCardBinding(DataBindingComponent _bindingComponent, View _root,
      TextFieldBinding contentTitle, TextFieldBinding contentCount, ShellImageView iconView,
      ShellConstraintLayout cardContainer, TextFieldBinding headerLabel,
      DashBoardErrorComponent errorComponent, TextFieldBinding chipGroup, FlexboxLayout flexLayout,
      TextFieldBinding countView, TextFieldBinding emptyView, TextFieldBinding footerView,
      TextFieldBinding legendView) {
    // Eight local fields, one per included TextFieldBinding, which the subclass maps to ids 0 to 7
    // in onFieldChange.
    super(_bindingComponent, _root, 8);
    this.contentTitle = contentTitle;
    this.contentCount = contentCount;
    this.iconView = iconView;
    this.cardContainer = cardContainer;
    this.headerLabel = headerLabel;
    this.errorComponent = errorComponent;
    this.chipGroup = chipGroup;
    this.flexLayout = flexLayout;
    this.countView = countView;
    this.emptyView = emptyView;
    this.footerView = footerView;
    this.legendView = legendView;
  }

  public abstract void setReports(Reports reports);

  public abstract void setBadgeCount(Integer badgeCount);

  public abstract void setHeader(String header);

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);

  public abstract void setVisible(Boolean visible);

  public abstract void setPosition(Integer position);

  public abstract void setLegendModel(DashboardViewModel2 legendModel);
}
