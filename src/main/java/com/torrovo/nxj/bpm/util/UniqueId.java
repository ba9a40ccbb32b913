/*
 * Counter-based ids, given as the strings "1", "2", "3" and so on; the method is synchronized so
 * that concurrent callers get distinct ids.
 */
package com.torrovo.nxj.bpm.util;

/**
 * Ids unique within a run of the program.
 */
public class UniqueId {
	private static long lastId = 0;

	/** A new id on each call. */
	public static synchronized String getId() {
		lastId++;
		return String.valueOf(lastId);
	}
}
