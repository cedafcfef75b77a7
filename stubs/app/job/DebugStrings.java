// Stand-in for kotlinx-coroutines' DebugStrings.kt: hexAddress gives an object's hex identity.
package app.job;

public final class DebugStrings {
    public static String hexAddress(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
