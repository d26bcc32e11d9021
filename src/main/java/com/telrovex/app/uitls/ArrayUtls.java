/*
 * Array helpers: a recursive search for the nearest value in an ascending float array, and a check
 * for whether a string array holds an int's decimal text.
 */
package com.telrovex.app.uitls;

public class ArrayUtls {
    //    numbers a list of float numbers in ascending order
//    k        a float number to match the nearest float number
    public static int find(float[] numbers, Integer start, Integer end, float k) {
        if (start.equals(end))
            return end;
        // For two adjacent indices the closer value wins, and a tie goes to end.
        if (Math.abs(start - end) == 1) {
            float a = numbers[start];
            float b = numbers[end];
            return Math.abs(a - k) < Math.abs(b - k) ? start : end;
        }
        // The neighbours of middle choose the half to search. With {1,2,3,4,5}, range 0..4 and k
        // 4.2, the neighbours are 2 and 4, so it recurses on 2..4, then on 3..4, and returns 3.
        // Equal distances return middle.
        int middle = (start + end) / 2;
        float value = numbers[middle - 1];
        float value1 = numbers[middle + 1];
        float minus = Math.abs(value1 - k);
        float minus2 = Math.abs(value - k);
        if (minus2 < minus)
            return ArrayUtls.find(numbers, start, middle, k);
        else if (minus < minus2)
            return ArrayUtls.find(numbers, middle, end, k);
        return middle;
    }

    public static boolean containsValue(String[] arr, int value) {
        for (String string : arr) {
            // Matches on exact text, so "07" does not count as 7.
            if (string.equals(value + ""))
                return true;
        }
        return false;
    }

}
