package developer;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class StringCalls {

    public static int phase() {
        return 1;
    }

    public static int state() {
        return -1;
    }

    public static String asString(String data) {
        return data;
    }

    public static String counterKey(TypeFormatter formatter) {
        return formatter.formatNode2();
    }
}
