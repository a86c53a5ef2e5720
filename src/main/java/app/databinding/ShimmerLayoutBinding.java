/*
 * Checks that an inflated placeholder layout contains every child view it needs, then wraps its
 * root RelativeLayout. bind looks up twenty-seven ids in a fixed order and either returns the
 * binding or throws, naming the first id not found. Only rootView is kept, so the children are
 * checked but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ShimmerLayoutBinding {

    /**
     * The view given to bind, cast to RelativeLayout; a root of any other type makes that cast
     * throw ClassCastException.
     */
    public final RelativeLayout rootView;

    public ShimmerLayoutBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    public static ShimmerLayoutBinding bind(View view) {
        // i always holds the id being checked, so when a lookup fails, the labeled break leaves i
        // on the missing view's id for the message.
        int i = 2131362148;

        // Every required child is looked up in turn; the first missing id is reported.
        missingId:
        {
            i = 2131362148;
            // A child that is found but has another class makes the cast throw ClassCastException
            // instead of the missing-view error.
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131362149;
            if ((Button) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131362906;
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131362907;
            // This id is checked only for presence, with no cast, so a view of any type passes.
            if (ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364054;
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364055;
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364056;
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364057;
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364058;
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364059;
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364060;
            if ((Button) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364061;
            if ((Button) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364062;
            if ((Button) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364063;
            if ((Button) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364064;
            if ((Button) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364065;
            if ((Button) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364109;
            if ((TextView) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364110;
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364111;
            if ((TextView) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364112;
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364113;
            if ((TextView) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364114;
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364115;
            if ((TextView) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364116;
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364130;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364432;
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            i = 2131364433;
            if ((Button) ViewBindings.findChildViewById(view, i) == null) {
                break missingId;
            }
            // Reached only when all twenty-seven lookups succeed.
            return new ShimmerLayoutBinding((RelativeLayout) view);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if these resources do not know the id.
        String s = view.getResources().getResourceName(i);
        // Throwing instead of returning null means a caller never gets a partly checked binding.
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }
}
