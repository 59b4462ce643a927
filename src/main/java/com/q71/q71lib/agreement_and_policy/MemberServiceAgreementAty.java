/*
 * Shows the 会员服务协议: an HTML document from the app's assets, named by the intent extra
 * ActivityUtils.EXTRA_DOCUMENT (default member_service_agreement_20250118.html). The return button closes the screen.
 */
package com.q71.q71lib.agreement_and_policy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.MemberServiceAgreementAtyBinding;
import app.common.ClickHandler;

import com.q71.q71lib.R;

import util.ActivityUtils;

public class MemberServiceAgreementAty extends AppCompatActivity {
    public MemberServiceAgreementAtyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.aty___member_service_agreement_aty);
        binding.llReturn.setOnClickListener(new ClickHandler(12, this));
        String document = getIntent().getStringExtra(ActivityUtils.EXTRA_DOCUMENT);
        if (document == null) {
            document = "member_service_agreement_20250118.html";
        }
        binding.webView.loadUrl("file:///android_asset/" + document);
    }
}
