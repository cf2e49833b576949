/*
 * A bottom-docked dialog that restores brightness and auto-brightness from ReadSettingManager and
 * applies and saves auto-brightness changes. It lists one color swatch per ReadMode except NIGHT
 * and starts MoreSettingActivity for a result. The caller must set pageLoader before the dialog is
 * first created, because onCreate copies it into modeHandler. Brightness bar and swatch events go
 * to the SeekBarListener and ViewActionHandler built around this dialog.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ReadBgItemHolder;
import app.ui.adapter2.BaseItemAdapter;
import app.ui.adapter2.ItemPresenter;
import app.ui.listeners.SeekBarListener;
import app.ui.sheet.ViewActionHandler;
import brightness.BrightnessUtils;

import com.solvonex.novel.model.local.ReadSettingManager;
import com.solvonex.novel.ui.activity.MoreSettingActivity;
import com.solvonex.novel.ui.activity.ReadActivity;
import com.solvonex.novel.wuxia02.R;

import java.util.ArrayList;
import java.util.List;

import loader.BookPageLoader;
import loader.ReadMode;

/**
 * The reading settings dialog: brightness (or the system's), the page background, and the way
 * to more settings.
 */
public class ReadFragment extends Dialog implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public ReadActivity listener;
    public BookPageLoader pageLoader;
    public BookPageLoader modeHandler;
    public Activity activity;
    public SeekBar brightnessBar;
    public CompoundButton autoBrightness;
    public RecyclerView bgList;
    public BaseItemAdapter bgAdapter;

    public ReadFragment(ReadActivity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_read_setting);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width and content height, so the panel spans the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // modeHandler and pageLoader then refer to the same loader.
        modeHandler = pageLoader;

        ReadSettingManager settingManager = ReadSettingManager.getInstance();
        brightnessBar = findViewById(R.id.read_setting_sb_brightness);
        autoBrightness = findViewById(R.id.read_setting_cb_brightness_auto);
        bgList = findViewById(R.id.read_setting_rv_bg);
        // Saved values are restored before the listeners are attached, so restoring them does not
        // trigger the change callbacks.
        brightnessBar.setProgress(settingManager.getBrightness());
        autoBrightness.setChecked(settingManager.isBrightnessAuto());
        brightnessBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        autoBrightness.setOnCheckedChangeListener(this);
        findViewById(R.id.read_setting_tv_more).setOnClickListener(this);

        // One swatch a day style, in ReadMode order
        bgAdapter = new BaseItemAdapter() {
            @Override
            public ItemPresenter createPresenter() {
                return new ReadBgItemHolder();
            }
        };
        bgAdapter.listener = new ViewActionHandler(this, 6);
        List<ColorDrawable> swatches = new ArrayList<>();
        // Swatch positions skip NIGHT, so a swatch index equals its ReadMode ordinal only for
        // modes declared before NIGHT.
        for (ReadMode mode : ReadMode.values()) {
            if (mode != ReadMode.NIGHT) {
                swatches.add(new ColorDrawable(ContextCompat.getColor(activity, mode.bgColor)));
            }
        }
        bgList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        bgList.setAdapter(bgAdapter);
        bgAdapter.setItems(swatches);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning auto on hands brightness to the system; turning it off applies the bar's current
        // progress at once. The choice is saved either way.
        if (isChecked) {
            BrightnessUtils.setAutoBrightness(activity);
        } else {
            BrightnessUtils.setBrightness(activity, brightnessBar.getProgress());
        }
        ReadSettingManager.getInstance().setBrightnessAuto(isChecked);
    }

    /**
     * More settings, answered in ReadActivity.onActivityResult (request 1).
     */
    @Override
    public void onClick(View v) {
        // In this dialog, read_setting_tv_more is the only view given this listener, so any click
        // here opens more settings.
        activity.startActivityForResult(new Intent(activity, MoreSettingActivity.class), 1);
    }
}
