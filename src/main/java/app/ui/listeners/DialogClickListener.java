package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.home.tabs.MineFragment;
import app.util.StringUtils;

import com.solvonex.novel.model.local.BookRepository;
import com.solvonex.novel.model.local.ReadSettingManager;
import com.solvonex.novel.ui.activity.MainActivity;
import com.solvonex.novel.ui.activity.ReadActivity;

import java.util.Locale;

/**
 * Handles dialog button clicks for three dialogs, chosen by action. Action 0 adds the open book to
 * the shelf and leaves the reader, and 1 leaves the reader without saving. Any other value applies
 * the simplified or traditional Chinese choice made in the mine tab. The target is cast to
 * ReadActivity or MineFragment to match the action.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0: {
                ReadActivity readActivity = (ReadActivity) target;
                // The book is marked as collected and stamped with a local timestamp before the
                // asynchronous save. exitReading(true) runs straight after, without waiting for
                // the save to finish.
                readActivity.isCollected = true;
                readActivity.collBook.setLastRead(StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
                BookRepository.getInstance().saveCollBookWithAsync(readActivity.collBook);
                readActivity.exitReading(true);
                return;
            }
            case 1: {
                ReadActivity readActivity = (ReadActivity) target;
                boolean loaded = ReadActivity.isLoadedFromRecord;
                readActivity.exitReading(true);
                return;
            }
            default: {
                MineFragment mineFragment = (MineFragment) target;
                // A selection of -1 means nothing was chosen, so the click does nothing. 0 picks
                // simplified Chinese, and any other value picks traditional Chinese for Taiwan.
                int selection = mineFragment.convertTypeSelection;
                if (selection != -1) {
                    Resources resources = mineFragment.getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    Configuration configuration = resources.getConfiguration();
                    // The locale is changed on the fragment's Resources, and the matching
                    // conversion type is saved in ReadSettingManager.
                    configuration.locale = selection == 0 ? Locale.SIMPLIFIED_CHINESE : Locale.TAIWAN;
                    resources.updateConfiguration(configuration, displayMetrics);
                    if (selection == 0) {
                        ReadSettingManager.getInstance().setConvertType(StringUtils.CONVERT_SIMPLIFIED);
                    } else {
                        ReadSettingManager.getInstance().setConvertType(StringUtils.CONVERT_TRADITIONAL);
                    }
                    // Restart the main screen so the new locale takes effect.
                    Intent intent = new Intent(mineFragment.getContext(), MainActivity.class);
                    intent.setFlags(268468224);
                    // A detached fragment has no host, so this throws IllegalStateException
                    // instead of starting the activity. By then the locale and the setting have
                    // already been changed.
                    Object host = mineFragment.getHost();
                    if (host == null) {
                        throw new IllegalStateException("Fragment " + mineFragment + " not attached to Activity");
                    }
                    mineFragment.startActivity(intent);
                }
                return;
            }
        }
    }
}
