package android.databinding;

/**
 * Conversion helpers that the binding classes call from two-way bindings.
 */
public class DynamicUtil {

    /**
     * Parses an int typed into a view; text that is not an integer gives the fallback, so the
     * bound field keeps its value.
     */
    public static int parse(String str, int fallback) {
        if (str == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
