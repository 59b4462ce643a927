package com.q71.q71imageshome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppHost;

@RunWith(RobolectricTestRunner.class)
public class ConsentScreenTest {
    @Test
    public void launcherShowsConsentTextWithAgreeAndRefuse() {
        RequestPermissionAty aty = (RequestPermissionAty) new AppHost(null, null).launch();
        assertEquals(View.VISIBLE, aty.binding.agreeButton.getVisibility());
        assertEquals(View.VISIBLE, aty.binding.refuseButton.getVisibility());
        assertTrue(aty.binding.agreeButton.isClickable());
        String text = aty.binding.content.getText().toString();
        assertTrue(text.contains("《用户服务协议》") && text.contains("《隐私政策》"));
    }
}
