package app.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.ad.AdView;

/**
 * Outline: an oval filling the view, for the badge's clipped icon.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public ShapeOutlineProvider(AdView owner, int code) {
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
    }
}
