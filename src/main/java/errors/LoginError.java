/*
 * A failed sign-in as the sign-in SDK reports it: an error code, a message and a detail text.
 */
package errors;

public final class LoginError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public LoginError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "errorCode: " + errorCode + ", errorMsg: " + errorMessage + ", errorDetail: " + errorDetail;
    }
}
