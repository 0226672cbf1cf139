package com.lantelor.supervpn.b;

import java.math.BigDecimal;

/**
 * Number formatting.
 */
public class PlainNumber {

    /**
     * Plain decimal text without exponent or trailing zeros. For example, 1.0E-5 gives "0.00001"
     * and 2.50 gives "2.5".
     */
    public static String format(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
