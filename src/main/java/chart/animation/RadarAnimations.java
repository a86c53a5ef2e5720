/*
 * Animates radar charts as data sets are shown or hidden. Both directions first set each set's
 * visible flag, take the radar container's children, regenerate plot objects and morph the old
 * children into the new ones. Selection also grows each selected series outward from the chart
 * centre, while deselection keeps the removed series drawn and fades them out. Each set adds a
 * redraw animator and ends with ChartSelectFinishListener, which gets false for selection and true
 * for deselection.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import app.chart.shape.LegendContainer;
import app.chart.shape.PathBuilder;
import app.chart.shape.Shape;
import app.chart.shape.StyledShape;
import chart.data.DataSet;
import chart.data.Entry;
import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.PathEvaluator;
import com.zoho.charts.plot.utils.PointF2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RadarAnimations {

    public static final int DEFAULT_FLAG = 0;
    private static HashMap<Object, Object> cachedPathMap = new HashMap<>();


    /**
     * The steps run in order: label values are updated from the given sets, then the chart is
     * notified of the data change and refreshed.
     */
    public static void updateData(ChartView chart, ArrayList<DataSet> dataSets) {

        chart.getData().updateLabelValues(dataSets);

        chart.notifyDataChanged();

        chart.refresh();
    }

    public static void animateRadarSelection(final ChartView chart,
                                             final ArrayList<DataSet> selectedDataSets) {

        // Plot objects are prepared before the children are read, so fromPoints holds the radar
        // layout as it stands before the selected sets become visible.
        chart.preparePlotObjects(ChartView.ChartType.RADAR);

        // Touch is disabled and highlights are cleared for the length of the animation; this
        // method does not turn touch back on.
        chart.setTouchEnabled(false);
        chart.clearHighlights();

        // The flags are set before regeneration so the new plot objects include the selected sets.
        for (DataSet dataSet : selectedDataSets) {
            dataSet.visible = true;
        }

        // This read must come before generatePlotObjects, so that it captures the children from
        // before regeneration.
        ArrayList<Shape> fromPoints = ((LegendContainer) chart.getPlotObjects().get(ChartView.ChartType.RADAR)).content.children;

        chart.generatePlotObjects(false);

        ArrayList<Shape> toPoints = ((LegendContainer) chart.getPlotObjects().get(ChartView.ChartType.RADAR)).content.children;

        List<Animator> animatorList = new ArrayList<>(2);

        Animator animator = PathAnimations.createMorphAnimation(fromPoints, toPoints);

        animatorList.add(animator);

        List<Animator> pathAnimatorList = new ArrayList<>();

        // Each selected set also grows from the centre. A null path yields an empty AnimatorSet,
        // so it can be added unconditionally.
        for (DataSet dataSet : selectedDataSets) {
            PathBuilder path = (PathBuilder) chart.getPlotObject(dataSet);
            pathAnimatorList.add(createPathMorph(path, chart));
        }

        if (!pathAnimatorList.isEmpty()) {
            animatorList.addAll(pathAnimatorList);
        }

        animator = FunnelAnimator.createRedrawAnimator(chart);

        animatorList.add(animator);

        AnimatorSet pathFadeAnimatorSet = new AnimatorSet();

        pathFadeAnimatorSet.playTogether(animatorList);
        // The 700 ms set on the AnimatorSet applies to the morph, the path growth and the redraw
        // animator alike.
        pathFadeAnimatorSet.setDuration(700);
        pathFadeAnimatorSet.addListener(new ChartSelectFinishListener(chart, selectedDataSets, false));
        pathFadeAnimatorSet.start();
    }

    /**
     * Builds a start path with the same sequence of segment kinds as the target, but with every
     * point at the chart centre. For example, move, line, line, close becomes move, line, line,
     * close, all at the centre. PathEvaluator can then interpolate the two segment lists pairwise.
     */
    public static AnimatorSet createPathMorph(PathBuilder path, ChartView chart) {

        if (path != null) {

            List<Animator> animators = new ArrayList<>(2);

            PointF2 centre = chart.getCenterOffsets();

            PathBuilder centrePath = new PathBuilder();

            for (int i = 0; i < path.segments.size(); i++) {
                if (path.segments.get(i) instanceof PathBuilder.LineSegment) {
                    centrePath.lineTo(centre.x, centre.y);
                } else if (path.segments.get(i) instanceof PathBuilder.CubicSegment) {
                    centrePath.cubicTo(centre.x, centre.y,
                            centre.x, centre.y,
                            centre.x, centre.y);
                } else if (path.segments.get(i) instanceof PathBuilder.MoveSegment) {
                    centrePath.moveTo(centre.x, centre.y);
                } else if (path.segments.get(i) instanceof PathBuilder.CloseSegment) {
                    centrePath.closePath();
                }
            }

            // ObjectAnimator sets the property "listOfPath" through reflection, which relies on
            // PathBuilder exposing a matching setter.
            ObjectAnimator lineAnimator = ObjectAnimator.ofObject(path, "listOfPath", new PathEvaluator(), centrePath.segments, path.segments);
            animators.add(lineAnimator);

            // The child shapes are hidden while the path grows, and the end listener below shows
            // them again.
            PathAnimations.setSeriesVisible(path.children, false);

            // A fill path, if there is one, gets the same centre-out morph so the fill grows
            // together with the line.
            PathBuilder fillPath = PathAnimations.findFillPath(path);

            if (fillPath != null) {

                PathBuilder centreFillPath = new PathBuilder();

                for (int i = 0; i < fillPath.segments.size(); i++) {
                    if (fillPath.segments.get(i) instanceof PathBuilder.LineSegment) {
                        centreFillPath.lineTo(centre.x, centre.y);
                    } else if (fillPath.segments.get(i) instanceof PathBuilder.CubicSegment) {
                        centreFillPath.cubicTo(centre.x, centre.y,
                                centre.x, centre.y,
                                centre.x, centre.y);
                    } else if (fillPath.segments.get(i) instanceof PathBuilder.MoveSegment) {
                        centreFillPath.moveTo(centre.x, centre.y);
                    } else if (fillPath.segments.get(i) instanceof PathBuilder.CloseSegment) {
                        centreFillPath.closePath();
                    }
                }


                ObjectAnimator fillAnimator = ObjectAnimator.ofObject(fillPath, "listOfPath", new PathEvaluator(), centreFillPath.segments, fillPath.segments);
                animators.add(fillAnimator);
            }

            AnimatorSet fillAnimatorSet = new AnimatorSet();

            fillAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    PathAnimations.setSeriesVisible(path.children, true);
                }
            });

            fillAnimatorSet.playTogether(animators);

            return fillAnimatorSet;
        }
        // A null path yields an empty set with no children instead of null.
        return new AnimatorSet();
    }

    /**
     * Hides the given data sets: regenerates the layout without them, morphs the remaining shapes,
     * and fades out the removed paths. The removed paths stay in the new children list until their
     * fade ends.
     */
    public static void animateRadarDeselection(final ChartView chart,
                                               final ArrayList<DataSet> changedDataSets, long duration) {

        // The flags are cleared before regeneration so the new plot objects leave these sets out.
        for (DataSet dataSet : changedDataSets) {
            dataSet.visible = false;
        }

        chart.preparePlotObjects(ChartView.ChartType.RADAR);

        ArrayList<Shape> fromPoints = ((LegendContainer) chart.getPlotObjects().get(ChartView.ChartType.RADAR)).content.children;

        chart.generatePlotObjects(false);

        ArrayList<Shape> toPoints = ((LegendContainer) chart.getPlotObjects().get(ChartView.ChartType.RADAR)).content.children;

        AnimatorSet pathFadeAnimatorSet = PathAnimations.createMorphAnimation(fromPoints, toPoints);

        for (Shape shape : fromPoints) {
            StyledShape styledShape = (StyledShape) shape;

            // Radar shapes are tagged with their DataSet, so only shapes of the hidden sets go on
            // to fade.
            if (!changedDataSets.contains(styledShape.tag)) continue;

            // The removed shape is appended to the new children so it is still drawn while it
            // fades; RemoveBarAnimListener receives that list and the shape when the fade ends.
            toPoints.add(styledShape);

            // The fade starts from the shape's current fillAlpha, and the child shapes are hidden
            // at once.
            Animator fadeAnim = ChartAnimations.createIntFadeAnimator(styledShape, chart, styledShape.fillAlpha);
            PathAnimations.setSeriesVisible(styledShape.children, false);

            // play() with no further builder calls adds the animator as a child that starts with
            // the set, so the fade runs alongside the morph.
            pathFadeAnimatorSet.play(fadeAnim);
            fadeAnim.addListener(new RemoveBarAnimListener(toPoints, styledShape));

            // Every removed shape is cast to PathBuilder, so radar children here must be paths.
            StyledShape fillPath = PathAnimations.findFillPath((PathBuilder) styledShape);

            if (fillPath != null) {
                Animator fillPathFadeAnim = ChartAnimations.createIntFadeAnimator(fillPath, chart, fillPath.fillAlpha);
                pathFadeAnimatorSet.play(fillPathFadeAnim);
            }
        }

        Animator animator = FunnelAnimator.createRedrawAnimator(chart);

        pathFadeAnimatorSet.play(animator);

        // The caller's duration applies to every child, including the fades and the redraw
        // animator.
        pathFadeAnimatorSet.setDuration(duration);
        pathFadeAnimatorSet.addListener(new ChartSelectFinishListener(chart, changedDataSets, true));
        pathFadeAnimatorSet.start();
    }

    /**
     * Pairs two entries with two double values. RestoreStateListener writes startValue back to an
     * entry's xValue and endValue back to its yValue.
     */
    public static final class SelectionRange {
        public final Entry fromPoint;
        public final Entry toPoint;
        public final double startValue;
        public final double endValue;

        public SelectionRange(Entry fromPoint,
                              Entry toPoint,
                              double startValue,
                              double endValue) {
            this.fromPoint = fromPoint;
            this.toPoint = toPoint;
            this.startValue = startValue;
            this.endValue = endValue;
        }
    }
}
