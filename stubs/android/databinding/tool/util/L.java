// Stand-in for the data binding compiler android.databinding.tool (not served by the registry): not the real library.
// Its log: errors and warnings go to standard error.
package android.databinding.tool.util;

public class L {
    /** Reports an error. */
    public static void a(String message, Object... args) {
        System.err.println("error: " + String.format(message, args));
    }

    /** Reports a warning. */
    public static void e(String message, Object... args) {
        System.err.println("warning: " + String.format(message, args));
    }
}
