// Stand-in for androidx.privacysandbox.ads.adservices.measurement.MeasurementManager (not served).
package measurement;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.coroutines.Continuation;

public abstract class StringUtils {
    // getMeasurementApiStatus
    public abstract Object h(Continuation continuation);

    // registerSource
    public abstract Object r(Uri uri, InputEvent inputEvent, Continuation continuation);

    // registerTrigger
    public abstract Object s(Uri uri, Continuation continuation);
}
