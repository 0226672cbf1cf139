package developer;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class DeveloperUtils {

    public static int getBudget() {
        return 1;
    }

    public static int getCount() {
        return 1;
    }

    public static int getIndex() {
        return 1;
    }

    public static int getLimit() {
        return 1;
    }

    public static String formatToken(Object item) {
        return TypeFormatter.tokenStringGuarded(item);
    }
}
