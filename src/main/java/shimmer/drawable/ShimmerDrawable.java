/*
 * Draws a gradient band over its bounds and moves it with an animator to give a shimmer effect.
 * onBoundsChange caches the size at origin 0,0, builds the shader through updateShader and tries
 * to start the animator. Each animator update invalidates the drawable, and draw places the shader
 * from the animated fraction. The public config and animator fields must be set from outside
 * before the bounds change, because only onBoundsChange calls updateShader, and updateShader does
 * nothing while config is null.
 */
package shimmer.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.facebook.shimmer.a_2;

import util.Interpolation;

public final class ShimmerDrawable extends Drawable
{
    public a_2 config;
    public ValueAnimator animator;
    public final ValueAnimator.AnimatorUpdateListener updateListener =
            new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator)
                {
                    // The invalidation here will cause `draw()` to be called
                    invalidateSelf();
                }
            };
    public final Paint paint = new Paint();
    public final Rect bounds = new Rect();
    public final Matrix matrix = new Matrix();

    public ShimmerDrawable()
    {
        paint.setAntiAlias(true);
    }

    public void startAnimation()
    {
        // Returns early without an animator or when it is already running, so repeated bounds
        // changes do not restart it.
        if (animator == null || animator.isStarted())
        {
            return;
        }

        // onBoundsChange will attempt to start the animation
        if (config != null && config.o && (getCallback() != null))
        {
            // Starts only when config.o is true and a callback is attached; without a callback,
            // invalidateSelf has no view to redraw.
            animator.start();
        }
    }

    public void updateShader()
    {
        Rect bounds = getBounds();
        int boundsWidth = bounds.width();
        int boundsHeight = bounds.height();
        if (boundsWidth == 0 || boundsHeight == 0)
        {
            return;
        }

        if (config == null)
        {
            return;
        }

        // A positive config.g or config.h is used as the gradient size in pixels. Otherwise
        // config.i or config.j scales the bounds, so 0.5 of a 200-pixel width gives 100.
        int width = config.g;
        if (width <= 0)
        {
            width = Math.round(config.i * boundsWidth);
        }
        int height = config.h;
        if (height <= 0)
        {
            height = Math.round(config.j * boundsHeight);
        }

        Shader shader;
        if (config.f == 1)
        {
            // The radius reaches the corner of the gradient box; for a 100 by 100 box it is about
            // 70.7.
            float radius = (float) (Math.max(width, height) / Math.sqrt(2.0));
            shader = new RadialGradient(
                    width / 2f,
                    height / 2f,
                    radius,
                    config.b,
                    config.a,
                    Shader.TileMode.CLAMP);
        }
        else
        {
            // Directions 1 and 3 run the gradient along y and the others along x, matching draw,
            // which moves the band on y only for those two cases; config.b and config.a go in as
            // the colour array and the stop positions.
            boolean vertical =
                    config.c == 1 || config.c == 3;
            int endX = vertical ? 0 : width;
            int endY = vertical ? height : 0;
            shader =
                    new LinearGradient(
                            0,
                            0,
                            endX,
                            endY,
                            config.b,
                            config.a,
                            Shader.TileMode.CLAMP);
        }
        paint.setShader(shader);
    }

    @Override
    public void draw(Canvas canvas)
    {
        // There is no shader before the first non-empty bounds, so nothing is drawn until then.
        if (config == null || paint.getShader() == null)
        {
            return;
        }

        // The travel distance grows with the tilt: at 20 degrees the tangent is about 0.364, so a
        // 200 by 100 area gives translateWidth of 0.364*100+200, about 236.4.
        float tiltTan = (float) Math.tan(Math.toRadians(config.m));
        float translateHeight = tiltTan * bounds.width() + bounds.height();
        float translateWidth = tiltTan * bounds.height() + bounds.width();

        float dx = 0f;
        float dy = 0f;
        // Without an animator the band stays at fraction 0.
        float progress = (animator != null) ? animator.getAnimatedFraction() : 0f;
        switch (config.c)
        {
            case 3:
                dy = Interpolation.lerp(-translateHeight, translateHeight, progress, translateHeight);
                break;

            case 1:
                dy = Interpolation.lerp(translateHeight, -translateHeight, progress, -translateHeight);
                break;

            case 2:
                dx = Interpolation.lerp(-translateWidth, translateWidth, progress, translateWidth);
                break;

            case 0:
            default:
                dx = Interpolation.lerp(translateWidth, -translateWidth, progress, -translateWidth);
                break;
        }

        matrix.reset();
        // The matrix rotates about the centre of the cached bounds first and translates
        // afterwards, so the offset is applied along the canvas axes, not along the tilted band.
        matrix.setRotate(config.m, bounds.width() / 2f, bounds.height() / 2f);
        matrix.postTranslate(dx, dy);

        paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void setAlpha(int i)
    {
        // No-op
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
        // No-op
    }

    @Override
    public int getOpacity()
    {
        // Translucent when config.n or config.p_3 is set; opaque otherwise, including when config
        // is null.
        return (config != null && (config.n || config.p_3))
                ? PixelFormat.TRANSLUCENT
                : PixelFormat.OPAQUE;
    }

    @Override
    public void onBoundsChange(Rect bounds)
    {
        super.onBoundsChange(bounds);
        int width = bounds.width();
        int height = bounds.height();

        // Only the size is kept, at origin 0,0, and draw uses this rectangle rather than
        // getBounds.
        this.bounds.set(0, 0, width, height);

        // The shader is rebuilt before the animator starts, so the first animated frame already
        // has it.
        updateShader();
        startAnimation();
    }
}
