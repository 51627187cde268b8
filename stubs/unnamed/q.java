/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * q: the component base. A component draws its text on one line unless it says otherwise.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class q {
	private final c style = new c();
	private final c focusStyle = new c();
	int width = -1;
	private int height = -1;

	public c b_5() {
		return style;
	}

	public c c_5() {
		return focusStyle;
	}

	public void f(int width) {
		this.width = width;
	}

	public void g(int height) {
		this.height = height;
	}

	public int h() {
		return height >= 0 ? height : lines() * font(false).getHeight() + 2;
	}

	/**
	 * The key method that a screen passes keys to.
	 */
	public void a_19(int key) {
	}

	String text() {
		return "";
	}

	int lines() {
		return 1;
	}

	boolean focusable() {
		return false;
	}

	/**
	 * Whether up or down moves something inside this component rather than the focus.
	 */
	boolean takes(int key) {
		return false;
	}

	Font font(boolean focused) {
		bj set = focused && focusStyle.font != null ? focusStyle.font : style.font;
		return set == null ? Font.getDefaultFont() : set.font;
	}

	void paint(Graphics g, int x, int y, int w, boolean focused) {
		row(g, text(), font(focused), x, y, w, focused);
	}

	/**
	 * Draws one line of text, inverted when it is highlighted.
	 */
	static void row(Graphics g, String text, Font font, int x, int y, int w, boolean highlighted) {
		n theme = n.a();
		g.setFont(font);
		g.setColor(highlighted ? theme.fg : theme.bg);
		g.fillRect(x, y, w, font.getHeight());
		g.setColor(highlighted ? theme.bg : theme.fg);
		g.drawString(text == null ? "" : text, x + 1, y, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Splits text into lines at its line breaks and wherever the next character would pass w.
	 */
	static Vector wrap(String text, Font font, int w) {
		Vector lines = new Vector();
		int start = 0;
		for (int i = 0; i <= text.length(); i++) {
			if (i == text.length() || text.charAt(i) == '\n'
					|| (i > start && font.substringWidth(text, start, i - start + 1) > w)) {
				lines.addElement(text.substring(start, i));
				start = i < text.length() && text.charAt(i) == '\n' ? i + 1 : i;
			}
		}
		return lines;
	}
}
