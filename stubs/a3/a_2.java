// Stand-in for an R8 outline of the Mobile Ads SDK, called before `throw null`.
package a3;

public final class a_2 {
    public static void s(Object obj) {
        throw new IllegalStateException(String.valueOf(obj));
    }
}
