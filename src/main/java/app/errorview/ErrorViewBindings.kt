/*
 * Data-binding adapters that copy image, title, description and report-button values from layout
 * attributes into two custom error components. The two components treat a null image differently.
 * Text setters pass null straight to the text views, which then show nothing.
 */
package app.errorview

import android.view.View
import androidx.databinding.BindingAdapter
import com.zoho.common.presentation.customcomponent.CustomErrorLayout
import com.zoho.common.presentation.customcomponent.DashBoardErrorComponent

object ErrorViewBindings {
    @JvmStatic
    @BindingAdapter(
        value = ["app:emptyImage"]
    )
    fun setDashboardEmptyImage(customField: DashBoardErrorComponent, integer: Int?) {
        // Only 0 hides the image here. Null leaves it visible with whatever image it already had,
        // and a nonzero id is set as the new image.
        if (integer == null || integer != 0) {
            customField.emptyImage?.visibility = View.VISIBLE
            if (integer != null) {
                customField.emptyImage?.setImageResource(integer)
            }
        } else {
            customField.emptyImage?.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["app:emptyTitle"])
    fun setDashboardEmptyTitle(customField: DashBoardErrorComponent, s: String?) {
        customField.emptyTitle.text = s
    }

    @JvmStatic
    @BindingAdapter(value = ["app:emptyDesc"])
    fun setEmptyDesc(customField: CustomErrorLayout, s: String?) {
        customField.emptyDesc.text = s
    }

    @JvmStatic
    @BindingAdapter(value = ["app:emptyImageXml"])
    fun setEmptyImage(customField: CustomErrorLayout, integer: Int?) {
        // Unlike the dashboard adapter, null hides the image here as well as 0.
        if (integer != null && integer != 0) {
            customField.emptyImage?.visibility = View.VISIBLE
            customField.emptyImage?.setImageResource(integer)
        } else {
            customField.emptyImage?.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["app:emptyTitleXml"])
    fun setEmptyTitle(customField: CustomErrorLayout, s: String?) {
        customField.emptyTitle.text = s
    }

    @JvmStatic
    @BindingAdapter(value = ["app:showReportOption"])
    fun setReportButtonVisible(customField: CustomErrorLayout, b: Boolean?) {
        // Only an explicit true shows the button; null and false both hide it.
        if (b == true) {
            customField.reportButton?.visibility = View.VISIBLE
        } else {
            customField.reportButton?.visibility = View.GONE
        }
    }
}
