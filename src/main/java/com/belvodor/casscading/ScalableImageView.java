/*
 * An ImageView that takes the width it is offered and derives its height from the drawable's
 * aspect ratio, measuring as zero by zero when no drawable is set.
 */
package com.belvodor.casscading;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScalableImageView extends ImageView {

	public ScalableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScalableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ScalableImageView(Context context) {
		super(context);		
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		try {
			Drawable d = getDrawable();

			if(d == null)
			{
				setMeasuredDimension(0, 0);
				return;
			}
			
			int width = MeasureSpec.getSize(widthMeasureSpec);
			// Integer math keeps the ratio: width 600 with a 400x200 drawable gives 600*200/400 =
			// 300, and a zero intrinsic width throws into the catch below.
			int height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
			setMeasuredDimension(width, height);	
		}
		catch(Exception e)
		{
			// Any failure falls back to ImageView's own measuring.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
		
	}

}
