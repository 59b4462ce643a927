/*
 * Result hooks for a request that can fail, be rejected or return a string.
 */
package callback;

public interface ResultCallback {
    void onFailure2();

    void onRejected();

    void onSuccess3(String str);
}
