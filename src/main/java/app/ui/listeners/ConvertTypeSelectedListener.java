/*
 * Stores the spinner's choice as the conversion type, both on the activity and in the read
 * settings.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.StringUtils;

import com.solvonex.novel.ui.activity.MoreSettingActivity;

/**
 * MoreSettingActivity's conversion type spinner. Position 0 is simplified (type 7),
 * position 1 traditional (type 3), the values the language dialog stores.
 */
public final class ConvertTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Object target;

    public ConvertTypeSelectedListener(Object target) {
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        MoreSettingActivity activity = (MoreSettingActivity) target;
        // Any position other than 1 gives simplified.
        activity.convertType = position == 1 ? StringUtils.CONVERT_TRADITIONAL : StringUtils.CONVERT_SIMPLIFIED;
        // Stored at once, so StringUtils.convert uses the new type on its next call.
        activity.settingManager.setConvertType(activity.convertType);
    }

    /**
     * Clearing the selection leaves the stored type as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
