/*
 * Converts maps into an OkHttp form body or header set, and an empty map gives an empty one.
 */
package app.network;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;

public abstract class RequestBodies {
    public static FormBody toFormBody(Map map) {
        FormBody.Builder builder = new FormBody.Builder();
        if (!map.isEmpty()) {
            for (Object obj : map.keySet()) {
                String obj2 = obj.toString();
                // Each value is fetched by the key's string form and cast to String, so a value
                // that is not a String throws ClassCastException.
                String str = (String) map.get(obj2);
                builder.add(obj2, str);
            }
        }
        return builder.build();
    }

    public static Headers toHeaders(Map map) {
        Headers.Builder builder = new Headers.Builder();
        if (!map.isEmpty()) {
            for (Object obj : map.keySet()) {
                String obj2 = obj.toString();
                // This uses the same lookup and cast as toFormBody.
                String str = (String) map.get(obj2);
                builder.add(obj2, str);
            }
        }
        return builder.build();
    }
}
