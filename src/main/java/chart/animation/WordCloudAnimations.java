/*
 * Builds animators for the word cloud plot and removes words from it. Each method looks up the
 * TooltipContainer stored under WORD_CLOUD in the chart's plot objects and works on the TextShape
 * children of its content, matching words through their tag. The hide and show builders fade the
 * matching words out or in. The move builder rebuilds the plot objects and animates each new word
 * from the position, rotation and size of its earlier counterpart. The two remove methods either
 * delete matching words or only disable them.
 */
package chart.animation;

import static com.zoho.charts.plot.charts.ChartView.ChartType.WORD_CLOUD;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import app.chart.shape.Element2;
import app.chart.shape.ElementGroup;
import app.chart.shape.TextShape;
import app.chart.shape.TooltipContainer;

import chart.data.DataSet;
import chart.data.Entry;

import com.zoho.charts.plot.charts.ChartView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Animation Builder for <code>ChartType.WORD_CLOUD</code>
 */
public final class WordCloudAnimations {

    /**
     * Built animator to make 'text' shape invisible for the entry objects.
     *
     * @param chart view
     * @param items collection
     * @return built animations
     */
    public static ArrayList createHideAnimations(ChartView chart, List items) {
        // An empty list is returned whenever there is no container or nothing to hide, so callers
        // can always add the result without a null check.
        ArrayList animations = new ArrayList();
        TooltipContainer container = (TooltipContainer) chart.getPlotObjects().get(WORD_CLOUD);
        if (container == null) {
            return animations;
        }
        ElementGroup content = container.content;
        // Items and content children must both be non-empty; otherwise no animator is built.
        if (items != null && !items.isEmpty() && content != null && content.children != null && !content.children.isEmpty()) {
            ArrayList children = content.children;
            ArrayList<TextShape> hiders = new ArrayList();
            for (Object object : children) {
                TextShape shape = (TextShape) object;
                // contains compares with equals, so a word is hidden only when its tag equals one
                // of the given items.
                if (items.contains(shape.tag)) {
                    hiders.add(shape);
                }
            }

            // The fade builder gets 1f then 0f, the reverse order of the show builder. An animator
            // is still created when no tag matched and hiders is empty.
            Animator animator = ChartAnimations.createFadeAnimator(hiders, chart, 1f, 0f);
            animations.add(animator);
            // The listener disables all content children at the start of the fade and re-enables
            // them at the end.
            animator.addListener(new WordCloudVisibilityListener(content));
        }
        return animations;
    }

    /**
     * Built animator to make 'text' shape visible for the entry objects.
     *
     * @param chart view
     * @param items collection
     * @return built animations
     */
    public static ArrayList createShowAnimations(ChartView chart, ArrayList items) {
        ArrayList animations = new ArrayList();
        TooltipContainer container = (TooltipContainer) chart.getPlotObjects().get(WORD_CLOUD);
        if (container == null) {
            return animations;
        }
        ElementGroup content = container.content;
        // Same guard as the hide builder: empty items, content or children yield an empty list.
        if (items != null && !items.isEmpty() && content != null && content.children != null && !content.children.isEmpty()) {
            ArrayList children = content.children;
            ArrayList<TextShape> selected = new ArrayList<TextShape>();
            for (Object object : children) {
                TextShape shape = (TextShape) object;
                if (items.contains(shape.tag)) {
                    // Matching words are disabled before the fade is built; WordSelectionListener
                    // enables them again when the animation starts.
                    shape.enabled = false;
                    selected.add(shape);
                }
            }

            // The fade runs with 0f then 1f, opposite to createHideAnimations.
            Animator animator = ChartAnimations.createFadeAnimator(selected, chart, 0f, 1f);
            animations.add(animator);
            animator.addListener(new WordSelectionListener(selected));
        }
        return animations;
    }

