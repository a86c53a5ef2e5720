package app.rangeslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.chart.shape.AnimatedItem;
import chart.item.ShapeStyle;
import chart.render.ElementFactory;

/**
 * A view that represents an image that is draggable in the left and right directions.
 *
 *
 */
public final class ThumbView extends View {
	public final RangeSlider slider;

	public final AnimatedItem shape = new AnimatedItem();
	public final Paint paint = new Paint();

	/**
	 * Creates an ThumbView.
	 *
	 * @param slider The slider in which this resides.
	 * @param context The context in which to create this ThumbView.
	 */
	public ThumbView(RangeSlider slider, Context context) {
		super(context);

		this.slider = slider;
		this.shape.view = this;
	}

	@Override
	public final void draw(Canvas canvas) {
		super.draw(canvas);

			ShapeStyle style = this.slider.getRangeSliderConfig().thumbStyle;
			
			if(style != null) {
				ElementFactory.setup(style, shape, 0,0,0);
				
				this.shape.size.pointX = getWidth();
				this.shape.size.pointY = getHeight();
				
				this.shape.draw(canvas, paint);
			} 
	}
}
