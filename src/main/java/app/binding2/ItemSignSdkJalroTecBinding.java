/*
 * Binds the pad's tool row: a clear button, a custom-colour view, a brush-size seek bar and four
 * included colour options, each with its own PadOptionBinding. The static tables place the four
 * includes at indices 1 to 4 and the plain views at 5 to 7. Lifecycle calls fan out to the
 * children: invalidating marks this binding and all four options dirty, pending work is reported
 * if any of the five is dirty, and executing clears this binding's flag and then runs each
 * option's bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.sign.sdk.R;

import binding.PadOptionBinding;

/**
 * The drawing pad tool row's binding. It holds no variables; a rebind passes on to the four
 * included colour options.
 */
public final class ItemSignSdkJalroTecBinding extends ColorCirclesBinding {
    /**
     * Eight slots: the root at 0, the four includes at 1 to 4 and the three ID'd views at 5 to 7;
     * setIncludes(0, ...) places the includes under root index 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0,
            new String[] {"item_sign_sdk_pad_option", "item_sign_sdk_pad_option", "item_sign_sdk_pad_option", "item_sign_sdk_pad_option"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.item_sign_sdk_pad_option, R.layout.item_sign_sdk_pad_option, R.layout.item_sign_sdk_pad_option, R.layout.item_sign_sdk_pad_option});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clearPad, 5);
        sViewsWithIds.put(R.id.seekBarBrushSize, 6);
        sViewsWithIds.put(R.id.customColor, 7);
    }

    public long mDirtyFlags;

    public ItemSignSdkJalroTecBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView clearPad,
            ShapeableImageView customColor, PadOptionBinding firstOption, PadOptionBinding fourthOption,
            PadOptionBinding secondOption, SeekBar seekBarBrushSize, PadOptionBinding thirdOption) {
        super(bindingComponent, root, 4, clearPad, customColor, firstOption, fourthOption, secondOption, seekBarBrushSize, thirdOption);
    }

    /** Binds the tool row's views found under root, the included options with their own bindings. */
    public static ItemSignSdkJalroTecBinding bind(DataBindingComponent bindingComponent, View root) {
        // The constructor takes the options as first, fourth, second, third, not in layout order,
        // so arguments must be matched by name when this call changes.
        ItemSignSdkJalroTecBinding binding = new ItemSignSdkJalroTecBinding(bindingComponent, root,
                root.findViewById(R.id.clearPad), root.findViewById(R.id.customColor),
                PadOptionBinding.bind(bindingComponent, root.findViewById(R.id.firstOption)),
                PadOptionBinding.bind(bindingComponent, root.findViewById(R.id.fourthOption)),
                PadOptionBinding.bind(bindingComponent, root.findViewById(R.id.secondOption)),
                root.findViewById(R.id.seekBarBrushSize),
                PadOptionBinding.bind(bindingComponent, root.findViewById(R.id.thirdOption)));
        // Starts fully dirty so the first executeBindings is not skipped.
        binding.mDirtyFlags = -1L;
        // Registering each option as a contained binding routes a rebind requested by that option
        // through this binding.
        binding.setContainedBinding(binding.firstOption);
        binding.setContainedBinding(binding.secondOption);
        binding.setContainedBinding(binding.thirdOption);
        binding.setContainedBinding(binding.fourthOption);
        // Clears the root's tag before setRootTag stores this binding on it.
        root.setTag(null);
        binding.setRootTag(root);
        return binding;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because the row has no variables of its own.
            mDirtyFlags = 0x1L;
        }
        firstOption.invalidateAll();
        fourthOption.invalidateAll();
        secondOption.invalidateAll();
        thirdOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flag under the lock and only then queries the options, outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return firstOption.hasPendingBindings() || fourthOption.hasPendingBindings()
                || secondOption.hasPendingBindings() || thirdOption.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every ID is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag first, then runs the options in layout order: first, second, third,
            // fourth.
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstOption);
        executeBindingsOn(secondOption);
        executeBindingsOn(thirdOption);
        executeBindingsOn(fourthOption);
    }
}
