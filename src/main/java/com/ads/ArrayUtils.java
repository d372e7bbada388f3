/*
 * Swaps the first two elements of an object or int array in place; null arrays and arrays shorter
 * than two are left untouched.
 */
package com.ads;

public class ArrayUtils {

    public static <T> void swap(T[] arr){
        if (arr == null) return;
        if (arr.length > 1){
            T t = arr[0];
            arr[0] = arr[1];
            arr[1] = t;
        }
    }

    public static void swap(int[] arr){
        if (arr == null) return;
        if (arr.length > 1){
            int t = arr[0];
            arr[0] = arr[1];
            arr[1] = t;
        }
    }
}
