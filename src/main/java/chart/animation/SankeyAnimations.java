/*
 * Helps a Sankey chart change its data. hideSankeyItems disables or removes the links tagged with
 * chosen entries and the nodes whose ids are in a key set. createSankeyAnimator builds an
 * AnimatorSet that moves each new link and node from the geometry of its old match. Both methods
 * look up the Sankey container among the chart's plot objects and do nothing when it is absent.
 * Links are the children of the container's content group, and nodes are kept in its extraChildren
 * list.
 */
package chart.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import app.chart.shape.ElementGroup;
import app.chart.shape.ListContainer;
import app.chart.shape.PathBuilder;
import app.chart.shape.Shape;
import app.chart.shape.SizedRectShape;
import app.chart.shape.StyledShape;

import chart.data.Entry;

import com.zoho.charts.plot.charts.ChartView;
import com.zoho.charts.plot.utils.PathEvaluator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class SankeyAnimations {
    // Matching paths and nodes are removed when remove is true, otherwise they are disabled.
    public static void hideSankeyItems(final ChartView chart, ArrayList items, final HashSet keys, final boolean remove) {
        final ListContainer container = (ListContainer) chart.getPlotObjects()
                .get(ChartView.ChartType.SANKEY);
        // Without a Sankey plot there is nothing to hide.
        if (container == null) {
            return;
        }
        final ElementGroup path = container.content;

        // Nodes are handled only inside this block, so a null content group also leaves the nodes
        // untouched.
        if (path != null) {
            // Matches are collected first and removed after each loop, because removing from a
            // list while iterating it with an iterator would throw
            // ConcurrentModificationException.
            final ArrayList empty = new ArrayList();
            final Iterator it = path.children.iterator();
            while (it.hasNext()) {
                Shape s = (Shape) it.next();
                StyledShape styledShape = (StyledShape) s;
                // A link matches when its tag is one of the given entries; each child must be a
                // StyledShape, or the cast throws.
                if (items.contains((Entry) styledShape.tag)) {
                    if (remove) {
                        empty.add(s);
                    } else {
                        styledShape.enabled = false;
                    }
                }
            }
            if (remove) {
                path.children.removeAll(empty);
                // Cleared so the same list can collect the nodes next.
                empty.clear();
            }
            final Iterator labelIt = container.extraChildren.iterator();
            while (labelIt.hasNext()) {
                SizedRectShape node = (SizedRectShape) labelIt.next();
                // Nodes match by id against the key set; each extra child must be a
                // SizedRectShape.
                if (keys.contains(node.id)) {
                    if (remove) {
                        empty.add(node);
                    } else {
                        node.enabled = false;
                    }
                }
            }
            if (remove) {
                container.extraChildren.removeAll(empty);
            }
        }
    }

    /**
     * Returns an empty set when there is no Sankey plot or it has no links. Otherwise new links
     * are paired with old ones through ChartView.findMatchingShape, and new nodes with old nodes
     * of equal id. Only paired items get animators; unpaired ones keep their new geometry.
     */
    public static AnimatorSet createSankeyAnimator(final ChartView chartView,
                                                   final ArrayList oldPaths,
                                                   final ArrayList oldNodes) {
        final AnimatorSet set = new AnimatorSet();
        final ListContainer container = (ListContainer) chartView.getPlotObjects()
                .get(ChartView.ChartType.SANKEY);
        if (container == null) {
            return set;
        }
        final ElementGroup sankey = container.content;
        if (sankey == null || sankey.children.isEmpty()) {
            return set;
        }

        final ArrayList newPaths = sankey.children;
        final ArrayList newNodes = container.extraChildren;

        Iterator it;
        final ArrayList paths = new ArrayList();
        it = newPaths.iterator();

        while (it.hasNext()) {
            PathBuilder p2 = (PathBuilder) ((Shape) it.next());
            PathBuilder p1 = ChartView.findMatchingShape(oldPaths, p2);
            if (p1 != null) {
                // Animates the new link's "listOfPath" property from the old segments to the new
                // ones, interpolated by PathEvaluator, so the link's class needs a setter for that
                // name.
                ObjectAnimator animator = ObjectAnimator.ofObject(p2, "listOfPath",
                        new PathEvaluator(), p1.segments, p2.segments);
                paths.add(animator);
            }
        }
        // playTogether is called once for links and once for nodes; since no ordering is added
        // between them, both groups start when the set starts.
        set.playTogether(paths);

        final ArrayList nodes = new ArrayList();
        it = newNodes.iterator();
        while (it.hasNext()) {
            SizedRectShape n2 = (SizedRectShape) it.next();
            SizedRectShape n1 = null;
            // Linear search of the old nodes, in which the first node with an equal id wins; n2.id
            // must not be null, or equals is called on null.
            Iterator it2 = oldNodes.iterator();
            while (it2.hasNext()) {
                SizedRectShape n3 = (SizedRectShape) it2.next();
                if (n3.id.equals(n2.id)) {
                    n1 = n3;
                    break;
                }
            }
            if (n1 != null) {
                // The properties "x", "y", "height" and "width" go from the old node's left, top,
                // height and width to the new node's values, so SizedRectShape needs setters for
                // these names.
                PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat("x", n1.left,
                        n2.left);
                PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat("y", n1.top,
                        n2.top);
                PropertyValuesHolder heightHolder = PropertyValuesHolder.ofFloat("height",
                        n1.height, n2.height);
                PropertyValuesHolder widthHolder = PropertyValuesHolder.ofFloat("width",
                        n1.width, n2.width);

                ObjectAnimator nodeAnimator = ObjectAnimator.ofPropertyValuesHolder(n2, xHolder,
                        yHolder, heightHolder, widthHolder);
                nodes.add(nodeAnimator);
            }
        }
        set.playTogether(nodes);
        // Disables the Sankey children while the set runs and enables them again when it ends.
        set.addListener(new SankeyStateListener(sankey));
        return set;
    }
}
