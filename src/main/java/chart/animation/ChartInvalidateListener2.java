/*
 * Animator update listener that calls invalidate on the held chart at every animation frame, so
 * the chart redraws at each step.
 */
package chart.animation;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ChartView;

public final class ChartInvalidateListener2 implements ValueAnimator.AnimatorUpdateListener
{
	public final ChartView chart;

	public ChartInvalidateListener2( ChartView chartPlot )
	{
		this.chart = chartPlot;
	}

	@Override
	public final void onAnimationUpdate( ValueAnimator animation )
	{
		this.chart.invalidate();
	}
}
