/*
 * Holds one shared File for the relative path ".".
 */
package app.util;

import java.io.File;

public final class CurrentDir {
	public static final File CURRENT_DIR = new File(".");
}
