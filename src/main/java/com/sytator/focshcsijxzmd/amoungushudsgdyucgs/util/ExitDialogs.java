/*
 * Both helpers act on the activity passed in and keep no state; neither waits for the user, as
 * show returns once the dialog is up and the yes callback later finishes the activity.
 */
package com.sytator.focshcsijxzmd.amoungushudsgdyucgs.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amongustips.extrasuperamonguscdsciodsjcidsecus.among_us_tips2imposter.R;

/**
 * The exit dialog, and the way to the app's store page.
 */
public class ExitDialogs {

    /**
     * Asks whether to leave the app. The positive button finishes the activity.
     */
    public static void show(final Activity activity) {
        MaterialDialog.Builder materialBuilder = new MaterialDialog.Builder(activity);
        materialBuilder.iconRes(R.mipmap.ic_launcher);
        materialBuilder.limitIconToDefaultSize();
        materialBuilder.title(activity.getString(R.string.exit_title));
        materialBuilder.content(activity.getString(R.string.exit_content));
        materialBuilder.positiveText(activity.getString(R.string.yes));
        // The no button has no callback of its own, so the dialog just closes and the activity
        // stays.
        materialBuilder.negativeText(activity.getString(R.string.no));
        materialBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Dismiss first so the dialog window is not left on a finishing activity.
                dialog.dismiss();
                activity.finish();
            }
        });
        materialBuilder.show();
    }

    /**
     * Opens the app's page in the store app, or on the store's web site when no app takes it.
     */
    public static void rateApp(Activity activity) {
        // Uses the running package's name, so the link follows the build's applicationId.
        String packageName = activity.getPackageName();
        try {
            // The market scheme is handled only by a store app; without one, startActivity throws
            // ActivityNotFoundException and the catch tries the web address instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
