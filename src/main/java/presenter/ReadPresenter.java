package presenter;

import app.ui.base.BasePresenter;

/**
 * The reader's presenter: the chapter index is read by ReadActivity itself.
 */
public final class ReadPresenter extends BasePresenter {
}
