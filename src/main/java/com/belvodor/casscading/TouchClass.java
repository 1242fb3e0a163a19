package com.belvodor.casscading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.collage.listeners.TouchTransformListener;

/**
 * The photo of the crop dialog: one finger moves it, two fingers zoom and turn it inside the crop
 * square, which is then captured as the picture.
 */
public class TouchClass extends ImageView {

	public TouchClass(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(new TouchTransformListener());
	}
}
