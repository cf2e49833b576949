/*
 * Destroys the presenter after the activity is destroyed; the presenter must be set by then.
 */
package app.ui.base;

public abstract class BasePresenterActivity extends BaseToolbarActivity {
    public BasePresenter presenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
