/*
 * Builds the "mine" tab as a list of sections, one per MineType, with the privacy entry shown only
 * while the consent manager reports consent as REQUIRED. buildSections fills mineTypes and the
 * section list in the same order, so a tapped position maps straight to its MineType in
 * onItemAction. That method opens a language choice dialog, the about or guess screens, the
 * consent SDK's privacy options form, the rating page or a plain text share. onResume rebuilds the
 * sections so that the privacy entry follows consent changes.
 */
package app.home.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.consent_sdk.b8;
import com.google.android.gms.internal.consent_sdk.h0_2;
import com.google.android.gms.internal.consent_sdk.h3_2;
import com.google.android.gms.internal.consent_sdk.p_2;
import com.solvonex.novel.App;
import com.solvonex.novel.model.bean.SectionBean;
import com.solvonex.novel.model.flag.MineType;
import com.solvonex.novel.model.local.ReadSettingManager;
import com.solvonex.novel.ui.activity.MineAboutActivity;
import com.solvonex.novel.ui.activity.MineGuessActivity;
import com.solvonex.novel.wuxia02.R;

import app.ui.listeners.ConsentAndNativeAdListener;

import h0.l1_2;

import app.consent.ConsentManager;
import app.util.StringUtils;
import app.tasks.AdapterTask;
import app.ui.adapter.BookShelfAdapter;
import app.ui.adapter2.ItemActionListener;
import app.ui.base.BaseFragment;
import app.ui.dialog.ChoiceClickListener;
import app.ui.listeners.DialogClickListener;
import app.util.HtmlUtils;
import app.widget.GridSpaceDecoration;
import app.ui.listeners.DeferredTask;

import java.util.ArrayList;

public class MineFragment extends BaseFragment implements ItemActionListener {

    /**
     * Kept in step with the adapter's sections: entry i is the type shown at position i, so it
     * must be rebuilt whenever the sections are.
     */
    public final ArrayList<MineType> mineTypes = new ArrayList<>();

    public static final int DEFAULT_INDEX = 0;

    public RecyclerView recyclerView;

    /**
     * Checked item of the language dialog, set to 1 when the stored convert type is 3 and to 0
     * otherwise.
     */
    public int convertTypeSelection;

    /**
     * Null until initViews runs, which is why onResume checks it.
     */
    public BookShelfAdapter adapter;

