// Stand-in for the obfuscated request type of the app's HTTP library: holds a real Volley request.
package c.c.a;

import com.android.volley.Request;

public class l<T> {

    final Request<T> request;

    protected l(Request<T> request) {
        this.request = request;
    }

    /** Sets the request's tag. */
    public void O(Object tag) {
        request.setTag(tag);
    }
}
