package actions;

import app.consent.ConsentManager;
import app.ui.sheet.ViewActionHandler;

/**
 * The consent manager's base: attach hands a listener to ConsentManager.notifyResult.
 */
public abstract class ActionSource {
    public static void attach(ViewActionHandler listener) {
        ConsentManager.notifyResult(listener);
    }
}
