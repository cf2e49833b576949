package detail;

import mvp.BookDetailPresenter;

/**
 * The book detail's presenter as WxBookDetailActivity creates it.
 */
public final class WxBookPresenter extends BookDetailPresenter {
}
