package com.example.mtw.common;

/**
 * String helpers for the numbers the server sends as text.
 */
public class StringUtil {
    /** The whole part of a number string ("300.00" gives 300); null, empty or not a number gives 0. */
    public static int StringToInt(String s) {
        if (s == null || s.trim().isEmpty()) {
            return 0;
        }
        String t = s.trim();
        try {
            return Integer.parseInt(t);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(t);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }
}
