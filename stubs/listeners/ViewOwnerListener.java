// Stand-in for the consent SDK's ConsentInformation.OnConsentInfoUpdateFailureListener.
package listeners;

import views.ViewOwner;

public interface ViewOwnerListener {
    void onViewOwner(ViewOwner formError);
}
