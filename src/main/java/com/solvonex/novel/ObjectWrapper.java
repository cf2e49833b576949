/*
 * Gathers many unrelated callback and helper roles in one class. Each constructor fixes type and
 * delegate, and each method casts delegate to the class its own role needs, so calling a method
 * that does not match the constructor used throws ClassCastException. Roles shown include choosing
 * and building typefaces from font files, building the emoji font request, menu, toolbar and
 * overflow callbacks, a swipe-dismiss accessibility action, a one-way Binder call, the app set ID
 * continuation, ad view and overlay event handling, and profile installer results. getInstance
 * lazily keeps one type 0 object whose delegate is a PublishSubject.
 */
package com.solvonex.novel;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import adclient.AdClient;

import adlog.AdLogger;

import admodel.AdResponse;

import app.binder.AidlProxy;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;

import androidx.fragment.app.b1_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import appcompat.FontWeightMatcher;
import appcompat.FormResult;
import appcompat.ToolbarDelegate;

import com.google.android.gms.appset.AppSetIdClient;

import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.ads.zzatw;
import com.google.android.gms.internal.ads.zzaub;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbmj;
import com.google.android.gms.internal.ads.zzbmz;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzdml;
import com.google.android.gms.internal.ads.zzgsv;
import com.google.android.gms.internal.ads.zzgsw;
import com.google.android.gms.internal.ads.zzhcv;
import androidx.core.graphics.TypefaceCompatUtil;
import com.google.android.gms.internal.consent_sdk.y7;
import com.google.android.gms.internal.consent_sdk.z7;
import com.google.android.material.behavior.SwipeDismissBehavior;

import connector.ServiceProxy;

import consent.ConsentFormCallback;
import consent.ConsentFormHandler;

import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import deeplink.DeepLinkTarget;

import androidx.core.provider.FontsContractCompat.FontInfo;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;

import androidx.core.os.HandlerCompat;

import androidx.emoji2.text.DefaultEmojiCompatConfig;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import matcher.FontStyleMatcher;

import hsdp.client.MathUtils;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import androidx.appcompat.view.menu.SubMenuBuilder;

import overlay.OverlayEventReporter;

import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback;
import profile.ProfileInstallerHelper;

import com.google.android.gms.common.api.internal.RemoteCall;

import service.RequestData;
import com.google.android.gms.common.internal.BaseGmsClient;

import androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import typeface.FontMatcher;
import androidx.core.graphics.TypefaceCompat;

import androidx.core.provider.FontRequest;
import widget.OverflowMenuPresenter;
import widget.PanelCallback;

