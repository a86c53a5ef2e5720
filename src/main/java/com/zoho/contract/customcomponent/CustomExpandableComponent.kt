/*
 * A collapsible LinearLayout that inflates a header (title, status text, arrow) and a content
 * container, and moves each child added through the one-argument addView into that container.
 * Clicking the header calls toggle, which drives one lazily built ValueAnimator. Its update
 * listener writes the animated value into the container's layout height and rotates the arrow, and
 * its lifecycle listener sets and clears isAnimating. The animator's end value is the container's
 * height on first use, so the content should be laid out before the first toggle.
 */
package com.zoho.contract.customcomponent

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.AppResources
import util.StringUtils
import com.zoho.contract.R

@SuppressLint("CustomViewStyleable")
class CustomExpandableComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Starts true, so onFinishInflate leaves the content open with the arrow at 180 degrees;
     * toggle flips it when an animation is started or reversed, not when it ends.
     */
    private var isExpanded = true
    private var isAnimating = false

    private val animationDuration: Long = 300L

    private val titleView: View
    private val statusView: View
    private val contentContainer: ViewGroup
    private val arrowView: View

    /**
     * Built on first access, capturing contentContainer.height at that moment, so later changes to
     * the content height don't move the end value; expanding runs 0 to that height and collapsing
     * reverses it.
     */
    private val expandAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, contentContainer.height).apply {
            duration = animationDuration
            addListener(ExpandAnimationListener(this@CustomExpandableComponent))
            addUpdateListener(ExpandAnimatorProvider(this@CustomExpandableComponent))
        }
    }

    companion object {
        const val NONE: Int = 0

        // Reverses a running animation, otherwise collapses or expands the content.
        @JvmStatic
        fun toggle(v: CustomExpandableComponent) {
            // Mid-animation the current run is turned around, and the flag flips to match the new
            // direction.
            if (v.isAnimating) {
                v.expandAnimator.reverse()
                v.isExpanded = !v.isExpanded
            } else if (v.isExpanded) {
                v.expandAnimator.reverse()
                v.isExpanded = false
            } else {
                v.expandAnimator.start()
                v.isExpanded = true
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.exp_component, this, true)
        titleView = requireViewById(R.id.title)
        statusView = requireViewById(R.id.status_text)
        val rootLayout = findViewById<ViewGroup>(R.id.root_layout)
        val headerLayout = findViewById<ViewGroup>(R.id.expandable_header)
        contentContainer = requireViewById(R.id.content_layout)
        arrowView = requireViewById(R.id.arrow)

        // Index 1 of R.styleable.CustomExpandableComponent is the title resource; app_name is used when the attribute
        // is absent.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CustomExpandableComponent, 0, 0).apply {
                val title: CharSequence = context.resources.getText(
                    getResourceId(1, R.string.app_name)
                )
                (titleView as TextView?)?.text = title
                recycle()
            }
        }

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CustomExpandableComponent, 0, 0).apply {
                val status: CharSequence = context.resources.getText(
                    getResourceId(0, R.string.app_name)
                )
                // Attribute index 2 is read as text and compared with R.string.visible; any other
                // text, including the R.string.draft default, hides the status view.
                val isStatusVisible: String = context.resources.getText(
                    getResourceId(2, R.string.draft)
                ).toString()
                if (isStatusVisible == context.resources.getString(R.string.visible)){
                    statusView.visibility = VISIBLE
                }else{
                    statusView.visibility = GONE
                }
                (statusView as TextView?)?.text = status
                recycle()
            }
        }
        // headerLayout comes from findViewById and may be null, in which case nothing toggles the
        // content.
        headerLayout?.setOnClickListener{ toggle(this) }
    }

    class ExpandAnimatorProvider(private val view: CustomExpandableComponent) : ValueAnimator.AnimatorUpdateListener  {

        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            val value = valueAnimator.animatedValue as Int
            val layoutParams = view.contentContainer.layoutParams
            layoutParams.height = value
            view.contentContainer.layoutParams = layoutParams
            // The angle comes from the animated pixel height over half the duration in
            // milliseconds, using integer division: with 300 ms the divisor is 150, so a value of
            // 100 gives 100*180/150 = 120 degrees.
            val rotation: Float = if (value <= 0) {
                0F
            } else (value * 180 / (valueAnimator.duration / 2)).toFloat()
            view.arrowView.rotation = rotation
        }
    }

    class ExpandAnimationListener(private val customExpandable: CustomExpandableComponent) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Cleared on end, so the next toggle starts or reverses from rest instead of turning a
            // running animation around.
            customExpandable.isAnimating = false
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            customExpandable.isAnimating = true
        }

    }

    override fun addView(child: View) {
        // Detaching first keeps a child that is already in the container from being added twice.
        contentContainer.removeView(child)
        contentContainer.addView(child)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With the default expanded state only the arrow is set; otherwise the container height is
        // forced to zero so it starts hidden.
        if (isExpanded) {
            arrowView.rotation = 180f
        } else {
            val layoutParams = contentContainer.layoutParams
            layoutParams.height = NONE
            contentContainer.layoutParams = layoutParams
            arrowView.rotation = 0f
        }
    }

    fun setStatus(status: String?) {
        // A null or empty status hides the view and leaves its old text in place.
        if (StringUtils.isEmpty(status))
         statusView.visibility = GONE
        else {

            statusView.visibility = VISIBLE
            (statusView as TextView).text = status

        }

        when {
            status.equals(AppResources.getString(R.string.running), true)
                    || status.equals(AppResources.getString(R.string.active), true) -> {
                statusView.background = AppResources.getDrawable(R.drawable.running_approval_status_background)
            }
            status.equals(AppResources.getString(R.string.pending_lowercase), true)
                    || status.equals(AppResources.getString(R.string.waiting), true) -> {
                statusView.background =
                        AppResources.getDrawable(R.drawable.waiting_approval_status_background)
            }
            status.equals(AppResources.getString(R.string.approved_lowercase), true) -> {
                statusView.background = AppResources.getDrawable(R.drawable.approved_approval_status_background)
            }
            else -> {
                statusView.background = AppResources.getDrawable(R.drawable.rectangle)
            }
        }
    }

    fun setTitle(title: String) {
        (titleView as TextView?)?.text = title
    }
}
