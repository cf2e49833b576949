/*
 * Runs one of two reactions chosen by mode, as an RxJava consumer. In mode 0 the target must be
 * the App and the value a WxReAppBean list: the list is checked, turned into JSON with Gson and,
 * if that differs from the JSON kept under "re_app_json" in the default shared preferences, saved
 * there before App.reAppVersion rises and an AppInitTask is posted to the UI handler. Any other
 * mode needs a BookshelfFragment target and a BookHolder value, and deletes that book behind a
 * progress dialog.
 */
package com.solvonex.novel;

import android.app.ProgressDialog;
import android.content.ComponentCallbacks;
import android.preference.PreferenceManager;

import com.google.gson.JsonIOException;
import com.solvonex.novel.model.local.BookRepository;
import com.solvonex.novel.wuxia02.R;
import com.solvonex.novel.wx.WxReAppBean;

import app.home.tabs.BookshelfFragment;
import app.home.tabs.DeleteBookConsumer;

import com.google.gson.Gson;

import app.event.BookHolder;

import app.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;
import java.util.Objects;

public final class ActionConsumer implements Consumer {

    public final int mode;
    public final ComponentCallbacks target;

    public ActionConsumer(ComponentCallbacks target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object e) {
        switch (mode) {
            case 0:
                App app = (App) target;
                List<WxReAppBean> result = (List<WxReAppBean>) e;
                // Lists with fewer than five entries are ignored, so nothing is stored and no task
                // is posted.
                if (StringUtils.isNotEmpty(result) && result.size() >= 5) {
                    for (WxReAppBean bean : result) {
                        // One bad entry rejects the whole list: a null bean, a null package, an
                        // empty id, or an id that App.lookupApp cannot resolve all return before
                        // anything is saved.
                        if (bean == null
                                || bean.getPkg() == null
                                || StringUtils.isEmpty(bean.getId())
                                || App.lookupApp(bean.getId()) == null) {
                            Objects.toString(result);
                            return;
                        }
                    }
                    final Gson help = new Gson();
                    final Class type = result.getClass();
                    final StringWriter writer = new StringWriter();
                    try {
                        // The runtime class of the list is the type given to Gson; an IOException
                        // from the writer leaves as the unchecked JsonIOException.
                        help.toJson(result, type, help.newJsonWriter(writer));
                    } catch (IOException exception) {
                        throw new JsonIOException(exception);
                    }
                    String json = writer.toString();
                    App current = App.instance;
                    // With no App.instance the stored value counts as empty, so the list is
                    // treated as changed; it is then not saved, but the version still rises and
                    // the task is still posted.
                    if (!json.equals(current != null
                            ? PreferenceManager.getDefaultSharedPreferences(current).getString("re_app_json", "") : "")) {
                        App stored = App.instance;
                        if (stored != null) {
                            PreferenceManager.getDefaultSharedPreferences(stored).edit().putString("re_app_json", json).commit();
                        }
                        // The version rises only when the JSON changed, so an identical list
                        // causes no new AppInitTask.
                        App.reAppVersion++;
                        app.uiHandler.post(new AppInitTask(app, 2));
                    }
                }
                Objects.toString(result);
                break;
            default:
                // Both casts fail with ClassCastException if a non-zero mode is paired with
                // another target or value.
                final BookshelfFragment fragment = (BookshelfFragment) target;
                BookHolder item = (BookHolder) e;

                final ProgressDialog dialog = new ProgressDialog(fragment.getContext());
                dialog.setMessage(StringUtils.getString(R.string.going_book_delete));
                dialog.show();

                // Deletion runs on io and DeleteBookConsumer runs on the main thread. The dialog
                // shown above is handed to it; a failed deletion only closes the dialog.
                BookRepository.getInstance().deleteCollBookInRx(item.book).compose(new SchedulerTransformer(1)).subscribe(new DeleteBookConsumer(fragment, item, dialog), error -> dialog.dismiss());
                break;
        }
    }
}
