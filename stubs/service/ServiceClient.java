// Stand-in for a Play services client.
package service;

public interface ServiceClient {
}
