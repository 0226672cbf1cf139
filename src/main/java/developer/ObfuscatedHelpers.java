package developer;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class ObfuscatedHelpers {

    public static int check() {
        return -1;
    }

    public static int helpersGuardA() {
        return -1;
    }

    public static int getBase() {
        return 1;
    }

    public static int getOrder() {
        return -1;
    }

    public static int getScale() {
        return -1;
    }

    public static int getWeight() {
        return -1;
    }

    public static String formatBundle2(Object item) {
        return TypeFormatter.bundle2StringGuarded(item);
    }

    public static String wrapValue(String data) {
        return UriHelpers.resolve(data);
    }
}
