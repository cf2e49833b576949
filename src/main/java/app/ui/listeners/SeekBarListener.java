/*
 * Seek bar handler shared by two screens, chosen by action. Action 0 is the reader's page slider:
 * it shows a page-number tip while the thumb moves and jumps to the chosen page on release. Any
 * other value is the brightness slider in the reading settings fragment, which applies and stores
 * the level on release. The target is cast to ReadActivity or ReadFragment to match.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import brightness.BrightnessUtils;
import loader.BookPageLoader;
import dialog.ReadFragment;

import com.solvonex.novel.model.local.ReadSettingManager;
import com.solvonex.novel.ui.activity.ReadActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int action;
    public final Object target;

    public SeekBarListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.action) {
            case 0:
                ReadActivity readActivity = (ReadActivity) this.target;
                // The tip only shows while the bottom menu is VISIBLE (0). Progress and max are
                // zero-based, so each gets 1 added: progress 4 with a max of 19 reads 5/20.
                if (readActivity.bottomMenu.getVisibility() == 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(i + 1);
                    sb.append("/");
                    sb.append(readActivity.chapterProgressBar.getMax() + 1);
                    readActivity.pageTipView.setText(sb.toString());
                    readActivity.pageTipView.setVisibility(0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0: {
                ReadActivity readActivity = (ReadActivity) target;
                int progress = readActivity.chapterProgressBar.getProgress();
                BookPageLoader readController = readActivity.readController;
                // A jump happens only when the page differs and a chapter is open; otherwise the
                // release just hides the tip, with 8 meaning GONE.
                if (progress != readController.currentPage.position && readController.chapterOpened) {
                    readController.currentPage = readController.getPage(progress);
                    readController.pageView.drawPage(false);
                }
                readActivity.pageTipView.setVisibility(8);
                return;
            }
            default: {
                int progress = seekBar.getProgress();
                ReadFragment readFragment = (ReadFragment) target;
                // Moving the slider by hand turns auto brightness off first. The same progress
                // value is then applied through BrightnessUtils and saved in ReadSettingManager.
                if (readFragment.autoBrightness.isChecked()) {
                    readFragment.autoBrightness.setChecked(false);
                }
                BrightnessUtils.setBrightness(readFragment.activity, progress);
                ReadSettingManager.getInstance().setBrightness(progress);
                return;
            }
        }
    }
}