    /**
     * preWords holds the word shapes from before the rebuild; each rebuilt word is paired with a
     * match found there by ChartView.findMatchingShape.
     */
    public static ArrayList createMoveAnimations(ChartView chart, ArrayList preWords) {
        ArrayList animations = new ArrayList();

        TooltipContainer container = (TooltipContainer) chart.getPlotObjects().get(WORD_CLOUD);
        if (container == null) {
            return animations;
        }
        ElementGroup content = container.content;
        // With no current words, the method returns before preparePlotObjects, so the plot objects
        // are left as they are.
        if (content == null || content.children == null || content.children.isEmpty()) {
            return animations;
        }

        // Regenerates the plot objects; the container and content fetched above can differ from
        // those used from here on.
        chart.preparePlotObjects();

        // Taken after preparePlotObjects runs, so the loop moves the rebuilt words.
        container = (TooltipContainer) chart.getPlotObjects().get(WORD_CLOUD);
        if (container == null || container.content == null) {
            return animations;
        }
        content = container.content;
        ArrayList currentWords = content.children;
        AnimatorSet set = new AnimatorSet();
        LinkedList<Animator> animators = new LinkedList<>();

        if (currentWords != null) {
            for (int i = 0; i < currentWords.size(); i++) {
                if (i >= currentWords.size()) {
                    break;
                }
                TextShape current = (TextShape) currentWords.get(i);
                // A rebuilt word with no match in preWords gets no animator and appears at its
                // final place straight away.
                TextShape prev = (TextShape) ChartView.findMatchingShape(preWords, current);

                if (prev != null) {
                    float prevX = prev.originX;
                    float distX = current.originX;
                    float prevY = prev.originY;
                    float distY = current.originY;
                    float preAngle = prev.rotation;
                    float angle = current.rotation;
                    float preSize = prev.textSize;
                    float size = current.textSize;

                    // Each property runs from the old shape's value to the new one; for example,
                    // an originX of 10 before and 50 after animates x from 10 to 50.
                    PropertyValuesHolder pvX = PropertyValuesHolder.ofFloat("x", prevX, distX);
                    PropertyValuesHolder pvY = PropertyValuesHolder.ofFloat("y", prevY, distY);
                    PropertyValuesHolder pvAngle = PropertyValuesHolder.ofFloat("rotationAngle", preAngle, angle);
                    PropertyValuesHolder pvSize = PropertyValuesHolder.ofFloat("textSize", preSize, size);
                    // ObjectAnimator sets these properties through setters named after them on the
                    // current TextShape, so the rebuilt shape itself moves.
                    Animator animator = ObjectAnimator.ofPropertyValuesHolder(current, pvSize, pvX, pvY, pvAngle);
                    animators.add(animator);
                }
            }

            if (!animators.isEmpty()) {
                // Only the last animator gets the redraw listener; because all of them play
                // together, one invalidate per frame redraws every moving word.
                ObjectAnimator lastAnim = (ObjectAnimator) animators.get(animators.size() - 1);
                lastAnim.addUpdateListener(new ChartRedrawListener(chart));
                set.playTogether(animators);
            }
        }


        // removeAllListeners clears only lifecycle listeners on the first child; update listeners
        // such as the redraw listener are held separately and stay.
        if (!set.getChildAnimations().isEmpty()) {
            Animator first = set.getChildAnimations().get(0);
            first.removeAllListeners();
        }

        // The outer set is returned even when no word was matched, so the list is never empty past
        // this point.
        AnimatorSet finalSet = new AnimatorSet();
        finalSet.play(set);

        // content is the rebuilt group, so its children are disabled during the move and enabled
        // when it ends.
        finalSet.addListener(new WordCloudVisibilityEndListener(content));
        animations.add(finalSet);
        return animations;
    }

    /**
     * Delete words based on <code>removedWords</code> data-set ids.
     */
    public static void removeMatchingWords(ChartView chart, ArrayList removedWords, boolean recalculate) {
        TooltipContainer container = (TooltipContainer) chart.getPlotObjects().get(WORD_CLOUD);
        if (container == null) {
            return;
        }

        ElementGroup group = container.content;
        if (group == null || group.children == null) {
            return;
        }

        ArrayList<Element2> toBeRemoved = new ArrayList<>();
        for (Object object : group.children) {
            TextShape textShape = (TextShape) object;
            // removedWords holds DataSet objects; a word matches when any of them contains the
            // Entry in its tag.
            for (Object entry : removedWords) {
                DataSet ds = (DataSet) entry;
                if (ds.contains((Entry) textShape.tag)) {
                    // With recalculate the shape is queued for deletion; without it the shape only
                    // gets disabled and stays in the group.
                    if (recalculate) {
                        toBeRemoved.add(textShape);
                    } else {
                        textShape.enabled = false;
                    }
                }
            }
        }
        // Deletion happens after the loop, because removing from children while iterating it would
        // throw ConcurrentModificationException; a word matched by two data sets is queued twice,
        // which removeAll handles.
        group.children.removeAll(toBeRemoved);
    }

    /**
     * Unlike removeMatchingWords, removedWords holds Entry objects compared straight against each
     * word's tag, and a null list returns at once.
     */
    public static void removeListedWords(ChartView chart, ArrayList removedWords, boolean recalculate) {
        TooltipContainer container = (TooltipContainer) chart.getPlotObjects().get(WORD_CLOUD);
        if (removedWords == null || container == null) {
            return;
        }

        ElementGroup group = container.content;
        if (group == null || group.children == null) {
            return;
        }

        ArrayList<Element2> toBeRemoved = new ArrayList<>();
        for (Object object : group.children) {
            TextShape textShape = (TextShape) object;
            if (removedWords.contains((Entry) textShape.tag)) {
                // recalculate decides between deleting the word and only disabling it.
                if (recalculate) {
                    toBeRemoved.add(textShape);
                } else {
                    textShape.enabled = false;
                }
            }
        }

        // Queued words are removed after iteration ends, for the same reason as in
        // removeMatchingWords.
        group.children.removeAll(toBeRemoved);
    }
}
