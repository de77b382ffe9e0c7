/*
 * check reads the active network once and, unless it is connected, shows a one-button notice; it
 * returns at once either way, neither blocking start-up nor retrying.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amongustips.extrasuperamonguscdsciodsjcidsecus.among_us_tips2imposter.R;

/**
 * Tells the user, at start-up, that the app needs a network connection when there is none.
 */
public class StartupCheck {
    private final Context context;

    /**
     * Needs an Activity context, since the dialog cannot be shown from the application context.
     */
    public StartupCheck(Context context) {
        this.context = context;
    }

    public void check() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        // No default network gives null; one that exists but is still connecting fails
        // isConnected, so both cases show the notice.
        if (network != null && network.isConnected()) {
            return;
        }
        MaterialDialog.Builder materialBuilder = new MaterialDialog.Builder(context);
        materialBuilder.iconRes(R.mipmap.ic_launcher);
        materialBuilder.limitIconToDefaultSize();
        materialBuilder.title(context.getString(R.string.no_connection));
        materialBuilder.content(context.getString(R.string.no_connection_content));
        materialBuilder.positiveText(context.getString(R.string.ok));
        materialBuilder.show();
    }
}
