// Stand-in for the consent SDK's form callback.
package consent;

import appcompat.FormResult;

public interface ConsentFormCallback {
    void onFormResult(FormResult result);
}
