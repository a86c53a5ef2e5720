package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.zoho.charts.plot.container.ChartContainer;
import com.zoho.common.presentation.customcomponent.DashBoardErrorComponent;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Card with an image, a text, a chart, a layout and an error component. The subclass decides which
 * field each setter writes; ChartCardContentBinding, for example, stores setCount into colorValue.
 */
public abstract class ChartCardBinding extends ViewDataBinding {
    public String subtitleText;
    public String titleText;
    public Boolean expanded;
    public Integer count;
    public Integer color;
    public Integer iconRes;
    public Integer colorValue;
    public String labelText;
    public final ShellImageView imageView;
    public final TextView textView;
    public final ChartContainer chartContainer;
    public final ShellConstraintLayout layout;
    public final DashBoardErrorComponent errorComponent;

    public ChartCardBinding(DataBindingComponent component, View root, ShellImageView shellImageView, TextView textView, ChartContainer chartContainer, ShellConstraintLayout shellConstraintLayout, DashBoardErrorComponent errorComponent) {
        // localFieldCount 0: none of these fields is observed for changes.
        super(component, root, 0);
        this.imageView = shellImageView;
        this.textView = textView;
        this.chartContainer = chartContainer;
        this.layout = shellConstraintLayout;
        this.errorComponent = errorComponent;
    }

    /**
     * This is the setter method for a particular data to the View
     * @param object String
     */
    public abstract void setTitle(String object);

    /**
     * This is the setter method for a particular data to the View
     * @param object Integer
     */
    public abstract void setColor(Integer object);

    /**
     * This is the setter method for a particular data to the View
     * @param object String
     */
    public abstract void setLabel(String object);

    /**
     * This is the setter method for a particular data to the View
     * @param object Boolean
     */
    public abstract void setExpanded(Boolean object);

    /**
     * This is the setter method for a particular data to the View
     * @param object Integer
     */
    public abstract void setCount(Integer object);

    /**
     * This is the setter method for a particular data to the View
     * @param object String
     */
    public abstract void setSubtitle(String object);

    /**
     * This is the setter method for a particular data to the View
     * @param object Integer
     */
    public abstract void setIconRes(Integer object);

    /**
     * This is the setter method for a particular data to the View
     * @param object Integer
     */
    public abstract void setColorValue(Integer object);
}
