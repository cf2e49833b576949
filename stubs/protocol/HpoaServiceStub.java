// Stand-in for the AIDL Stub of Play Core's IHpoaService; sentinel is read to load the class.
package protocol;

public abstract class HpoaServiceStub {
    public static int sentinel;
}
