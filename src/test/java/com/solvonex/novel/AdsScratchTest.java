package com.solvonex.novel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.home.tabs.MineFragment;
import com.google.android.gms.internal.consent_sdk.c_2;
import com.google.android.gms.internal.consent_sdk.p_2;
import com.solvonex.novel.ui.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsScratchTest {
    @Test
    public void privacy() {
        ShadowLog.stream = System.out;
        App app = (App) RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        main.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        MineFragment mine = null;
        for (Object f : main.fragmentList) if (f instanceof MineFragment) mine = (MineFragment) f;
        RecyclerView list = mine.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        System.out.println("ITEMS " + list.getAdapter().getItemCount());
        p_2 loader = (p_2) c_2.a(app).e.zzb();
        Object before = loader.d.get();
        mine.onItemAction(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("FORM reloaded " + (loader.d.get() != before) + " " + loader.d.get());
    }
}
