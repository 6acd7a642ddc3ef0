// Stand-in for the obfuscated request queue: hands each request to a real Volley RequestQueue.
package c.c.a;

import com.android.volley.RequestQueue;

public class m {

    private final RequestQueue queue;

    public m(RequestQueue queue) {
        this.queue = queue;
    }

    public <T> void a(l<T> request) {
        queue.add(request.request);
    }
}
