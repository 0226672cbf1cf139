/*
 * Builds report text by wrapping this object in an InfoSource or ErrorSource and handing it to a
 * helper. The static helpers return the source's toString only when their gate checks pass, else
 * null.
 */
package developer;

import com.my.CompatUtils;

public class ReportText {

   public String infoText() {
      return GuardedApiBridge.textOf(new InfoSource(this));
   }

   public static String infoToString(Object source) { return ObfuscatedHelpers.check() <= 0 ? ((InfoSource)source).toString() : null; }

   public static String infoStringOf(Object source) { return Helpers.probe() < 0 ? infoToString(source) : null; }

   public String errorText() {
      return CompatHelper2.errorText(new ErrorSource(this));
   }

   public static String errorToString(Object source) { return ApiDispatchBridge.check() >= 0 ? ((ErrorSource)source).toString() : null; }

   public static String errorStringOf(Object source) { return CompatUtils.check() >= 0 ? errorToString(source) : null; }
}
