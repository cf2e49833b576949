// Stand-in for the consent SDK's form result handler.
package consent;

import appcompat.FormResult;

public interface ConsentFormHandler {
    void onFormResult(FormResult result);
}
