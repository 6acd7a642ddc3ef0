/*
 * Text view inflated from XML that keeps AppCompatTextView's default styling.
 */
package com.torrirel.vpnpro;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTxtSemibold extends AppCompatTextView {

    public CustomTxtSemibold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
