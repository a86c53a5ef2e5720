package app.binding2;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The drawing pad's tool row (item_sign_sdk_drawing_pad): four included colour circles, the
 * add-colour and recent-colours buttons and the brush size seek bar.
 */
public abstract class ColorCirclesBinding extends ViewDataBinding {
    public final AppCompatImageView jalroTecAddColor;
    public final ShapeableImageView recentColors;
    public final PadOptionBinding modeZero;
    public final PadOptionBinding modeOne;
    public final PadOptionBinding modeTwo;
    public final PadOptionBinding modeThree;
    public final SeekBar brushSizeSeekBar;

    public ColorCirclesBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView jalroTecAddColor,
            ShapeableImageView recentColors, PadOptionBinding modeZero, PadOptionBinding modeThree,
            PadOptionBinding modeOne, SeekBar brushSizeSeekBar, PadOptionBinding modeTwo) {
        // The four included circles are its observed locals.
        super(bindingComponent, root, 4);
        this.jalroTecAddColor = jalroTecAddColor;
        this.recentColors = recentColors;
        this.modeZero = modeZero;
        this.modeThree = modeThree;
        this.modeOne = modeOne;
        this.brushSizeSeekBar = brushSizeSeekBar;
        this.modeTwo = modeTwo;
    }
}
