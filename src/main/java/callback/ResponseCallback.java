/*
 * Callback that reports failure or success with a parsed HYJGB response.
 */
package callback;

import com.q71.q71lib.lib_servicelake_client.bean.response.Q71ResponseCodeHYJGB;

public interface ResponseCallback {
    void onFailure();

    void onSuccess(Q71ResponseCodeHYJGB q71ResponseCodeHYJGB);
}
