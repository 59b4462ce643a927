/*
 * Shows the 隐私政策: an HTML document from the app's assets, named by the intent extra
 * ActivityUtils.EXTRA_DOCUMENT (default privacy_policy_20250118.html). The return button closes the screen.
 */
package com.q71.q71lib.agreement_and_policy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.PrivacyPolicyAtyBinding;
import app.common.ClickHandler;

import com.q71.q71lib.R;

import util.ActivityUtils;

public class PrivacyPolicyAty extends AppCompatActivity {
    public PrivacyPolicyAtyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.aty___privacy_policy_aty);
        binding.llReturn.setOnClickListener(new ClickHandler(13, this));
        String document = getIntent().getStringExtra(ActivityUtils.EXTRA_DOCUMENT);
        if (document == null) {
            document = "privacy_policy_20250118.html";
        }
        binding.webView.loadUrl("file:///android_asset/" + document);
    }
}
