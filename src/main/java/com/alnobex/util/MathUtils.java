package com.alnobex.util;

public class MathUtils {
    /**
     * Whether value lies between low and high, both bounds included.
     */
    public static boolean isBetweenValues(double value, double low, double high) {
        return value >= low && value <= high;
    }
}
