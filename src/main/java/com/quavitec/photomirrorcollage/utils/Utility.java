package com.quavitec.photomirrorcollage.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.facebook.ads.NativeAd;
import com.quavitec.photomirrorcollage.R;

import java.io.File;

/**
 * The exit dialog and the store and share intents of the app.
 */
public class Utility {

    public interface DialogListenner {
        void onYesBtnClicked();

        void onNoBtnClicked();
    }

    /**
     * Shows message with Yes and No buttons, which call back the listener. The native ad would be
     * shown in the dialog; none is ever loaded by the ad stand-in.
     */
    public static void ExitDailog(Activity activity, String message, NativeAd nativeAd, final DialogListenner listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onYesBtnClicked();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNoBtnClicked();
                    }
                })
                .show();
    }

    /** Opens this app's page in the store. */
    public static void rateUs(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    /** Sends a text with this app's store link. */
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text)
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app)));
    }

    /** Opens the store's listing of this publisher's apps. */
    public static void moreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + activity.getString(R.string.publisher_name))));
    }

    /** Offers the image file at path to other apps through this app's FileProvider. */
    public static void shareImage(Activity activity, String path) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_image)));
    }
}
