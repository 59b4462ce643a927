/*
 * Declares an activity whose behaviour comes entirely from AppBaseActivity.
 */
package com.q71.q71imageshome.main;

import base.AppBaseActivity;

public class ZxyhzhForImAty extends AppBaseActivity {
}
