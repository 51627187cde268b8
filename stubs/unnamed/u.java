/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * u: a text area, drawn wrapped within its height.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class u extends q {
	private final c areaStyle = new c();
	private String text;
	private final int rows;

	public u(String text) {
		this(text, 1, 0);
	}

	public u(String text, int rows, int columns) {
		this.text = text;
		this.rows = rows;
	}

	public void d(String text) {
		this.text = text;
		m.refresh();
	}

	/*
	 * Accepted; they do not change what is drawn.
	 */
	public static void d(boolean value) {
	}

	public void c(boolean value) {
	}

	public void l(boolean value) {
	}

	public void h(boolean value) {
	}

	public void i(boolean value) {
	}

	public void i(int value) {
	}

	public c a_11() {
		return areaStyle;
	}

	String text() {
		return text;
	}

	int lines() {
		return rows;
	}

	void paint(Graphics g, int x, int y, int w, boolean focused) {
		Font font = font(false);
		Vector lines = wrap(text, font, w - 2);
		for (int i = 0; i < lines.size() && (i + 1) * font.getHeight() <= h(); i++) {
			row(g, (String) lines.elementAt(i), font, x, y + i * font.getHeight(), w, false);
		}
	}
}
