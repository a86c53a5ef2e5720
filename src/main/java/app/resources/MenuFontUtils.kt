/*
 * Rewrites menu titles as spannables carrying the Open Sans regular font, covering each top-level
 * item and the items of its direct submenu.
 */
package app.resources

import android.graphics.Typeface
import android.view.Menu
import android.view.MenuItem
import android.view.SubMenu
import androidx.core.content.res.ResourcesCompat
import app.typeface.CustomTypefaceSpan
import app.ui3.AppContextHolder
import com.zoho.contracts.R

object MenuFontUtils {
    @JvmStatic
    fun applyMenuFonts(menu: Menu?) {
        // A null menu throws a NullPointerException here.
        val size: Int = menu!!.size()
        for (i in 0 until size) {
            val menuItem: MenuItem = menu.getItem(i)
            // Apply to submenu if exists
            val subMenu: SubMenu? = menuItem.subMenu
            // Only one level of submenu is visited, so items of deeper submenus keep their old
            // font.
            if (subMenu != null && subMenu.size() > 0) {
                val subSize: Int = subMenu.size()
                for (j in 0 until subSize) {
                    val subItem: MenuItem = subMenu.getItem(j)
                    subItem.applyTitleFont()
                }
            }

            // Apply to the menu item title itself
            menuItem.applyTitleFont()
        }
    }

    @JvmStatic
    fun MenuItem.applyTitleFont() {
        val context = AppContextHolder.applicationContext
        // The font is looked up again for every item.
        val font: Typeface? = ResourcesCompat.getFont(context, R.font.opensans_regular)
        val mNewTitle = android.text.SpannableString(title)
        // If the font cannot be loaded, the title is still replaced, by an unstyled copy.
        if (font != null) {
            mNewTitle.setSpan(
                CustomTypefaceSpan(
                    font
                ), 0, mNewTitle.length, android.text.Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        title = mNewTitle
    }
}
