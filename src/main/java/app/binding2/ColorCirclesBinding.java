/*
 * Abstract holder for the drawing pad's tool row: a concrete subclass maps the views and passes
 * them in, and this class keeps each one as a public final field. The four colour options are
 * nested bindings, so their own views are reached through them.
 */
package app.binding2;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import binding.PadOptionBinding;

/**
 * Binding of the drawing pad's tool row (item_sign_sdk_drawing_pad): four colour options, the
 * custom colour circle, the brush size bar and the clear button.
 */
public abstract class ColorCirclesBinding extends ViewDataBinding {
    public final AppCompatImageView clearPad;
    public final ShapeableImageView customColor;
    public final PadOptionBinding firstOption;
    public final PadOptionBinding fourthOption;
    public final PadOptionBinding secondOption;
    public final SeekBar seekBarBrushSize;
    public final PadOptionBinding thirdOption;

    protected ColorCirclesBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView clearPad,
            ShapeableImageView customColor, PadOptionBinding firstOption, PadOptionBinding fourthOption,
            PadOptionBinding secondOption, SeekBar seekBarBrushSize, PadOptionBinding thirdOption) {
        // The component and the local field count are passed through unchanged, so the subclass
        // decides how many observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.clearPad = clearPad;
        this.customColor = customColor;
        this.firstOption = firstOption;
        this.fourthOption = fourthOption;
        this.secondOption = secondOption;
        this.seekBarBrushSize = seekBarBrushSize;
        this.thirdOption = thirdOption;
    }
}
