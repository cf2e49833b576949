package app.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.solvonex.novel.wuxia02.R;

/**
 * Asks for a five-star rating. Rating opens the store page and ends the prompts
 * ("five_stars_encourage"); "later" only closes the dialog, so it shows again on a later resume.
 */
public final class HtmlUtils {

    public static void showRatingDialog(final Activity activity) {
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(StringUtils.convert(activity.getString(R.string.rating_title)))
                .setMessage(StringUtils.convert(activity.getString(R.string.rating_message)))
                .setPositiveButton(StringUtils.convert(activity.getString(R.string.rating_ok)), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openRating(activity);
                    }
                })
                .setNegativeButton(StringUtils.convert(activity.getString(R.string.rating_later)), null)
                .show();
    }

    /** Opens this app's store page; the user has acted on the rating prompt. */
    public static void openRating(Activity activity) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("five_stars_encourage", true).apply();
        String url = String.format("https://play.google.com/store/apps/details?id=%s", activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
