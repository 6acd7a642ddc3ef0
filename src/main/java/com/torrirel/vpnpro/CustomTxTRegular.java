/*
 * Text view that sets the Montserrat Regular font from the app's assets whenever it is created
 * from XML.
 */
package com.torrirel.vpnpro;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTxTRegular extends AppCompatTextView {

    public CustomTxTRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    private void applyFont() {
        // isInEditMode is true in layout previews, where the asset font is not loaded.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "Montserrat-Regular.ttf");
        setTypeface(typeface);
    }
}
