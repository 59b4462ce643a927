/*
 * The record, kept as JSON in the data folder, that the user accepted the user service agreement
 * and the privacy policy: which versions and when.
 */
package model;

public final class UserAgreement {
    public String agreementVersion;
    public String policyVersion;
    public long agreedAt;

    public UserAgreement() {
    }

    public UserAgreement(String agreementVersion, String policyVersion, long agreedAt) {
        this.agreementVersion = agreementVersion;
        this.policyVersion = policyVersion;
        this.agreedAt = agreedAt;
    }
}
