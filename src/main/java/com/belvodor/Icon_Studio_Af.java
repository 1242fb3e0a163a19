package com.belvodor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of the editors' text dialogs (id Text_show_in_editions): the user types the text
 * here, and the editors set its font, colours and alignment before drawing it into a sticker.
 */
public class Icon_Studio_Af extends EditText {
    public Icon_Studio_Af(Context context) {
        super(context);
    }

    public Icon_Studio_Af(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
