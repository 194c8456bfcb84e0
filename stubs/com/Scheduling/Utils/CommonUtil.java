package com.Scheduling.Utils;

/**
 * Stand-in for the outside utility library that PolarClient uses.
 */
public class CommonUtil {

	public static boolean ckIsEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
