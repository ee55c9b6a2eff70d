package app.model.items;

import java.text.DecimalFormatSymbols;

/** Helpers for locale dependent number formatting
 */
public final class DecimalSeparators {

    /** Returns the current Decimal Separator for the Default Locale
     */
    public static String getDecimalSeparator2() {
        return String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator());
    }
}
