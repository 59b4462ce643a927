/*
 * Carries a fixed VIPAty reference that tasks such as ClearDataTask read.
 */
package app.ui;

import com.q71.q71imageshome.main.VIPAty;

public final class ActivityHolder {
    public final VIPAty activity;

    public ActivityHolder(VIPAty activity) {
        this.activity = activity;
    }
}
