/*
 * Holds the chosen music folder, which startApp sets from the saved path.
 */
package ixlaTro;

public final class PlayerConfig {
	public static String selectedPath = null;
}
