/*
 * Holds one lazily created OkHttpClient that retries on connection failure and caps whole calls,
 * connects, reads and writes at 30 seconds each.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    public final OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(true).callTimeout(30000L, TimeUnit.MILLISECONDS).connectTimeout(30000L, TimeUnit.MILLISECONDS).readTimeout(30000L, TimeUnit.MILLISECONDS).writeTimeout(30000L, TimeUnit.MILLISECONDS).build();

    public static HttpClientHolder instance;

    /**
     * The first call builds the holder, and later calls return it along with its client.
     */
    public static HttpClientHolder getInstance() {
        if (instance == null) {
            synchronized (HttpClientHolder.class) {
                if (instance == null) {
                    instance = new HttpClientHolder();
                }
            }
        }
        return instance;
    }
}
