/*
 * Abstract Fragment base whose final hooks fix the setup order. onCreateView inflates the layout
 * from getLayoutId into rootView. onViewCreated then calls initArgs, initViews, onViewsReady and
 * initPresenter in that order. onViewsReady calls initListeners by default, so a subclass that
 * overrides it without calling super loses that step. onDestroyView empties the disposables if a
 * subclass has created them.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 生命周期绑定
     */
    public CompositeDisposable disposables;
    /**
     * 根视图
     */
    public View rootView = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(layoutId, container, false);
        return this.rootView;
    }

    public abstract int getLayoutId();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        initArgs(savedInstanceState);
        initViews();
        onViewsReady();
        initPresenter();
    }

    // 可选生命周期（默认空实现，子类按需覆写）
    public void initArgs(@Nullable Bundle savedInstanceState) {}

    public void initViews() {}

    /** 视图可用后的回调 */
    public void onViewsReady() {
        initListeners();
    }

    /** 设置监听（onViewsReady 的另一个名字） */
    public void initListeners() {}

    /**
     * 初始化 Presenter
     */
    public void initPresenter() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != this.disposables) {
            // clear disposes of the current subscriptions but keeps the container usable, so it
            // can be refilled when a new view is created.
            this.disposables.clear();
        }
    }
}
