// Stand-in for the obfuscated queue factory: a new Volley request queue.
package c.c.a.u;

import android.content.Context;

import c.c.a.m;

import com.android.volley.toolbox.Volley;

public class k {

    public static m a(Context context) {
        return new m(Volley.newRequestQueue(context));
    }
}
