/*
 * Serves as the D_2 callback for a ViewPager. It takes the value Z_2.i gives for the pager and
 * returns it unchanged when its a.n() is true. Otherwise it lowers each of its four side values to
 * the minimum reported by any child through Z_2.b, then builds the result with defInsets.f.
 */
package view.pager;

import T1.D_2;
import T1.Z_2;
import T1.z0_2;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerInsetsListener implements D_2
{
    public final ViewPager pager;
    public final Rect insets;

    public ViewPagerInsetsListener(ViewPager viewPager)
    {
        pager = viewPager;
        insets = new Rect();
    }

    @Override
    public z0_2 a(View v, z0_2 insets)
    {
        z0_2 defInsets = Z_2.i(v, insets);
        if (defInsets.a.n())
        {
            return defInsets;
        }

        int leftGap = defInsets.b();
        // The Rect field is reused on each call as scratch space, so afterwards it holds the sides
        // from the last call.
        Rect innerInset = this.insets;
        innerInset.left = leftGap;
        innerInset.top = defInsets.d();
        innerInset.right = defInsets.c();
        innerInset.bottom = defInsets.a();

        for (int i = 0, count = pager.getChildCount(); i < count; i++)
        {
            View child = pager.getChildAt(i);
            // Each child is given defInsets, not the running minimum; with no children, the
            // pager's own four values are returned.
            z0_2 childInsets = Z_2.b(child, defInsets);

            // Keep the smallest inset reported on each side
            innerInset.left = Math.min(childInsets.b(), innerInset.left);
            innerInset.top = Math.min(childInsets.d(), innerInset.top);
            innerInset.right = Math.min(childInsets.c(), innerInset.right);
            innerInset.bottom = Math.min(childInsets.a(), innerInset.bottom);
        }

        return defInsets.f(
                innerInset.left, innerInset.top,
                innerInset.right, innerInset.bottom);
    }
}
