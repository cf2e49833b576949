package app.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.ad.AdView;

/**
 * Outline chosen by code: 1 is an oval filling the view, for the badge's clipped icon.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final int code;
    public final AdView owner;

    public ShapeOutlineProvider(AdView owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (code) {
            default:
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
        }
    }
}
