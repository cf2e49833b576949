package app.ui.listeners;

import com.solvonex.novel.ui.activity.NativeAdActivity;

import o2.w_2;

public final class VideoEndCallback extends w_2 {
    @Override // o2.w_2
    public final void onVideoEnd() {
        int position = NativeAdActivity.DEFAULT_POSITION;
    }
}
