/*
 * Reports each resume and pause of the activity to Umeng analytics through MobclickAgent, so every
 * subclass is tracked without extra code.
 */
package com.minolor.learntosay.common;

import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

public class UmengActivity extends AppCompatActivity {
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume; both run after the superclass call.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
