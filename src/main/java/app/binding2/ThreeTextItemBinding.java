package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of a country row (item_country_code_rcp): name, dial code, and the flag emoji or, when a
 * country has none, a placeholder image. ThreeTextViewHolder finds the views.
 */
public final class ThreeTextItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout countryLayout;
    public final MaterialTextView countryDialCode;
    public final MaterialTextView countryFlag;
    public final MaterialTextView countryName;
    public final ShapeableImageView emptyCountryFlag;

    public ThreeTextItemBinding(ConstraintLayout rootView, ConstraintLayout countryLayout, MaterialTextView countryDialCode,
            MaterialTextView countryFlag, MaterialTextView countryName, ShapeableImageView emptyCountryFlag) {
        this.rootView = rootView;
        this.countryLayout = countryLayout;
        this.countryDialCode = countryDialCode;
        this.countryFlag = countryFlag;
        this.countryName = countryName;
        this.emptyCountryFlag = emptyCountryFlag;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
