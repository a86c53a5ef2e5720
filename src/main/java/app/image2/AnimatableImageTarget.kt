/*
 * Shows drawables from the success, error and placeholder callbacks in one ImageView and keeps any
 * Animatable drawable running only between the lifecycle's onStart and onStop. Until onStart runs,
 * started stays false, so animations stay stopped.
 */
package app.image2

import target.ViewTarget
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AnimatableImageTarget(val imageView: ImageView) : ImageStateListener, ViewTarget,
    DefaultLifecycleObserver {

    override val view: View
        get() = imageView

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onSuccess(drawable: Drawable?) = setDrawable(drawable)
    override fun onError(drawable: Drawable?) = setDrawable(drawable)
    override fun onPlaceholder(drawable: Drawable?) = setDrawable(drawable)

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    /**
     * Targets on the same ImageView are equal, and hashCode comes from the view to match.
     */
    override fun equals(other: Any?) = if (other is AnimatableImageTarget) {
        imageView == other.imageView
    } else {
        this === other
    }

    override fun hashCode() = imageView.hashCode()

    override val drawable: Drawable? get() = imageView.drawable

    private var started = false

    /**
     * The outgoing drawable is stopped first so it does not keep animating after it leaves the
     * view.
     */
    fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    fun updateAnimation() {
        val animatable = drawable as? Animatable ?: return
        if (started) animatable.start() else animatable.stop()
    }
}
