package app.ui.base;

import androidx.annotation.NonNull;

/**
 * 带 Presenter 的 Fragment 基类
 *
 * @param <T> 要使用的 Presenter 类。
 */
public abstract class BasePresenterFragment<T extends BasePresenter> extends BaseFragment implements PresenterHost {

    public BasePresenter presenter;

    @Override
    public void initPresenter() {
        this.presenter = this.createPresenter();
        this.presenter.view = this;
    }

    public abstract @NonNull BasePresenter createPresenter();

    /**
     * presenter is assigned only in initPresenter, which runs from onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.destroy();
    }
}
