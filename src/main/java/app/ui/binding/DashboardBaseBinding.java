/*
 * Holds the views of a dashboard card layout and the values bound into it. The views are four text
 * field rows (header, footer, left, right), an icon, a label, a chart container, an error view and
 * a flexbox tag layout inside a container. The values are a view model, title, header and footer
 * texts, two integers, a visibility flag and a position. A subclass locates the views, passes them
 * to the constructor and implements the setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.zoho.charts.plot.container.ChartContainer;
import com.zoho.common.presentation.customcomponent.DashBoardErrorComponent;

import app.dashboard.DashboardViewModel2;

public abstract class DashboardBaseBinding extends ViewDataBinding {

    public final TextFieldBinding headerRow;

    public final ShellImageView icon;

    public final TextView label;

    public final ChartContainer chart;

    public final ShellConstraintLayout container;

    public final DashBoardErrorComponent errorView;

    public final TextFieldBinding footerRow;

    public final FlexboxLayout tagsLayout;

    public final TextFieldBinding leftRow;

    public final TextFieldBinding rightRow;

    public DashboardViewModel2 viewModel;

    public String titleText;

    /**
     * Boxed types let each of these values be null while nothing has been bound.
     */
    public Boolean visible;

    public Integer primaryValue;

    public String headerText;

    public String footerText;

    public Integer position;

    public Integer secondaryValue;

    /**
     * Arguments follow the field order, so a subclass passes its slots in this sequence.
     */
    public DashboardBaseBinding(DataBindingComponent bindingComponent, View root, TextFieldBinding headerRow, ShellImageView icon, TextView label, ChartContainer chart, ShellConstraintLayout container, DashBoardErrorComponent errorView, TextFieldBinding footerRow, FlexboxLayout tagsLayout, TextFieldBinding leftRow, TextFieldBinding rightRow) {
        // Four local field slots are reserved for the subclass to observe changes through
        // onFieldChange.
        super(bindingComponent, root, 4);
        this.headerRow = headerRow;
        this.icon = icon;
        this.label = label;
        this.chart = chart;
        this.container = container;
        this.errorView = errorView;
        this.footerRow = footerRow;
        this.tagsLayout = tagsLayout;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
    }

    public abstract void setPrimaryValue(Integer object);

    public abstract void setHeaderText(String string);

    public abstract void setTitleText(String string);

    public abstract void setFooterText(String string);

    public abstract void setSecondaryValue(Integer n);

    public abstract void setVisible(Boolean visible);

    public abstract void setViewModel(DashboardViewModel2 object);

    public abstract void setPosition(Integer n);
}
