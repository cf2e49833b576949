package app.tasks;

import app.ui.adapter.BookShelfAdapter;

/**
 * Posted after items were added straight to the adapter's list: it tells the adapter its data
 * changed.
 */
public final class AdapterTask implements Runnable {

    public final BookShelfAdapter adapter;

    public AdapterTask(BookShelfAdapter adapter, int code) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
