package com.elleto.autozibusiness.utils;

import android.text.InputFilter;

import java.util.regex.Pattern;

/** Money input. */
public class RMB {

    /**
     * Accepts an edit only when the result is a number with at most integerDigits digits before
     * the point and decimalDigits after it, e.g. (8, 2): "12345678.99" yes, "1.234" no.
     */
    public static InputFilter createInputFilter(int integerDigits, int decimalDigits) {
        Pattern pattern = Pattern.compile("\\d{0," + integerDigits + "}(\\.\\d{0," + decimalDigits + "})?");
        return (source, start, end, dest, dstart, dend) -> {
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            return pattern.matcher(result).matches() ? null : "";
        };
    }
}
