/*
 * Wraps this object in a StringWrapper for CompatUtils2.wrapString. Both static helpers call the
 * wrapper's toString only when both guard calls pass, else return null.
 */
package developer;

import com.my.CompatUtils2;

public class Stringifier {
    public static String stringifyOrNull(Object target) {
        return Helpers.helpersGuard() < 0 ? stringifyChecked((StringWrapper) target) : null;
    }

    public static String stringifyChecked(Object target) {
        return ObfuscatedStringUtil.stringUtilGuard() > 0 ? ((StringWrapper) target).toString() : null;
    }

    public String buildString() {
        return CompatUtils2.wrapString(new StringWrapper(this));
    }
}
