// Stand-in for a Play Core HSDP helper that ObjectWrapper (type 5) wraps; no members are called.
package hsdp.client;

public class MathUtils {
}