    @Override
    public final void onResume() {
        super.onResume();

        // Rebuilds the list only when isAdded() holds and getActivity() is non-null, so the privacy entry can
        // appear or vanish as consent status changes.
        if (isAdded() && getActivity() != null) {
            if (adapter != null) {
                adapter.setItems(buildSections());
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public final void initListeners() {
        // The fragment itself receives item taps, through onItemAction.
        adapter.itemClickListener = this;
    }

    @Override
    public final void initViews() {
        View rootView = this.rootView;
        recyclerView = (RecyclerView) (rootView == null ? null : rootView.findViewById(R.id.community_rv_content));

        adapter = new BookShelfAdapter(1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.addItemDecoration(new GridSpaceDecoration(getContext()));

        recyclerView.setAdapter(adapter);

        ArrayList<SectionBean> sections = buildSections();
        // The initial sections go straight into the items list. The posted AdapterTask runs on a
        // later turn of this thread's looper rather than inline.
        adapter.items.addAll(sections);
        new Handler().post(new AdapterTask(adapter, 7));

        // Further setup is deferred until App runs its ready callbacks.
        App.instance.runOnReady(new DeferredTask(this, 23));
    }

    public final ArrayList<SectionBean> buildSections() {
        // Cleared first so that positions never carry over from a previous build.
        mineTypes.clear();

        final ArrayList<SectionBean> sections = new ArrayList<>();

        // Types are visited in enum order. When PRIVACY is skipped, every later type moves up one
        // position, so mineTypes must be filled here alongside the sections to keep tap positions
        // right.
        for (MineType type : MineType.values()) {
            if (type == MineType.PRIVACY) {
                ConsentManager consentManager = App.instance.consentManager;
                // With no consent manager, the privacy entry is left out.
                if (consentManager == null) {
                    continue;
                }
                if (consentManager.consentInformation.b() != m5.d_2.REQUIRED) {
                    // 当不需要展示 Privacy 选项时 则不显示
                    continue;
                }
            }
            mineTypes.add(type);
            sections.add(new SectionBean(type.getTypeName(), type.getIconId()));
        }
        return sections;
    }

    @Override
    public final void onItemAction(int position) {
        // Positions outside the current list are ignored, such as a tap that arrives after a
        // rebuild shrank the list.
        if (position < 0 || position >= mineTypes.size()) return;
        MineType type = mineTypes.get(position);
        switch (type) {
            case LANGUAGE: {
                // Convert type 3 preselects the second item, the complex option; any other value
                // preselects the first.
                if (ReadSettingManager.getInstance().getConvertType() == 3) {
                    convertTypeSelection = 1;
                } else {
                    convertTypeSelection = 0;
                }
                String[] items = new String[2];
                items[0] = StringUtils.getString(R.string.lang_cat_simple);
                items[1] = StringUtils.getString(R.string.lang_cat_complex);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setIcon(R.mipmap.ic_launcher);
                builder.setTitle(StringUtils.getString(R.string.lang_title_select));

                builder.setSingleChoiceItems(items, convertTypeSelection, new ChoiceClickListener(this));

                // OK goes to a DialogClickListener built with this fragment and 2; Cancel only
                // closes the dialog.
                builder.setPositiveButton(StringUtils.getString(R.string.lang_dialog_ok), new DialogClickListener(this, 2));
                builder.setNegativeButton(StringUtils.getString(R.string.lang_dialog_cancel), new DismissClickListener());
                builder.create().show();
                break;
            }
            case ABOUT: {
                Context context = getContext();
                context.startActivity(new Intent(context, MineAboutActivity.class));
                break;
            }
            case GUESS: {
                Context context = getContext();
                context.startActivity(new Intent(context, MineGuessActivity.class));
                break;
            }
            case PRIVACY: {
                // Without an activity there is nothing to host the form, so the tap is ignored.
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    break;
                }
                PrivacyFormErrorListener listener = new PrivacyFormErrorListener();
                // The form loader and consent info both come from the consent SDK component for
                // this activity; the listener only logs errors.
                p_2 formLoader = (p_2) com.google.android.gms.internal.consent_sdk.c_2.a(activity).e.zzb();
                h0_2.a();
                h3_2 consentInfo = (h3_2) com.google.android.gms.internal.consent_sdk.c_2.a(activity).i.zzb();
                // Missing consent info is reported to the listener by posting an n_2 task, and no
                // form is shown.
                if (consentInfo == null) {
                    h0_2.a.post(new com.google.android.gms.internal.consent_sdk.n_2(listener, 0));
                    break;
                }
                Object privacyOptions = consentInfo.c.c.get();
                m5.d_2 notRequired = m5.d_2.NOT_REQUIRED;
                // Stored options or a NOT_REQUIRED status settle the outcome at once; all other
                // states fall through to the retry path below.
                if (privacyOptions != null || consentInfo.b() == notRequired) {
                    Handler handler;
                    com.google.android.gms.internal.consent_sdk.n_2 errorTask;
                    // With a NOT_REQUIRED status, an n_2 task built with 2 is posted instead of
                    // showing a form.
                    if (consentInfo.b() == notRequired) {
                        handler = h0_2.a;
                        errorTask = new com.google.android.gms.internal.consent_sdk.n_2(listener, 2);
                    } else {
                        com.google.android.gms.internal.consent_sdk.l_2 form =
                                (com.google.android.gms.internal.consent_sdk.l_2) formLoader.d.get();
                        // A loaded form is shown with the listener, then a follow-up task runs on
                        // the loader's executor and the case ends.
                        if (form != null) {
                            form.a(activity, listener);
                            formLoader.b.execute(new androidx.activity.j_2(formLoader, 27));
                            break;
                        }
                        // When no form is loaded, an n_2 task built with 3 goes to the listener.
                        handler = h0_2.a;
                        errorTask = new com.google.android.gms.internal.consent_sdk.n_2(listener, 3);
                    }
                    handler.post(errorTask);
                    break;
                }
                // Reached when no options are stored and the status is not NOT_REQUIRED. The
                // listener is notified first, then a background retry may start.
                h0_2.a.post(new com.google.android.gms.internal.consent_sdk.n_2(listener, 1));
                // A retry starts only after a consent info update has been called and when no
                // retry is already in flight. The flag is read and set under consentInfo.e's lock.
                if (consentInfo.c()) {
                    boolean retrying;
                    synchronized (consentInfo.e) {
                        retrying = consentInfo.h;
                    }
                    if (!retrying) {
                        synchronized (consentInfo.e) {
                            consentInfo.h = true;
                        }
                        // retry the consent info request in the background
                        m5.e_2 requestParameters = consentInfo.i;
                        l2.f_2 successListener = new l2.f_2(consentInfo, 24);
                        ConsentAndNativeAdListener failureListener = new ConsentAndNativeAdListener(consentInfo);
                        b8 requestLoader = consentInfo.b;
                        // The request is built from the stored parameters and runs on the loader's
                        // executor, with success and failure listeners bound to consentInfo.
                        l1_2 request = new l1_2(requestLoader, activity, requestParameters, successListener, failureListener, 3, 0);
                        requestLoader.c.execute(request);
                        break;
                    }
                }
                // Reached when no retry was started; both values are read again for the warning.
                boolean infoUpdateCalled = consentInfo.c();
                boolean retrying;
                synchronized (consentInfo.e) {
                    retrying = consentInfo.h;
                }
                Log.w("UserMessagingPlatform",
                        "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + infoUpdateCalled
                        + ", retryRequestIsInProgress=" + retrying);
                break;
            }
            case EVALUATION:
                // Hands the current activity to HtmlUtils to open the rating page.
                HtmlUtils.openRating(getActivity());
                break;
            case SHARE: {
                // Fills the two format arguments of R.string.share_intro_msg with the app name and
                // its store listing link.
                Object[] objArr = new Object[2];
                objArr[0] = StringUtils.getString(R.string.app_name);
                objArr[1] = "https://play.google.com/store/apps/details?id=com.example.novel";
                String shareText = String.format(StringUtils.getString(R.string.share_intro_msg), objArr);

                Activity activity = getActivity();
                // A plain ACTION_SEND text intent with a fixed subject and the trimmed share text.
                // It gets FLAG_ACTIVITY_NEW_TASK and is started directly, without a chooser
                // wrapper.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "选择分享方式");
                intent.putExtra(Intent.EXTRA_TEXT, shareText.trim());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
