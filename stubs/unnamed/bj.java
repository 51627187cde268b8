/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * bj: a font.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public final class bj {
	final Font font;

	private bj(Font font) {
		this.font = font;
	}

	public static bj a(int face, int style, int size) {
		return new bj(Font.getFont(face, style, size));
	}
}
