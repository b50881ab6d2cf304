/*
 * Makes the back key finish the activity and play the push-right enter and exit animations.
 * Returning true keeps the base class from also handling the key.
 */
package com.minolor.learntosay.utils;

import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.minolor.learntosay.R;

public class MyCompatActivity extends AppCompatActivity {

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
