// Stand-in for the obfuscated error type that a request's error listener receives.
package c.c.a;

import com.android.volley.VolleyError;

public class s extends VolleyError {

    public s(VolleyError cause) {
        super(cause);
    }
}
