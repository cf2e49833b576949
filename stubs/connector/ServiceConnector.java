// Stand-in for a Play services client connected to its service.
package connector;

import service.ServiceClient;
import service.ServiceHolder;

public class ServiceConnector implements ServiceClient, ServiceHolder {
    public Object service;

    @Override
    public Object getService() {
        return service;
    }
}
