/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * n: the theme in use: the colours that everything is painted in.
 */
package unnamed;

import java.util.Hashtable;

public final class n {
	private static n instance;
	int fg = 0x000000;
	int bg = 0xFFFFFF;

	public static n a() {
		if (instance == null) {
			instance = new n();
		}
		return instance;
	}

	/**
	 * Takes the colours "fg" and "bg" of a theme, each in hexadecimal.
	 */
	public void a(Hashtable theme) {
		fg = Integer.parseInt((String) theme.get("fg"), 16);
		bg = Integer.parseInt((String) theme.get("bg"), 16);
		m.refresh();
	}
}
