/*
 * Home screen. It shows the card box list in a RecyclerView, runs an update check, registers with
 * the exit dialog manager, and sets up a toolbar whose navigation icon opens a left drawer. Drawer
 * menu choices are handled by MainMenuListener. The back key first closes an open drawer and
 * otherwise asks the exit dialog manager to show its dialog.
 */
package com.minolor.learntosay.activity;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;

import com.umeng.update.UmengUpdateAgent;
import com.minolor.learntosay.R;
import com.minolor.learntosay.cardbox.ExamplePagerAdapter;
import com.minolor.learntosay.common.ImageActivity;
import com.minolor.learntosay.utils.ExitDialogManager;

public class MainActivity extends ImageActivity {
    /**
     * Package-private so MainDrawerListener and MainMenuListener can open and close the drawer
     * directly.
     */
    DrawerLayout drawerLayout;

    private void bindCardList() {
        /** Bind list view */
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_cardbox);
        RecyclerView.LayoutManager boxLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(boxLayoutManager);
        // Each call builds a new adapter, so the list is reloaded from scratch rather than
        // patched.
        RecyclerView.Adapter listAdapter = new ExamplePagerAdapter(this, imageLoader);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** Update version */
        UmengUpdateAgent.update(this);
        setContentView(R.layout.activity_main);
        ExitDialogManager.getInstance().register(this);
        /** Bind card list */
        bindCardList();

        /** Set tool bar */
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tb_main);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_main_menu));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new MainDrawerListener(this));
        /** Menu item click event */
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new MainMenuListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back press while the drawer is open only closes the drawer.
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawers();
            } else {
                ExitDialogManager.getInstance().show(this);
            }
        }
        // Back is always consumed, so the activity never finishes through the default back
        // handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds on every resume so changes made in other screens show up. On first start this
        // follows the bind in onCreate, so the list is built twice.
        bindCardList();
    }
}
