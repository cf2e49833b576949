package mvp;

import app.ui.base.BasePresenter;

/**
 * Presenter of the book detail; its view is the WxBookDetailActivity.
 */
public class BookDetailPresenter extends BasePresenter {
}
