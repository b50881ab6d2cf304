/*
 * Plain stand-in for the Umeng update service, which is not rebuilt: it checks for nothing.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void update(Context context) {
    }
}
