// Stand-in for appcompat's text view (obfuscated name): a plain framework TextView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class v extends TextView {

    public v(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
