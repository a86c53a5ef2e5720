/*
 * Alternates a view's background drawable each time an animation repeats. The highlighted flag
 * picks one pair of drawables or the other, and phase remembers which member of the pair was
 * applied last.
 */
package app.editor.listeners;

import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity;

public final class BlinkAnimationListener implements Animation.AnimationListener
{
	public final boolean highlighted;
	public final View view;
	public final ZSSDKEditorActivity activity;
	/**
	 * Starts at 0, so the first repeat applies the first drawable of the chosen pair. The value
	 * only ever flips between 0 and 1.
	 */
	public int phase;

	public BlinkAnimationListener(boolean highlighted, View view, ZSSDKEditorActivity activity)
	{
		this.highlighted = highlighted;
		this.view = view;
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
	}

	// Swaps between two backgrounds on every repeat
	@Override
	public final void onAnimationRepeat(Animation animation)
	{
		// highlighted is fixed at construction, so one listener always stays on the same pair and
		// only phase changes.
		if(highlighted)
		{
			if(phase == 0)
			{
				view.setBackground(ContextCompat.getDrawable(activity, 0x7f0802d7));
				phase = 1;
			} else
			{
				view.setBackground(ContextCompat.getDrawable(activity, 0x7f0802d6));
				phase = 0;
			}
		} else
		if(phase == 0)
		{
			view.setBackground(ContextCompat.getDrawable(activity, 0x7f0802d5));
			phase = 1;
		} else
		{
			view.setBackground(ContextCompat.getDrawable(activity, 0x7f0802d4));
			phase = 0;
		}
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
	}
}
