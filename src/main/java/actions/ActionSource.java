package actions;

import app.consent.ConsentManager;
import app.ui.sheet.ViewActionHandler;

/**
 * ConsentManager as CompletionBinding names it.
 */
public abstract class ActionSource {
    public static void attach(ViewActionHandler listener) {
        ConsentManager.notifyResult(listener);
    }
}
