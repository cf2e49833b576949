/*
 * Launches the app under Robolectric against a local config server and reports the first screen as
 * text and as an image. serveConfig starts the server before any app code runs and stopConfig
 * stops it afterwards. launch finds the launcher activity through the package manager and runs the
 * main looper. It then waits for the toolbar badge's config, gathers visible text depth-first with
 * collectText, and renders the decor view to a bitmap saved next to the resource APK.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ad.AdView;
import app.ui.base.BaseToolbarActivity;

import com.google.android.material.tabs.TabLayout;
import com.solvonex.novel.wuxia02.R;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import configserver.ReappServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Starts the program in its host: the remote config stand-in (stubs/configserver) serves reapp.json
 * before Robolectric creates App from the manifest, this installs the manifest's provider (the
 * host's part) and launches the launcher activity, waits for the config to reach the toolbar badge,
 * then prints what the screen shows and writes a picture of the window to target/launch.png.
 * Not a test: surefire's default patterns skip this name; run it with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    /**
     * Static so the class-level setup and teardown share one server.
     */
    private static HttpServer configServer;

    /** Runs before the app is created, so that its start fetches the config from this machine. */
    @BeforeClass
    public static void serveConfig() throws Exception {
        configServer = ReappServer.start(38517, Paths.get("stubs/configserver/reapp.json"));
    }

    @AfterClass
    public static void stopConfig() {
        // A delay of 0 stops at once, without waiting for open exchanges.
        configServer.stop(0);
    }

    @Test
    public void launch() throws Exception {
        // The provider is set up by hand before the activity is built, so it is in place when the
        // screen first loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launch intent comes from the manifest's launcher entry. Without one it is null, and
        // the next line throws.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs main-looper tasks due within one second of simulated time, including delayed posts
        // from startup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        AdView badge = activity instanceof BaseToolbarActivity ? ((BaseToolbarActivity) activity).floatingView : null;
        // The config arrives on another thread, so this polls up to 300 times, 10 ms apart (about
        // 3 seconds of real time). Each idle runs main-looper posts that may set badge.bean, and
        // there is no wait when the activity has no badge.
        for (int i = 0; i < 300 && badge != null && badge.bean == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("== " + launcher.getSimpleName() + " ==");
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            System.out.println("title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        }
        if (badge != null) {
            System.out.println("badge: " + (badge.bean != null ? badge.bean.getName() : "(none)"));
        }
        TabLayout tabs = activity.findViewById(R.id.tab_tl_indicator);
        if (tabs != null) {
            StringBuilder sb = new StringBuilder("tabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                // The selected tab is bracketed, giving a line such as "tabs: A [B] C".
                sb.append(' ').append(tab.isSelected() ? "[" + tab.getText() + "]" : tab.getText());
            }
            System.out.println(sb);
        }
        ViewPager pager = activity.findViewById(R.id.tab_vp);
        // With a pager, the adapter is asked for the current item's fragment and its view is read;
        // otherwise the activity's content root is used.
        View page = pager != null && pager.getAdapter() != null
                ? ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView()
                : activity.findViewById(android.R.id.content);
        List<String> lines = new ArrayList<>();
        collectText(page, lines);
        System.out.println("list:");
        for (String line : lines) {
            System.out.println("  " + line);
        }

        View decor = activity.getWindow().getDecorView();
        // The decor must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(buildDir(), "launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static void collectText(View view, List<String> lines) {
        // A view that is not VISIBLE hides its whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        // Every TextView subclass, buttons included, counts as a leaf, and only non-empty text is
        // kept.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) lines.add(text.toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), lines);
            }
        }
    }

    /** The build directory, from the resource APK path Robolectric was given. */
    private static File buildDir() throws Exception {
        Properties props = new Properties();
        // The properties file Robolectric reads for its resource setup; if it is not on the
        // classpath the stream is null and load throws.
        try (InputStream in = AppLauncher.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            props.load(in);
        }
        // The APK's parent directory is the build output, where the screenshot is written.
        return new File(props.getProperty("android_resource_apk")).getParentFile();
    }
}
