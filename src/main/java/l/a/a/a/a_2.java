package l.a.a.a;

/**
 * The StringBuilder outlines that the toString() methods share.
 */
public final class a_2 {

    public static StringBuilder m(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static String c(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
