package developer;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class StringCrypto {

    public static int check() {
        return 1;
    }

    public static int getKind() {
        return -1;
    }

    public static int getSize() {
        return -1;
    }

    public static int stringGuard() {
        return 1;
    }

    public static String toText(String data) {
        return data;
    }

    public static String decryptValue(String data) {
        return toText(data);
    }

    public static String transform(String data) {
        return data;
    }

    public static String formatFrame(Object item) {
        return TypeFormatter.frameStringGuarded(item);
    }
}
