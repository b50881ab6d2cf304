/*
 * Splash screen. It shows a welcome image and, after three seconds, WelcomeHandler calls
 * navigateToMain. That starts the home screen and finishes this one. onDestroy removes the pending
 * message so the jump does not happen once the screen is gone.
 */
package com.minolor.learntosay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.minolor.learntosay.R;
import com.minolor.learntosay.common.ImageActivity;

public class WelActivity extends ImageActivity {
    private WelcomeHandler welcomeHandler;

    public void navigateToMain(Activity activity){
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing the splash means back from the home screen does not return to it.
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel);
        MobclickAgent.setDebugMode(true);

        /** Open new activity */
        ImageView view = (ImageView)findViewById(R.id.iv_welcome);
        imageLoader.displayImage("drawable://" + R.drawable.img_welcome, view);
        welcomeHandler = new WelcomeHandler(this);
        // Message code 1 is the only one WelcomeHandler acts on. It is delivered after 3000 ms.
        welcomeHandler.sendMessageDelayed(welcomeHandler.obtainMessage(1), 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the delayed message would still open the home screen after the user left
        // the splash.
        welcomeHandler.removeMessages(1);
    }

}
