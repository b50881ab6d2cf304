/*
 * Shows a bundled HTML page named by the PAGE extra. The page comes from the app's assets folder
 * and is shown in a WebView with single-column layout and UTF-8 text. For the two names it knows,
 * it also sets the toolbar title and a head image. The navigation icon closes the screen.
 */
package com.minolor.learntosay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.common.ImageActivity;

public class WebActivity extends ImageActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tb_main);
        toolbar.setNavigationIcon(R.drawable.ic_editor_cover);


        /** Set title and head image for the page */
        Intent intent = getIntent();
        // PAGE must be present, since equals is called on it. A name other than the two below
        // still loads, but keeps the default title and no head image.
        String page = intent.getStringExtra("PAGE");
        ImageView headView = (ImageView) findViewById(R.id.iv_page_head);
        if (page.equals("about.html")) {
            toolbar.setTitle(getString(R.string.title_about_details));
            imageLoader.displayImage("drawable://" + R.drawable.circle_about_details, headView);
        }
        if (page.equals("help.html")) {
            toolbar.setTitle(getString(R.string.title_help_details));
            imageLoader.displayImage("drawable://" + R.drawable.circle_help_details, headView);
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new WebCloseListener(this));
        /** Load content */
        webView = (WebView) findViewById(R.id.dynamic_weekly);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.loadUrl("file:///android_asset/" + page);
    }

}
