/*
 * Refreshes the recommended app shown on the shelf: it reloads the bean from App into the host's
 * shelfHolder and asks the adapter's observers to refresh. Action 0 reposts this same instance on
 * the host handler every 30 seconds, so the loop lasts until the runnable is removed from that
 * handler; any other action refreshes once.
 */
package app.home.tabs;

import com.solvonex.novel.App;

public final class ReappRefreshTask implements Runnable {

    public final BookShelfHost fragment;
    public final int action;

    public ReappRefreshTask(BookShelfHost fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // With no shelfHolder the refresh is skipped, but action 0 still schedules the
                // next run.
                if (fragment.shelfHolder != null) {
                    App app = App.instance;
                    fragment.shelfHolder.reappBean = app.getReAppBean(app.getPackageName());
                    if (fragment.adapter != null)
                        fragment.adapter.observable.notifyRefresh();
                }
                // 每 30 秒重复刷新
                fragment.handler.postDelayed(this, 30000L);
                break;
            default:
                if (fragment.shelfHolder != null) {
                    App app = App.instance;
                    fragment.shelfHolder.reappBean = app.getReAppBean(app.getPackageName());
                    if (fragment.adapter != null)
                        fragment.adapter.observable.notifyRefresh();
                }
                break;
        }
    }
}
