// Stand-in for Play services' RemoteCall.
package remote;

import service.ServiceClient;

public interface RemoteCall {
    void accept(ServiceClient client, Object completer);
}
