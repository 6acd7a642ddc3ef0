// Stand-in for the obfuscated JSON object request: a real Volley JsonObjectRequest.
package c.c.a.u;

import c.c.a.l;
import c.c.a.s;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class h_2 extends l<JSONObject> {

    public interface ErrorListener {
        void onErrorResponse(s error);
    }

    public h_2(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
            ErrorListener errorListener) {
        super(new JsonObjectRequest(method, url, body, listener,
                error -> errorListener.onErrorResponse(new s(error))));
    }
}
