/*
 * Builds a receipt line from a name padded with trailing spaces to 16 display columns and a value
 * right-aligned in 5 columns. Widths come from ReceiptFormatter's getDisplayWidth, and longer
 * parts pass through unchanged.
 */
package cn.com.pelribex.cy7.print;

public class PaddedFormatter extends ReceiptFormatter {
    @Override
    public String formatNameAndValue(String namePart, String valuePart) {
        String repeat = "";
        // For example, a name of width 10 gets 6 spaces, and the value "12" gets 3 leading spaces,
        // giving 21 columns.
        if (getDisplayWidth(namePart) < 16) {
            for (int index = 0; index < 16 - getDisplayWidth(namePart); index++) {
                repeat += " ";
            }
            namePart += repeat;

        }

        String preffixtRepeat = "";
        if (getDisplayWidth(valuePart) < 5) {
            for (int index = 0; index < 5 - getDisplayWidth(valuePart); index++) {
                preffixtRepeat += " ";
            }

            valuePart = preffixtRepeat + valuePart;
        }


        return namePart + valuePart;
    }
}
