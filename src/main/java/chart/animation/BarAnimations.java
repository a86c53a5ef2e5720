/*
 * Builds Android property animations for bar chart shapes: moving bars between old and new bounds,
 * sliding bars into and out of the content area, and growing bars from zero length out of the
 * stack they belong to. Each builder first calls prepareForAnimation on the chart. It then
 * collects ObjectAnimators on the SizedRectShape properties x, y, width and height and plays them
 * together in one AnimatorSet, with a single update listener on one of the animators to redraw the
 * chart. The grow builder indexes the target bars by data set index and x value, and the find*Bar
 * helpers search that index for a neighbouring bar in the same stack to start from. Bars are tied
 * to their data through the Entry stored in each shape's tag.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.RectF;

import app.chart.axis.AxisOptions;
import app.chart.shape.BaseLayer;
import app.chart.shape.ElementGroup;
import app.chart.shape.Layer;
import app.chart.shape.Shape;
import app.chart.shape.SizedRectShape;

import chart.data.ChartData;
import chart.data.DataSet;
import chart.data.Entry;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class BarAnimations
{

	/**
	 * Creates a Move animation from the bounds of each bar's match in toBars to the bar's own bounds.
	 */
	public static AnimatorSet createMoveAnimation( ChartView cp, ArrayList<SizedRectShape> availableBars,
			List<SizedRectShape> toBars )
	{
		// Runs before any animator is built; the set returned has no children when toBars or
		// availableBars is null or when no bar has a match.
		cp.prepareForAnimation();
		List<Animator> animations = new LinkedList<>();
		AnimatorSet toReturn = new AnimatorSet();

		if ( toBars != null )
		{

			if ( availableBars != null )
			{
				for ( int k = 0; k < availableBars.size(); k++ )
				{
					if ( k < availableBars.size() )
					{
						SizedRectShape bar = availableBars.get( k );
						// Bars with no match in toBars get no animator and keep their current
						// bounds.
						SizedRectShape oldBar = (SizedRectShape) ChartView.findMatchingShape( toBars, bar );

						if ( oldBar != null )
						{
							// Each property runs from the match's value to the bar's own; e.g. a
							// bar at left 10, width 20 whose match sat at left 40, width 30 moves
							// x from 40 to 10 while width goes from 30 to 20.
							animations.add( ObjectAnimator.ofPropertyValuesHolder( bar,
									PropertyValuesHolder.ofFloat( "x", oldBar.left, bar.left ),
									PropertyValuesHolder.ofFloat( "width", oldBar.width, bar.width ),
									PropertyValuesHolder.ofFloat( "y", oldBar.top, bar.top ),
									PropertyValuesHolder.ofFloat( "height", oldBar.height, bar.height ) ) );
						}
					}
				}
			}

			// Only the first animator gets the invalidate listener; because all animators are
			// started together, one redraw per frame covers every bar.
			if ( !animations.isEmpty() )
			{
				( (ObjectAnimator) animations.get( 0 ) ).addUpdateListener( new InvalidateListener( cp ) );
				toReturn.playTogether( animations );
			}
		}
		return toReturn;

	}

	/**
	 * Widens an edge of a stack by the given bar: the lowest start or the highest end, depending on the
	 * direction the bar's value points in. A NaN edge is always replaced.
	 */
	public static float getStackEdge( SizedRectShape bar, float edge, boolean inverted, boolean horizontal )
	{
		if ( bar == null )
		{
			return edge;
		}
		// The tag must be an Entry; a NaN y value counts as 0, so it takes the positive branch.
		Entry entry = (Entry) bar.tag;
		double value = Double.isNaN( entry.yValue ) ? 0.0 : entry.yValue;
		if ( !horizontal )
		{
			// Vertical bars: positive values (negative when inverted) widen the edge to the
			// largest bottom, top + height; the others narrow it to the smallest top. E.g. edge
			// NaN, not inverted, positive bar at top 50 height 30 gives 80; a next bar with bottom
			// 70 leaves 80.
			if ( inverted && value < 0 || !inverted && value >= 0 )
			{
				float bottom = bar.top + bar.height;
				if ( Float.isNaN( edge ) || bottom > edge )
				{
					return bottom;
				}
			}
			else
			{
				if ( Float.isNaN( edge ) || bar.top < edge )
				{
					return bar.top;
				}
			}
		}
		else if ( inverted && value >= 0 || !inverted && value < 0 )
		{
			if ( Float.isNaN( edge ) || bar.left < edge )
			{
				return bar.left;
			}
		}
		else
		{
			float right = bar.left + bar.width;
			if ( Float.isNaN( edge ) || right > edge )
			{
				return right;
			}
		}
		return edge;
	}

	/**
	 * Slides bars that are only in newBarList in from beyond the nearer viewport edge, and bars that are
	 * only in bars out beyond it; the latter are added to newBarList and handed to the end listener.
	 */
	public static AnimatorSet createRescaleAnimation( ChartView cp, List ignored, List<SizedRectShape> bars,
			ArrayList<SizedRectShape> newBarList )
	{
		cp.prepareForAnimation();
		AnimatorSet toReturn = new AnimatorSet();

		// Nothing animates when bars is null or empty, and the empty set is returned early when
		// newBarList is null.
		if ( bars != null && !bars.isEmpty() )
		{
			// Entries in this list get no entrance animator when their bar is new.
			List ignoredEntries = ignored != null ? ignored : new ArrayList();
			if ( newBarList == null )
			{
				return toReturn;
			}
			List<Animator> animations = new LinkedList<>();
			LinkedList<SizedRectShape> removedShapes = new LinkedList<>();
			int i = newBarList.size();
			// Only the position along the category axis animates (y when the chart is rotated, x
			// otherwise); width and height stay as they are.
			String endDirection = cp.rotated ? "y" : "x";
			for ( int k = 0; k < i; k++ )
			{

				if ( k < newBarList.size() )
				{
					SizedRectShape bar = newBarList.get( k );
					SizedRectShape destObject = (SizedRectShape) ChartView.findMatchingShape( bars, bar );
					// A bar with no match in the old list is entering.
					if ( destObject == null )
					{
						if ( ignoredEntries.contains( bar.tag ) )
						{
							continue;
						}
						RectF destBounds = new RectF( bar.getBound() );
						RectF startBounds = new RectF( bar.getBound() );
						float currentPos = cp.rotated ? destBounds.top : destBounds.left;
						// where is the bar's distance from the start edge of the content rect,
						// whereElse its distance from the end edge; the bar enters from whichever
						// edge is nearer, and a tie goes to the end edge.
						float where = currentPos - getStartEdge( cp.rotated, cp.getViewPortHandler().contentRect );
						float whereElse = getEndEdge( cp.rotated, cp.getViewPortHandler().contentRect )
								- ( cp.rotated ? destBounds.bottom : destBounds.right );
						if ( where < whereElse )
						{
							// The start works out to the bar's position minus the content length.
							// E.g. content 0..100, bar 20..30: upPos 80, so it starts at -80 and
							// slides right to 20.
							float upPos = getEndEdge( cp.rotated, cp.getViewPortHandler().contentRect )
									- ( cp.rotated ? destBounds.top : destBounds.left );
							float downPos = getEndEdge( cp.rotated, cp.getViewPortHandler().contentRect )
									- ( cp.rotated ? destBounds.bottom : destBounds.right );
							float start = getStartEdge( cp.rotated, cp.getViewPortHandler().contentRect ) - upPos;
							if ( cp.rotated )
							{
								destBounds.top = start;
							}
							else
							{
								destBounds.left = start;
							}
							float end = getStartEdge( cp.rotated, cp.getViewPortHandler().contentRect ) - downPos;
							if ( cp.rotated )
							{
								destBounds.bottom = end;
							}
							else
							{
								destBounds.right = end;
							}
						}
						else
						{
							// Mirror case: the start is the bar's position plus the content
							// length. E.g. content 0..100, bar 80..90 starts at 180 and slides
							// back to 80.
							float upPos = ( cp.rotated ? destBounds.top : destBounds.left )
									- getStartEdge( cp.rotated, cp.getViewPortHandler().contentRect );
							float downPos = ( cp.rotated ? destBounds.bottom : destBounds.right )
									- getStartEdge( cp.rotated, cp.getViewPortHandler().contentRect );
							float start = getEndEdge( cp.rotated, cp.getViewPortHandler().contentRect ) + upPos;
							if ( cp.rotated )
							{
								destBounds.top = start;
							}
							else
							{
								destBounds.left = start;
							}
							float end = getEndEdge( cp.rotated, cp.getViewPortHandler().contentRect ) + downPos;
							if ( cp.rotated )
							{
								destBounds.bottom = end;
							}
							else
							{
								destBounds.right = end;
							}
						}
						// Runs from the shifted start position to the bar's current one.
						ObjectAnimator p = ObjectAnimator.ofFloat( bar, endDirection,
								new float[] { cp.rotated ? destBounds.top : destBounds.left,
										cp.rotated ? bar.top : bar.left } );
						animations.add( p );
					}
				}
			}
			// Bars only in the old list are leaving. Each is appended to newBarList and recorded
			// in removedShapes, and both lists go to the end listener.
			for ( int k = 0; k < bars.size(); k++ )
			{
				SizedRectShape bar = bars.get( k );
				SizedRectShape destObject = (SizedRectShape) ChartView.findMatchingShape( newBarList, bar );
				if ( destObject == null )
				{
					newBarList.add( bar );
					removedShapes.add( bar );
					RectF destBounds = new RectF( bar.getBound() );
					RectF startBounds = new RectF( bar.getBound() );
					float currentPos = cp.rotated ? destBounds.top : destBounds.left;
					float where = currentPos - getStartEdge( cp.rotated, cp.getViewPortHandler().contentRect );
					float whereElse = getEndEdge( cp.rotated, cp.getViewPortHandler().contentRect )
							- ( cp.rotated ? destBounds.bottom : destBounds.right );
					// Nearer the start edge: the target is startEdge minus position minus
					// bar.width. E.g. content 0..100, bar left 20 width 10 moves from 20 to -30.
					if ( where < whereElse )
					{
						float start = getStartEdge( cp.rotated, cp.getViewPortHandler().contentRect )
								- ( cp.rotated ? destBounds.top : destBounds.left ) - bar.width;
						if ( cp.rotated )
						{
							destBounds.top = start;
						}
						else
						{
							destBounds.left = start;
						}
						float end = getStartEdge( cp.rotated, cp.getViewPortHandler().contentRect )
								- ( cp.rotated ? destBounds.bottom : destBounds.right );
						if ( cp.rotated )
						{
							destBounds.bottom = end;
						}
						else
						{
							destBounds.right = end;
						}
					}
					else
					{
						// Nearer the end edge: the target is endEdge plus position. E.g. content
						// 0..100, bar left 70 moves from 70 to 170.
						float start = getEndEdge( cp.rotated, cp.getViewPortHandler().contentRect )
								+ ( cp.rotated ? destBounds.top : destBounds.left );
						if ( cp.rotated )
						{
							destBounds.top = start;
						}
						else
						{
							destBounds.left = start;
						}
						float end = getEndEdge( cp.rotated, cp.getViewPortHandler().contentRect )
								+ ( cp.rotated ? destBounds.bottom : destBounds.right );
						if ( cp.rotated )
						{
							destBounds.bottom = end;
						}
						else
						{
							destBounds.right = end;
						}
					}

					// Runs from the bar's current position to the computed target, the reverse
					// direction of the entrance animators.
					ObjectAnimator p = ObjectAnimator.ofFloat( bar, endDirection,
							new float[] { cp.rotated ? bar.top : bar.left,
									cp.rotated ? destBounds.top : destBounds.left } );
					animations.add( p );
				}
			}
			if ( !animations.isEmpty() )
			{
				( (ObjectAnimator) animations.get( 0 ) ).addUpdateListener( new ChartInvalidateListener( cp ) );
				toReturn.playTogether( animations );
				// Added only when something animates, so an empty set carries no end listener.
				toReturn.addListener( new RemoveAllOnEndListener( newBarList, removedShapes ) );
			}

		}

		return toReturn;
	}


	/**
	 * Creates a grow animation for the bars based on the direction.
	 * 
	 * @param cType
	 *            the chart type whose plotted bars are stacked per label.
	 * @param cp
	 *            the chart holding the bars.
	 * @param availableBars
	 *            the bars to grow.
	 * @param toBars
	 *            the bars the grown bars may start from.
	 * @return the animation, empty if there are no bars to grow.
	 */
	public static AnimatorSet createGrowAnimation( ChartView.ChartType cType, ChartView cp,
			ArrayList<SizedRectShape> availableBars, List<SizedRectShape> toBars )
	{
		cp.prepareForAnimation();
		boolean horizontal = cp.rotated;
		AnimatorSet toReturn = new AnimatorSet();
		ValueAnimator[] anims;
		// availableBars must not be null; there is one animator slot per bar, filled in the same
		// order by the final loop.
		anims = new ValueAnimator[availableBars.size()];
		// Bars are disabled before animating; ShowNodesListener is handed the same list when the
		// set is built.
		for ( SizedRectShape bar : availableBars )
		{
			bar.enabled = false;
		}

		// Index of toBars: data set index in the chart data, then entry x value, mapping to the
		// bars at that x. The find*Bar helpers search it for stack neighbours.
		HashMap<Integer, HashMap<Object, List<SizedRectShape>>> dsIndexMap;
		dsIndexMap = new HashMap<Integer, HashMap<Object, List<SizedRectShape>>>();
		for ( SizedRectShape bar : toBars )
		{
			Entry e = (Entry) bar.tag;
			DataSet s = cp.getData().findDataSetForEntry( e );
			// A data set not in dataSets yields index -1, a key that none of the find*Bar helpers
			// looks up.
			Integer index = cp.getData().dataSets.indexOf( s );
			HashMap<Object, List<SizedRectShape>> minxvtoShape = dsIndexMap.get( index );
			if ( minxvtoShape == null )
			{
				minxvtoShape = new HashMap<Object, List<SizedRectShape>>();
				dsIndexMap.put( index, minxvtoShape );
			}
			List<SizedRectShape> shapes = minxvtoShape.get( e.xValue );
			if ( shapes == null )
			{
				shapes = new ArrayList<SizedRectShape>();
				minxvtoShape.put( e.xValue, shapes );
			}
			shapes.add( bar );

		}

		// The empty check comes after the index is built; with no bars to grow, the set has no
		// children and no listeners.
		if ( availableBars.size() == 0 )
		{
			return toReturn;
		}
		// labelPosMap keeps each bar's start along the value axis (left when rotated, top
		// otherwise); labelExtremum keeps, per label, the edge that bars without a neighbour grow
		// from.
		HashMap<Entry, Float> labelPosMap = new HashMap<>();
		Collection<String> labels = cp.getData().indexToLabel.values();
		HashMap<DataSet, List<Entry>> stackMap = new HashMap<>();
		Map<String, Float> labelExtremum = new HashMap<String, Float>();
		// For each label: keep only that label's bars that are being grown, group their entries by
		// data set, and widen the label's edge.
		for ( String label : labels )
		{
			ArrayList<SizedRectShape> barObjs = filterBarsByLabel( cp, label, cType );
			// A label with no bars for this chart type gets no labelExtremum entry.
			if ( barObjs == null )
			{
				continue;
			}
			labelExtremum.put( label, Float.NaN );
			barObjs.retainAll( availableBars );
			stackMap.clear();
			for ( SizedRectShape obj : barObjs )
			{
				Entry entry = (Entry) obj.tag;
				DataSet dataSet = cp.getData().findDataSetForEntry( entry );
				AxisOptions axis = cp.getYAxis( 0 );
				if ( stackMap.get( dataSet ) == null )
				{
					stackMap.put( dataSet, new ArrayList<Entry>() );
				}
				stackMap.get( dataSet ).add( entry );
				float pos = cp.rotated ? obj.left : obj.top;
				float length = cp.rotated ? obj.width : obj.height;
				labelPosMap.put( entry, pos );

				float startLine = labelExtremum.get( label );
				float found;
				// Inverted axis: positive values take the smallest start and negative values the
				// largest end; without inversion the pairing swaps. A NaN y value matches neither
				// branch and leaves the edge unchanged.
				if ( axis.inverted )
				{
					if ( entry.yValue >= 0 )
					{
						found = Float.isNaN( startLine ) ? pos : Math.min( pos, startLine );
						labelExtremum.put( label, found );
					}
					else if ( entry.yValue < 0 )
					{
						found = Float.isNaN( startLine ) ? pos + length : Math.max( pos + length, startLine );
						labelExtremum.put( label, found );
					}
				}
				else
				{
					// E.g. not inverted, two positive bars of one label at top 40 height 20 and
					// top 60 height 30: the edge goes NaN, then 60, then 90.
					if ( entry.yValue >= 0 )
					{
						found = Float.isNaN( startLine ) ? pos + length : Math.max( pos + length, startLine );
						labelExtremum.put( label, found );
					}
					else if ( entry.yValue < 0 )
					{
						found = Float.isNaN( startLine ) ? pos : Math.min( pos, startLine );
						labelExtremum.put( label, found );
					}
				}

			}
			for ( DataSet dataSet : stackMap.keySet() )
			{

				float maxX = -Float.MAX_VALUE;
				float minX = Float.MAX_VALUE;
				float pos;
				boolean inverted = cp.getYAxis( 0 ).inverted && !cp.rotated || cp.getYAxis( 0 ).inverted && cp.rotated;
				for ( Entry e : stackMap.get( dataSet ) )
				{
					if ( inverted )
					{
						if ( e.yValue < 0 )
						{
							pos = labelPosMap.get( e );
							if ( pos > maxX )
							{
								maxX = pos;
							}
						}
						else
						{
							pos = labelPosMap.get( e );
							if ( pos < minX )
							{
								minX = pos;
							}
						}
					}
					else
					{
						if ( e.yValue >= 0 )
						{
							pos = labelPosMap.get( e );
							if ( pos > maxX )
							{
								maxX = pos;
							}
						}
						else
						{
							pos = labelPosMap.get( e );
							if ( pos < minX )
							{
								minX = pos;
							}
						}
					}

				}
			}

		}
		// Each bar grows from zero length to its own along the value axis; its start is the
		// label's edge unless a stack neighbour supplies one.
		int k = 0;
		for ( SizedRectShape bar : availableBars )
		{
			float end = horizontal ? bar.width : bar.height;
			Entry e = (Entry) bar.tag;
			cp.getData().findDataSetForEntry( e );
			
			AxisOptions axis = cp.getYAxis( 0 );
			PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat( horizontal ? "width" : "height", 0, end );
			PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat( horizontal ? "x" : "y",
					labelExtremum.get( e.label ), horizontal ? bar.left : bar.top );
			// Neighbour order: the nearest earlier visible data set with a same-sign bar at this
			// x; failing that, the first data set with an opposite-sign bar; failing both, the
			// next data set with a same-sign bar. A NaN y value counts as negative here.
			SizedRectShape previous = findPreviousBar( cp, bar, dsIndexMap, e.yValue >= 0 );
			if(previous == null) {
				previous = findFirstBar( cp, bar, dsIndexMap, !(e.yValue >= 0) );
			}
			if ( previous != null )
			{

				float length = horizontal ? previous.width : previous.height;
				float pos = horizontal ? previous.left : previous.top;
				
				// Not inverted: a positive bar starts at the neighbour's start and a negative bar
				// at its end; inverted, the other way round. E.g. not inverted, positive bar,
				// neighbour top 100 height 40: y runs from 100 to the bar's top.
				if ( axis.inverted )
				{
					if ( e.yValue >= 0 )
					{
						p2 = PropertyValuesHolder.ofFloat( horizontal ? "x" : "y", pos + length,
								horizontal ? bar.left : bar.top );
					}
					else if ( e.yValue < 0 )
					{
						p2 = PropertyValuesHolder.ofFloat( horizontal ? "x" : "y", pos,
								horizontal ? bar.left : bar.top );
					}
				}
				else
				{
					if ( e.yValue >= 0 )
					{
						p2 = PropertyValuesHolder.ofFloat( horizontal ? "x" : "y", pos, horizontal ? bar.left : bar.top );
					}
					else if ( e.yValue < 0 )
					{
						p2 = PropertyValuesHolder.ofFloat( horizontal ? "x" : "y", pos + length,
								horizontal ? bar.left : bar.top );
					}
				}
				
			}
			else
			{
				
				// Reached only when both earlier searches fail; it uses the opposite ends to the
				// case above, e.g. not inverted and positive starts at pos + length.
				SizedRectShape nextBar = findNextBar( cp, bar, dsIndexMap, e.yValue >= 0 );
				if ( nextBar != null )
				{
					
					float pos = horizontal ? nextBar.left : nextBar.top;
					float length = horizontal ? nextBar.width : nextBar.height;
					if ( axis.inverted )
					{
						if ( e.yValue >= 0 )
						{
							p2 = PropertyValuesHolder.ofFloat( horizontal ? "x" : "y", pos,
									horizontal ? bar.left : bar.top );
						}
						else if ( e.yValue < 0 )
						{
							p2 = PropertyValuesHolder.ofFloat( horizontal ? "x" : "y", pos + length,
									horizontal ? bar.left : bar.top );

						}
					}
					else
					{
						if ( e.yValue >= 0 )
						{
							p2 = PropertyValuesHolder.ofFloat( horizontal ? "x" : "y", pos + length,
									horizontal ? bar.left : bar.top );
						}
						else if ( e.yValue < 0 )
						{
							p2 = PropertyValuesHolder.ofFloat( horizontal ? "x" : "y", pos,
									horizontal ? bar.left : bar.top );
						}
					}
					
				}
			}
			// anims[k] belongs to the k-th bar of availableBars; every slot is filled, so the last
			// one exists for the listener.
			anims[k++] = ObjectAnimator.ofPropertyValuesHolder( bar, p1, p2 );
		}
		// The redraw listener sits only on the last animator.
		anims[anims.length - 1].addUpdateListener( new ViewInvalidateListener( cp ) );
		toReturn.playTogether( anims );
		// A zero duration on the set applies to every child, so the bars take their final bounds
		// on the first frame rather than visibly growing.
		toReturn.setDuration( 0 );
		toReturn.addListener( new ShowNodesListener( availableBars ) );
		
		return toReturn;
	}

	/**
	 * Finds the bar at the same x in the nearest following data set that has bars with the given sign.
	 */
	public static SizedRectShape findNextBar( ChartView cp, SizedRectShape bar,
			HashMap<Integer, HashMap<Object, List<SizedRectShape>>> map, boolean plus )
	{
		Entry test = (Entry) bar.tag;
		DataSet set = cp.getData().findDataSetForEntry( test );
		SizedRectShape returnable = null;

		ArrayList<SizedRectShape> shapes = new ArrayList<SizedRectShape>();
		boolean horizontal = cp.rotated;
		// Walks forward from the bar's own data set through every later index, whether visible or
		// not, skipping sets with no bars at this x or none of the requested sign.
		int counter = cp.getData().dataSets.indexOf( set );
		while ( counter + 1 < cp.getData().getDataSetCount() )
		{
			counter++;
			HashMap<Object, List<SizedRectShape>> m = map.get( counter );
			if ( m == null || m.isEmpty() )
			{
				continue;
			}
			List<SizedRectShape> temp = m.get( test.xValue );
			if ( temp == null || temp.isEmpty() )
			{
				continue;
			}
			shapes.clear();
			for ( SizedRectShape rect : temp )
			{
				Entry toTest = (Entry) rect.tag;
				if ( plus && toTest.yValue >= 0 || !plus && toTest.yValue < 0 )
				{
					shapes.add( rect );
				}
			}
			// Among several matches in one data set: for positive values keep the smallest left
			// (rotated) or the largest top (vertical); negative values take the reverse.
			for ( SizedRectShape r : shapes )
			{
				if ( returnable == null )
				{
					returnable = r;
					continue;
				}
				if ( plus )
				{
					if ( horizontal )
					{
						if ( getBarStart( horizontal, returnable ) > getBarStart( horizontal, r ) )
						{
							returnable = r;
						}
					}
					else
					{
						if ( getBarStart( horizontal, returnable ) < getBarStart( horizontal, r ) )
						{
							returnable = r;
						}
					}
				}
				else
				{
					if ( horizontal )
					{
						if ( getBarStart( horizontal, returnable ) < getBarStart( horizontal, r ) )
						{
							returnable = r;
						}
					}
					else
					{
						if ( getBarStart( horizontal, returnable ) > getBarStart( horizontal, r ) )
						{
							returnable = r;
						}
					}
				}
			}
			// The first later data set with any match wins; null when none has one.
			if ( returnable != null )
			{
				return returnable;
			}
		}

		return returnable;
	}

	/**
	 * Returns the type's layer content, or a new ElementGroup when the layer, its content or its
	 * children are missing, so callers get a group rather than null.
	 */
	public static ElementGroup getChartState( HashMap<ChartView.ChartType, Layer> plotObjects, ChartView.ChartType type )
	{
		// Every plot layer is a BaseLayer (ChartView.preparePlotObjects picks its class per type)
		BaseLayer layer = (BaseLayer) plotObjects.get( type );
		if ( layer == null || layer.content == null || layer.content.children == null )
		{
			return new ElementGroup();
		}
		return layer.content;
	}

	/**
	 * Finds the bar at the same x in the nearest visible data set before the bar's own one that has bars
	 * with the given sign.
	 */
	public static SizedRectShape findPreviousBar( ChartView cp, SizedRectShape bar,
			HashMap<Integer, HashMap<Object, List<SizedRectShape>>> map, boolean plus )
	{
		Entry test = (Entry) bar.tag;
		DataSet set = cp.getData().findDataSetForEntry( test );

		ArrayList<SizedRectShape> shapes = new ArrayList<SizedRectShape>();
		boolean horizontal = cp.rotated;
		// Each pass moves to the closest earlier visible data set and searches it; if nothing
		// matches, it continues from that set. It returns null once no earlier visible set is
		// left.
		while ( true )
		{
			// index of the closest visible data set before the current one, or -1
			int counter = cp.getData().dataSets.indexOf( set );
			int previous = -1;
			if ( counter != 0 )
			{
				int index = counter - 1;
				do
				{
					if ( cp.getData().getDataSetByIndex( index ).visible )
					{
						previous = index;
						break;
					}
				}
				while ( --index >= 0 );
			}
			SizedRectShape returnable = null;
			if ( previous == -1 )
			{
				return null;
			}
			HashMap<Object, List<SizedRectShape>> m = map.get( previous );
			if ( m != null && !m.isEmpty() )
			{
				List<SizedRectShape> temp = m.get( test.xValue );
				if ( temp != null && !temp.isEmpty() )
				{
					shapes.clear();
					for ( SizedRectShape rect : temp )
					{
						Entry toTest = (Entry) rect.tag;
						if ( plus && toTest.yValue >= 0 || !plus && toTest.yValue < 0 )
						{
							shapes.add( rect );
						}
					}
					// The tie-break is the reverse of findNextBar and findFirstBar: positive
					// values keep the largest left when rotated or the smallest top when vertical.
					for ( SizedRectShape r : shapes )
					{
						if ( returnable == null )
						{
							returnable = r;
							continue;
						}
						if ( plus )
						{
							if ( horizontal )
							{
								if ( getBarStart( horizontal, returnable ) < getBarStart( horizontal, r ) )
								{
									returnable = r;
								}
							}
							else
							{
								if ( getBarStart( horizontal, returnable ) > getBarStart( horizontal, r ) )
								{
									returnable = r;
								}
							}
						}
						else
						{
							if ( horizontal )
							{
								if ( getBarStart( horizontal, returnable ) > getBarStart( horizontal, r ) )
								{
									returnable = r;
								}
							}
							else
							{
								if ( getBarStart( horizontal, returnable ) < getBarStart( horizontal, r ) )
								{
									returnable = r;
								}
							}
						}
					}
					if ( returnable != null )
					{
						return returnable;
					}
				}
			}
			// Continue from the set just searched so the next pass looks further back.
			set = cp.getData().getDataSetByIndex( previous );
		}
	}

	/**
	 * Finds the bar at the same x in the first data set that has bars with the given sign.
	 */
	public static SizedRectShape findFirstBar( ChartView cp, SizedRectShape bar,
			HashMap<Integer, HashMap<Object, List<SizedRectShape>>> map, boolean plus )
	{
		Entry test = (Entry) bar.tag;
		SizedRectShape returnable = null;

		ArrayList<SizedRectShape> shapes = new ArrayList<SizedRectShape>();
		boolean horizontal = cp.rotated;
		// Scans from index 0 upward, hidden data sets included, with the same sign filter and
		// tie-break as findNextBar; the first data set with a match decides.
		int counter = 0;
		for( ;counter < cp.getData().getDataSetCount(); counter++ )
		{
				HashMap<Object, List<SizedRectShape>> m = map.get( counter );
				if ( m == null || m.isEmpty() )
				{
					continue;
				}
				List<SizedRectShape> temp = m.get( test.xValue );
				if ( temp == null || temp.isEmpty() )
				{
					continue;
				}
				shapes.clear();
				for ( SizedRectShape rect : temp )
				{
					Entry toTest = (Entry) rect.tag;
					if ( plus && toTest.yValue >= 0 || !plus && toTest.yValue < 0 )
					{
						shapes.add( rect );
					}
				}
				for ( SizedRectShape r : shapes )
				{
					if ( returnable == null )
					{
						returnable = r;
						continue;
					}
					if ( plus )
					{
						if ( horizontal )
						{
							if ( getBarStart( horizontal, returnable ) > getBarStart( horizontal, r ) )
							{
								returnable = r;
							}
						}
						else
						{
							if ( getBarStart( horizontal, returnable ) < getBarStart( horizontal, r ) )
							{
								returnable = r;
							}
						}
					}
					else
					{
						if ( horizontal )
						{
							if ( getBarStart( horizontal, returnable ) < getBarStart( horizontal, r ) )
							{
								returnable = r;
							}
						}
						else
						{
							if ( getBarStart( horizontal, returnable ) > getBarStart( horizontal, r ) )
							{
								returnable = r;
							}
						}
					}
				}
				if ( returnable != null )
				{
					return returnable;
				}
				
			
		}
		return returnable;
	}

	/**
	 * With horizontal true the slide axis is vertical, so start and end are the rect's top and
	 * bottom; otherwise they are left and right. getBarStart reads a bar on the same axis.
	 */
	public static float getStartEdge( boolean horizontal, RectF rect )
	{
		return horizontal ? rect.top : rect.left;
	}

	public static float getEndEdge( boolean horizontal, RectF rect )
	{
		return horizontal ? rect.bottom : rect.right;
	}

	public static float getBarStart( boolean horizontal, SizedRectShape r )
	{
		return horizontal ? r.left : r.top;
	}

	/**
	 * Returns null, not an empty list, when the group has no children or no bar carries the label.
	 * Every child is cast to SizedRectShape with an Entry tag, so the group must hold only bars.
	 */
	public static ArrayList<SizedRectShape> filterBarsByLabel( ChartView cp, String label, ChartView.ChartType cType )
	{
		ElementGroup state = getChartState( cp.getPlotObjects(), cType);
		if ( state.children == null )
		{
			return null;
		}

		ArrayList<SizedRectShape> toReturn = null;
		for ( Shape node : state.children )
		{
			SizedRectShape bar = (SizedRectShape) node;
			Entry v = (Entry) bar.tag;
			if ( v.label.equals( label ) )
			{
				if ( toReturn == null )
				{
					toReturn = new ArrayList<>();
				}
				toReturn.add( bar );
			}
		}
		return toReturn;
	}

	/**
	 * Collects the bars with the given label; all of them go into the stack with index 0.
	 */
	public static HashMap<Integer, List<SizedRectShape>> groupBarsByStack( ArrayList<DataSet> dataSets,
			ArrayList<SizedRectShape> bars, String label )
	{
		// Bars with other labels are skipped; when none match, the map comes back empty, without
		// key 0.
		HashMap<Integer, List<SizedRectShape>> toReturn = new HashMap<>();
		for ( SizedRectShape bar : bars )
		{
			Entry e = (Entry) bar.tag;
			if ( !e.label.equals( label ) )
			{
				continue;
			}
			ChartData.findDataSetContaining( dataSets, e );
			if ( !toReturn.containsKey( 0 ) )
			{
				toReturn.put( 0, new ArrayList<>() );
			}
			toReturn.get( 0 ).add( bar );
		}
		return toReturn;
	}
}
