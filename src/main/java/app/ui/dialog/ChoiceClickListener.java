package app.ui.dialog;

import android.content.DialogInterface;

import app.home.tabs.MineFragment;

/**
 * Single-choice list listener: it keeps the language picked in MineFragment's dialog until
 * OK applies it.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {

    public final MineFragment fragment;

    public ChoiceClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.convertTypeSelection = which;
    }
}
