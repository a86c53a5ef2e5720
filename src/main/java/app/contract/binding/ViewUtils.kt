/*
 * Helpers that tint a view's background, show or hide an error label, and set image resources on
 * image views, treating -1 as no image.
 */
package app.contract.binding

import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.ImageView
import com.cynovia.view.widgets.ShellImageView
import com.cynovia.view.widgets.ShellTextView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.theme.attrs.isNullOrBlankText
import app.ui3.DashboardClickHandler
import app.resources.AppResources

public object ViewUtils
{
    @JvmStatic
    public fun applyTintColor(view: View, i: Int)
    {
        // API 29 and up uses the BlendModeCompat filter and older levels use the PorterDuff
        // overload; both use SRC_ATOP, so the colour is drawn only over the background's existing
        // pixels.
        if (Build.VERSION.SDK_INT >= 29)
        {
            val background = view.getBackground()
            background.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    i,
                    BlendModeCompat.SRC_ATOP
                )
            )
        }
        else
        {
            view.getBackground().setColorFilter(i, PorterDuff.Mode.SRC_ATOP)
        }
    }

    @JvmStatic
    public fun setErrorText(view: ShellTextView, str: String?)
    {
        // Any exception while resolving or setting the text is swallowed, so this binding never
        // throws.
        try
        {
            if (!str.isNullOrBlankText())
            {
                var text = str
                if (text == "Network Error")
                {
                    // String resource id of the network error message
                    text = AppResources.getString(2131952878)
                }
                view.setText(text)
                view.setVisibility(View.VISIBLE)
            }
            else
            {
                view.setText("")
                view.setVisibility(View.GONE)
            }
        }
        catch (ignored: Exception)
        {
        }
    }

    @JvmStatic
    public fun setImageFromResource(view: ShellImageView, i: Int)
    {
        // -1 hides the view. Any other value is a key into DashboardClickHandler.iconResources,
        // and a key with no entry sets resource id 0.
        if (i == -1)
        {
            view.setVisibility(View.GONE)
            return
        }

        view.setVisibility(View.VISIBLE)
        val num = DashboardClickHandler.iconResources.get(i)
        view.setImageResource(if (num != null) num else 0)
    }

    @JvmStatic
    public fun setImageResourceIfValid(view: ImageView, i: Int)
    {
        // -1 leaves whatever image the view already shows.
        if (i == -1)
        {
            return
        }
        view.setImageResource(i)
    }
}
