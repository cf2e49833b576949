package app.tasks;

import app.ui.adapter.BookShelfAdapter;

/**
 * Posted after items were added straight to the adapter's list. Code 7 tells the adapter its
 * data changed.
 */
public final class AdapterTask implements Runnable {

    public final BookShelfAdapter adapter;
    public final int code;

    public AdapterTask(BookShelfAdapter adapter, int code) {
        this.adapter = adapter;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 7:
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
