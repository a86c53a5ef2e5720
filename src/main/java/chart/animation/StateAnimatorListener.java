package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chart.shape.ElementGroup;

/**
 * A simple Register to keep all chart nodes disabled while an Animation is played.
 */
public final class StateAnimatorListener extends AnimatorListenerAdapter
{

	public final ElementGroup state;

	public StateAnimatorListener( ElementGroup state )
	{
		this.state = state;
	}

	@Override
	public final void onAnimationEnd( Animator animation )
	{
		super.onAnimationEnd( animation );
		// A cancelled animation also reaches onAnimationEnd, so the children are enabled again
		// after a cancel too.
		this.state.setChildrenEnabled( true );
	}

	@Override
	public final void onAnimationStart( Animator animation )
	{
		super.onAnimationStart( animation );
		this.state.setChildrenEnabled( false );
	}

}