// Shared callback implementation: {@link #type} tells which role {@link #delegate} plays.
public class ObjectWrapper implements MenuBuilder.Callback, MenuPresenter.Callback, PanelCallback, AccessibilityViewCommand,
        DiagnosticsCallback, zzgsw, zzatw, zzbmj, zzhcv, RemoteCall, Continuation, y7, ConsentFormCallback,
        OnCommitContentListener {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile ObjectWrapper instance;

    /**
     * Of the methods, only zzb branches on this value; the int constructor uses it to choose the
     * delegate.
     */
    public final int type;

    public final Object delegate;

    /**
     * Type 10: the helper class is picked by SDK level, the API 28 one from Android P on and the
     * API 19 one below; buildFontRequest needs this delegate.
     */
    public ObjectWrapper() {
        type = 10;
        delegate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28() : new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API19();
    }

    // Picks the entry whose weight and italic flag are closest to the requested style.
    public static Object findBestMatch(Object[] objects, int style, FontMatcher mat) {
        final int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        final boolean targetItalic = (style & Typeface.ITALIC) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (final Object object : objects) {
            // Plain style targets weight 400 and bold 700; the score is twice the weight gap plus
            // 1 for an italic mismatch, so weight always outweighs italics. For bold italic, a 400
            // italic entry scores 600 and a 700 upright entry scores 1, so the upright one wins.
            final int currentScore = Math.abs(mat.getWeight(object) - targetWeight) * 2
                    + (mat.isItalic(object) == targetItalic ? 0 : 1);
            // The strict comparison keeps the earlier entry on ties; an empty array returns null.
            if (best == null || bestScore > currentScore) {
                best = object;
                bestScore = currentScore;
            }
        }
        return best;
    }

    /**
     * Type 0 reaches the PublishSubject branch of the int constructor; its declared reflective
     * exceptions are rethrown unchecked through sneakyThrow.
     */
    public static ObjectWrapper getInstance() {
        try {
            if (ObjectWrapper.instance == null) {
                synchronized (ObjectWrapper.class) {
                    if (ObjectWrapper.instance == null) {
                        ObjectWrapper.instance = new ObjectWrapper(0);
                    }
                }
            }
            return ObjectWrapper.instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the typeface from the best entry's resource file, then reads Typeface's private
     * native_instance handle by reflection and, when non-zero, maps it to the family in the
     * delegate map, so the delegate must be the ConcurrentHashMap of type 6. Returns null when the
     * family has no entries.
     */
    public Typeface createFromFontFamily(Context context, FontFamilyFilesResourceEntry family, Resources resources, int style) {
        FontWeightMatcher matcher = new FontWeightMatcher(this, 5);
        FontFileResourceEntry current = (FontFileResourceEntry) findBestMatch(family.getEntries(), style, matcher);
        if (current == null) {
            return null;
        }
        int resourceId = current.getResourceId();
        String fileName = current.getFileName();
        final Typeface typeface = TypefaceCompat.createFromResourcesFontFile(context, resources, resourceId, fileName, style);
        long nativeFont;
        if (typeface != null) {
            try {
                // If reflection fails the error is logged and the handle stays 0, so the typeface
                // is still returned but not recorded in the map.
                Field nativeInstance = Typeface.class.getDeclaredField("native_instance");
                nativeInstance.setAccessible(true);
                nativeFont = ((Number) nativeInstance.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeFont = 0L;
            }
        } else {
            nativeFont = 0L;
        }
        if (nativeFont != 0L) {
            ((ConcurrentHashMap) delegate).put(nativeFont, family);
        }
        return typeface;
    }

    /**
     * Returns null for an empty array or an IOException; otherwise the best FontInfo's URI is
     * opened through the content resolver and decoded via a temp file, and the stream is closed in
     * finally.
     */
    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        InputStream stream = null;
        if (fonts.length < 1) {
            return null;
        }
        final FontInfo font = findBestInfo(style, fonts);
        try {
            stream = context.getContentResolver().openInputStream(font.getUri());
            return createFromInputStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            TypefaceCompatUtil.closeQuietly(stream);
        }
    }

    /**
     * Uses the same weight and italic scoring as findBestMatch, with FontStyleMatcher reading each
     * FontInfo.
     */
    public FontInfo findBestInfo(int style, FontInfo[] fonts) {
        return (FontInfo) findBestMatch(fonts, style, new FontStyleMatcher(this, 8));
    }

    /**
     * Typeface.createFromFile needs a path, so the stream is first copied into a temp file. Null
     * comes back when no temp file is available, the copy fails or decoding throws a
     * RuntimeException; once a file exists it is deleted in finally in every case.
     */
    public Typeface createFromInputStream(Context context, InputStream is) {
        final File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyToFile(file, is)) {
                return null;
            }
            final Typeface t = Typeface.createFromFile(file.getPath());
            return t;
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * Same temp file route as createFromInputStream, with the resource id as the source of the
     * bytes.
     */
    public Typeface createFromResourcesFontFile(Context context, Resources res, int id, String path, int style) {
        final File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyToFile(file, res, id)) {
                return null;
            }
            final Typeface t = Typeface.createFromFile(file.getPath());
            return t;
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * Closing a submenu closes its root menu too; the close is then passed to the overflow
     * presenter's callback when one is set.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean z) {
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        MenuPresenter.Callback menuPresenterCallback = ((OverflowMenuPresenter) delegate).callback;
        if (menuPresenterCallback != null) {
            menuPresenterCallback.onCloseMenu(menu, z);
        }
    }

    /**
     * All signing signatures of the provider package go into one certificate set, so the request
     * carries exactly one list, with the fixed query "emojicompat-emoji-font".
     */
    public final FontRequest buildFontRequest(ProviderInfo providerInfo, PackageManager packageManager)
            throws PackageManager.NameNotFoundException {
        String providerAuthority = providerInfo.authority;
        String providerPackage = providerInfo.packageName;
        Signature[] signaturesArray = ((DefaultEmojiCompatConfigHelper) delegate).getSigningSignatures(packageManager, providerPackage);
        List<byte[]> signatures = new ArrayList<>();
        for (Signature signature : signaturesArray) {
            signatures.add(signature.toByteArray());
        }
        String query = "emojicompat-emoji-font";
        List<List<byte[]>> certificates = Collections.singletonList(signatures);
        return new FontRequest(providerAuthority, providerPackage, query, certificates);
    }

    @Override
    public final void onFormResult(FormResult result) {
        ((ConsentFormHandler) delegate).onFormResult(result);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        boolean condition = ((SwipeDismissBehavior) delegate).canSwipeDismissView(view);
        if (condition) {
            final boolean isRtl = view.getLayoutDirection() == 1;
            // The direction is read by reflection and falls back to SWIPE_DIRECTION_ANY, which
            // matches neither case below. Traced: direction 0 on a left-to-right layout gives
            // false, so the view moves right by its width.
            final int direction = swipeDirection((SwipeDismissBehavior) delegate);
            // Layout direction 1 is RTL. Direction 0 under RTL or direction 1 under LTR moves the
            // view left by its width, otherwise right. It is then hidden with alpha 0, and the
            // dismiss listener, if any, is told.
            boolean canSwipeToEnd = direction == 0 && isRtl || direction == 1 && !isRtl;
            view.offsetLeftAndRight(canSwipeToEnd ? (-view.getWidth()) : view.getWidth());
            view.setAlpha(0);
            SwipeDismissBehavior.OnDismissListener listener = ((SwipeDismissBehavior) delegate).getListener();
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * The parcel holds the service's interface token, then 0 when there are no options, or 1
     * followed by the parcelled RequestData.
     */
    @Override
    public final void accept(Object baseClient, Object completer) {
        try {
            Parcelable options = (RequestData) delegate;
            BaseGmsClient client = (BaseGmsClient) baseClient;
            TaskCompletionSource taskCompleter = (TaskCompletionSource) completer;
            AidlProxy service = (ServiceProxy) client.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            if (options == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                options.writeToParcel(parcel, 0);
            }
            try {
                // Transaction code 1 is one-way with no reply parcel, so the call returns without
                // waiting for the remote side; the parcel is recycled even if transact throws.
                service.binder.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                parcel.recycle();
            }
            // The task completes with null as soon as the call is sent. Any exception,
            // RemoteException included, skips this and is rethrown unchecked, leaving the task
            // incomplete.
            taskCompleter.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onCancel() {
        ((b1_2) delegate).a();
    }

    @Override
    public final void onComplete() {}

    /**
     * The delegate must be a Context. Traced: a 411x731 dp portrait screen (smallest width 411)
     * passes both checks and, at 360 or wider, gets 3; the same screen in landscape, 731 dp wide,
     * fails the 600 dp width check and gets 5. Narrower than 360 dp gives 2, and the middle band
     * gives 4.
     */
    public final int getMaxActionButtons() {
        final Configuration configuration = ((Context) delegate).getResources().getConfiguration();
        final int widthDp = configuration.screenWidthDp;
        final int heightDp = configuration.screenHeightDp;
        if (configuration.smallestScreenWidthDp <= 600 && widthDp <= 600
                && (widthDp <= 960 || heightDp <= 720) && (widthDp <= 720 || heightDp <= 960)) {
            if (widthDp < 500 && (widthDp <= 640 || heightDp <= 480)
                    && (widthDp <= 480 || heightDp <= 640)) {
                if (widthDp >= 360) {
                    return 3;
                }
                return 2;
            }
            return 4;
        }
        return 5;
    }

    @Override
    public final Object then(Task task) {
        // The delegate is the fallback client; Play services keeps its pair of clients private.
        AppSetIdClient client = (AppSetIdClient) delegate;
        // Successful or cancelled tasks pass through. ApiException codes 43001, 43002, 43003 and
        // 17 are retried through the delegate client; 43000 and 15 become new failed tasks with
        // fixed messages; other codes and non-Api exceptions return the original task.
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).getStatusCode();
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        Exception error = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                        TaskCompletionSource failed = new TaskCompletionSource();
                        failed.setException(error);
                        task = failed.getTask();
                    } else if (statusCode == 15) {
                        Exception error = new Exception("The operation to get app set ID timed out. Please try again later.");
                        TaskCompletionSource failed = new TaskCompletionSource();
                        failed.setException(error);
                        return failed.getTask();
                    }
                } else {
                    task = client.getAppSetIdInfo();
                }
            }
        }
        return task;
    }

    /**
     * Does nothing when the media delegate or scaleType is null; a RemoteException from the call
     * is logged, not rethrown.
     */
    public final void setMediaViewImageScaleType(ImageView.ScaleType scaleType) {
        zzbmz mediaView = ((NativeAdView) delegate).e;
        if (mediaView != null && scaleType != null) {
            try {
                mediaView.zzdC(com.google.android.gms.dynamic.ObjectWrapper.wrap(scaleType));
            } catch (RemoteException e) {
                AdLogger.error("Unable to call setMediaViewImageScaleType on delegate", e);
            }
        }
    }

    /**
     * When the toolbar's p() is true the window callback gets onPanelClosed with feature 108;
     * otherwise onMenuOpened is sent only if onPreparePanel for feature 0 agrees.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        if (((ToolbarDelegate) delegate).toolbarWrapper.toolbar.p()) {
            ((ToolbarDelegate) delegate).windowCallback.onPanelClosed(108, menu);
        } else if (((ToolbarDelegate) delegate).windowCallback.onPreparePanel(0, null, menu)) {
            ((ToolbarDelegate) delegate).windowCallback.onMenuOpened(108, menu);
        }
    }

    /**
     * The overlay id is taken from the event only when it is non-empty and the zzbjg.zznh setting
     * is off.
     */
    public final void handleOverlayEvent(zzgsv zzgsv) {
        OverlayEventReporter reporter = (OverlayEventReporter) delegate;
        if (!TextUtils.isEmpty(zzgsv.zzb()) && !((Boolean) AdClient.instance.settings.zzd(zzbjg.zznh)).booleanValue()) {
            reporter.overlayId = zzgsv.zzb();
        }
        String eventName;
        HashMap<String, String> params = new HashMap<>();
        switch (zzgsv.zza()) {
            case 8152:
                eventName = "onLMDOverlayOpened";
                break;
            case 8153:
                eventName = "onLMDOverlayClicked";
                break;
            case 8155:
                eventName = "onLMDOverlayClose";
                break;
            // Resets the overlay id, target and open flag and reports nothing, even if the id was
            // just set above.
            case 8157:
                reporter.overlayId = null;
                reporter.overlayTarget = null;
                reporter.overlayOpen = false;
                return;
            // The failure code is sent as the "error" parameter, for example 8161 is reported as
            // error "8161".
            case 8160:
            case 8161:
            case 8162:
                eventName = "onLMDOverlayFailedToOpen";
                params.put("error", String.valueOf(zzgsv.zza()));
                break;
            default:
                return;
        }
        reporter.report(eventName, params);
    }

    @Override
    public final void zza(zzaub zzaub) {
        ((zzcgo) delegate).zzd(zzaub);
    }

    /**
     * Only the message is passed on, and it may be null.
     */
    @Override
    public final void zza(Throwable throwable) {
        ((zzdml) delegate).zzb(throwable.getMessage());
    }

    @Override
    public final void zzb(Object obj) {
        ((zzdml) delegate).zza((AdResponse) obj);
    }

    /**
     * Plain pairing: the caller chooses both type and delegate.
     */
    public ObjectWrapper(Object objects, int type) {
        this.type = type;
        delegate = objects;
    }

    /**
     * Type 6 gets a ConcurrentHashMap, the one createFromFontFamily fills; type 17 gets an
     * asynchronous Handler on the main looper; every other type gets a new PublishSubject.
     */
    public ObjectWrapper(int type) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        this.type = type;
        if (type != 6) {
            if (type != 17) {
                delegate = PublishSubject.create();
                return;
            }
            Handler handler;
            Looper looper = Looper.getMainLooper();
            if (Build.VERSION.SDK_INT >= 28) {
                handler = HandlerCompat.createAsync(looper);
            } else {
                try {
                    // Below API 28 the hidden Handler(Looper, Callback, boolean) constructor is
                    // called by reflection with async set to true.
                    handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                            .newInstance(looper, null, Boolean.TRUE);
                } catch (InstantiationException | NoSuchMethodException | IllegalAccessException e) {
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    // When that constructor cannot be found or called, an ordinary synchronous
                    // Handler on the same looper is used instead.
                    handler = new Handler(looper);
                } catch (InvocationTargetException e2) {
                    // An exception thrown by the constructor itself is unwrapped: runtime
                    // exceptions and errors rethrown as they are, anything else wrapped in
                    // RuntimeException.
                    Throwable cause = e2.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    } else if (cause instanceof Error) {
                        throw (Error) cause;
                    } else {
                        throw new RuntimeException(cause);
                    }
                }
            }
            this.delegate = handler;
            return;
        }
        delegate = new ConcurrentHashMap<>();
    }

    @Override
    public final Object zzb() {
        switch (type) {
            // Type 25 builds a new e_2 from the Application that the z7 delegate yields; any other
            // type returns the delegate itself.
            case 25:
                Application application = (Application) ((z7) delegate).zzb();
                return new com.google.android.gms.internal.consent_sdk.e_2(application);
            default:
                return this.delegate;
        }
    }

    /**
     * Returns false for the presenter's own menu; other submenus go to its callback, and false
     * when there is none.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        if (menu == ((OverflowMenuPresenter) delegate).menu) {
            return false;
        }

        MenuPresenter.Callback callback = ((OverflowMenuPresenter) delegate).callback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }

        return false;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public final void onDiagnosticReceived(int code, Object data) {
        ProfileInstallerHelper.defaultCallback.onDiagnosticReceived(code, data);
    }

    /**
     * Besides passing the result to the default callback, the receiver's result code is set to
     * errorCode, so the delegate must be a ProfileInstallReceiver.
     */
    @Override
    public final void onResultReceived(int errorCode, Object errorMessage) {
        ProfileInstallerHelper.defaultCallback.onResultReceived(errorCode, errorMessage);
        ((ProfileInstallReceiver) delegate).setResultCode(errorCode);
    }

    // No role takes IME content, so it is refused.
    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        return false;
    }

    /**
     * Type 9: the delegate wraps the content URI, its description and the optional link URI.
     */
    public ObjectWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        type = 9;
        this.delegate = new InputContentInfoCompat(contentUri, description, linkUri);
    }

    /**
     * Type 8: the platform controller is wrapped in its compat form.
     */
    public ObjectWrapper(WindowInsetsController insetsController) {
        this.type = 8;
        WindowInsetsControllerCompat controller = WindowInsetsControllerCompat.toWindowInsetsControllerCompat(insetsController);
        this.delegate = controller;
    }

    /**
     * Type 8, like the controller constructor: the controller of the view's window, null when
     * the view has none.
     */
    public ObjectWrapper(View view) {
        this.type = 8;

        this.delegate = ViewCompat.getWindowInsetsController(view);
    }

    /**
     * Type 7: a builder of the content info for the clip and its source.
     */
    public ObjectWrapper(ClipData clip, int source) {
        this.type = 7;
        this.delegate = new ContentInfoCompat.Builder(clip, source);
    }

    /**
     * Type 18: only the target is kept; the deep link service is checked for null and not stored.
     */
    public ObjectWrapper(HsdpDeepLinkServiceWrapper deepLinkService, DeepLinkTarget target) {
        this.type = 18;
        this.delegate = target;
        Objects.requireNonNull(deepLinkService);
    }

    /**
     * Type 19: a null reporter is rejected before it is stored.
     */
    public ObjectWrapper(OverlayEventReporter delegate) {
        this.type = 19;
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    /**
     * Type 5: keeps the given MathUtils as the delegate.
     */
    public ObjectWrapper(MathUtils mathUtils) {
        type = 5;
        this.delegate = mathUtils;
    }

    // SwipeDismissBehavior keeps its swipe direction in a package-private field.
    private static int swipeDirection(SwipeDismissBehavior behavior) {
        try {
            Field field = SwipeDismissBehavior.class.getDeclaredField("swipeDirection");
            field.setAccessible(true);
            return field.getInt(behavior);
        } catch (ReflectiveOperationException e) {
            // When the field is missing or unreadable, any direction is assumed.
            return SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable leaves as it is; no value is ever
        // returned, which lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
