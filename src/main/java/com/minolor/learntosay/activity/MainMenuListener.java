/*
 * Handles home drawer menu choices. The settings item opens the editor screen. The help and about
 * items open WebActivity with a PAGE extra that names the asset file to show. Whatever the item,
 * the drawer is closed afterwards.
 */
package com.minolor.learntosay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.minolor.learntosay.R;
import com.minolor.learntosay.activity.editor.EditActivity;

class MainMenuListener implements NavigationView.OnNavigationItemSelectedListener {
    private final MainActivity activity;

    MainMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Only the two WebActivity cases put anything in this bundle.
        Bundle bundle = new Bundle();
        switch (menuItem.getItemId()) {
            case R.id.nav_setting: {
                Intent intent = new Intent(activity, EditActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.nav_result: {
                // WebActivity loads this name from the app's assets folder and also uses it to
                // pick the title and head image.
                bundle.putString("PAGE", "help.html");
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }
            case R.id.nav_about: {
                bundle.putString("PAGE", "about.html");
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }
        }
        // Runs for every item, including ids no case matches.
        activity.drawerLayout.closeDrawers();
        // Returning true marks the tapped item as selected in the navigation view.
        return true;
    }
}
