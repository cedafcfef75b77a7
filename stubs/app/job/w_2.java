// Stand-in for kotlinx-coroutines' debug helpers: l gives an object's hex identity.
package app.job;

public final class w_2 {
    public static String l(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
