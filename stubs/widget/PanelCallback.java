// Stand-in for the cancel/complete callback that ObjectWrapper implements (identity unknown).
package widget;

public interface PanelCallback {
    void onCancel();

    void onComplete();
}
