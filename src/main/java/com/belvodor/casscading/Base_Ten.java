/*
 * An ImageView that adds 8-pixel padding on every side when built from code or inflated with
 * attributes, and otherwise draws just as ImageView does.
 */
package com.belvodor.casscading;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class Base_Ten extends ImageView {

	public Base_Ten(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		setPadding(8, 8, 8, 8);
	}

	/**
	 * This three-argument form leaves the padding as the style sets it.
	 */
	public Base_Ten(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Base_Ten(Context context) {
		super(context, null, 0);

		setPadding(8, 8, 8, 8);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
