/*
 * Starts the second stage of a sankey transition. It builds the grow animator for the captured
 * node and extra-child shapes and adds the chart's progress animator to play alongside it. The
 * whole set runs for half the transition's duration, and SankeyEndListener turns touch back on
 * when it ends.
 */
package chart.animation;

import android.animation.AnimatorSet;

import app.chart.shape.Shape;

import java.util.ArrayList;

public final class SankeyStartRunnable implements Runnable {
    public final SankeyTransitionListener transition;
    public final ArrayList<Shape> nodes;
    public final ArrayList<Shape> extraChildren;

    public SankeyStartRunnable(SankeyTransitionListener sankeyTransitionListener, ArrayList<Shape> list, ArrayList<Shape> list2) {
        this.transition = sankeyTransitionListener;
        this.nodes = list;
        this.extraChildren = list2;
    }

    @Override // java.lang.Runnable
    public void run() {
        AnimatorSet growAnims = SankeyAnimations.createSankeyAnimator(transition.chart, nodes, extraChildren);
        growAnims.playTogether(ChartAnimations.createProgressAnimator(transition.chart));
        // setDuration on the set applies to the progress animator as well, so both finish
        // together.
        growAnims.setDuration(transition.duration / 2);
        growAnims.addListener(new SankeyEndListener(this));
        growAnims.start();
    }
}
