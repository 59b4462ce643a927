/*
 * Shows the 用户服务协议: an HTML document from the app's assets, named by the intent extra
 * ActivityUtils.EXTRA_DOCUMENT (default user_service_agreement_20250118.html). The return button closes the screen.
 */
package com.q71.q71lib.agreement_and_policy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.UserServiceAgreementAtyBinding;
import app.common.ClickHandler;

import com.q71.q71lib.R;

import util.ActivityUtils;

public class UserServiceAgreementAty extends AppCompatActivity {
    public UserServiceAgreementAtyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.aty___user_service_agreement_aty);
        binding.llReturn.setOnClickListener(new ClickHandler(14, this));
        String document = getIntent().getStringExtra(ActivityUtils.EXTRA_DOCUMENT);
        if (document == null) {
            document = "user_service_agreement_20250118.html";
        }
        binding.webView.loadUrl("file:///android_asset/" + document);
    }
}
