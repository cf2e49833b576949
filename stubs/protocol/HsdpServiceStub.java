// Stand-in for the AIDL Stub of Play Core's IHsdpService; sentinel is read to load the class.
package protocol;

public abstract class HsdpServiceStub {
    public static int sentinel;
}
