// Stand-in for a Play services client that holds a bound service.
package service;

public interface ServiceHolder {
    Object getService();
}
