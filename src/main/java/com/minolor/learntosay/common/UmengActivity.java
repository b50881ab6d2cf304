package com.minolor.learntosay.common;

import android.support.v7.app.AppCompatActivity;

import com.umeng.a.b_2;

public class UmengActivity extends AppCompatActivity {
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with b_2.b in onResume; both run after the superclass call.
        b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        b_2.b(this);
    }
}
