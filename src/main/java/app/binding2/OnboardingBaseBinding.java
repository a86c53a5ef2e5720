/*
 * Base for bindings of a layout with an icon, a content area, an animation view, a title, a footer
 * and a pager. It holds these views as final fields for subclasses and callers.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

public abstract class OnboardingBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView iconView;

    public final LinearLayout contentLayout;

    public final LottieAnimationView animationView;

    public final TextView titleView;

    public final LinearLayout footerLayout;

    public final ViewPager2 pager;

    public OnboardingBaseBinding(androidx.databinding.DataBindingComponent component, View view, ImageView imageView, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, TextView textView, LinearLayout linearLayout2, ViewPager2 viewPager2) {
        // The 0 registers no observable local fields, so this base never receives field-change
        // callbacks itself.
        super(component, view, 0);
        this.iconView = imageView;
        this.contentLayout = linearLayout;
        this.animationView = lottieAnimationView;
        this.titleView = textView;
        this.footerLayout = linearLayout2;
        this.pager = viewPager2;
    }
}
