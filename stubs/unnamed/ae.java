/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * ae: a screen. Its components flow left to right in rows by their widths (one with no width set
 * takes a row; with al(2) each takes a row), under the title and above the soft-key bar.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ae {
	private final String title;
	private final Vector items = new Vector();
	final Vector commands = new Vector();
	private final Vector listeners = new Vector();
	private al layout;
	private q focus;

	public ae() {
		this("");
	}

	public ae(String title) {
		this.title = title;
	}

	/**
	 * Shows this screen and makes it the one that gets keys.
	 */
	public void y() {
		m.show(this);
	}

	public int g() {
		return m.canvas.getWidth();
	}

	public int h() {
		return m.canvas.getHeight();
	}

	public void a_13(q component) {
		items.addElement(component);
		m.refresh();
	}

	public void b_11(q component) {
		items.removeElement(component);
		m.refresh();
	}

	public boolean a(q component) {
		return items.contains(component);
	}

	public void e(bf command) {
		commands.addElement(command);
	}

	/**
	 * Adds a listener, called after a command's own actionPerformed.
	 */
	public void a(x listener) {
		listeners.addElement(listener);
	}

	public void e(boolean value) {
	}

	public void a(al layout) {
		this.layout = layout;
	}

	public void n_3() {
		m.refresh();
	}

	/**
	 * Gets every key but the soft keys while this screen is shown. Up and down move the focus
	 * when the focused component does not use them; the rest go to the focused component.
	 */
	public void a_19(int key) {
		if (m.screen() != this) {
			return;
		}
		q focused = focused();
		if (focused != null && ((key != -1 && key != -2) || focused.takes(key))) {
			focused.a_19(key);
		} else if (focused != null) {
			int step = key == -1 ? -1 : 1;
			for (int i = items.indexOf(focused) + step; i >= 0 && i < items.size(); i += step) {
				if (((q) items.elementAt(i)).focusable()) {
					focus = (q) items.elementAt(i);
					break;
				}
			}
		}
	}

	/**
	 * Gets a held key.
	 */
	public void b(int key) {
	}

	void run(bf command) {
		p event = new p(command);
		command.actionPerformed(event);
		for (int i = 0; i < listeners.size(); i++) {
			((x) listeners.elementAt(i)).actionPerformed(event);
		}
	}

	/**
	 * The focused component; the first focusable one when the focused one is gone or can't
	 * take the focus.
	 */
	q focused() {
		if (focus == null || !items.contains(focus) || !focus.focusable()) {
			focus = null;
			for (int i = 0; i < items.size() && focus == null; i++) {
				if (((q) items.elementAt(i)).focusable()) {
					focus = (q) items.elementAt(i);
				}
			}
		}
		return focus;
	}

	void paint(Graphics g, int w, int h) {
		Font font = Font.getDefaultFont();
		int line = font.getHeight();
		q focused = focused();
		q[] shown = new q[items.size()];
		items.copyInto(shown);
		int[] xs = new int[shown.length];
		int[] ys = new int[shown.length];
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		int scroll = 0;
		for (int i = 0; i < shown.length; i++) {
			int width = shown[i].width < 0 ? w : shown[i].width;
			if (x > 0 && ((layout != null && layout.axis == 2) || x + width > w)) {
				x = 0;
				y += rowHeight;
				rowHeight = 0;
			}
			xs[i] = x;
			ys[i] = y;
			x += width;
			rowHeight = Math.max(rowHeight, shown[i].h());
			if (shown[i] == focused) {
				scroll = Math.max(0, y + shown[i].h() - (h - 2 * line));
			}
		}
		g.setClip(0, line, w, h - 2 * line);
		for (int i = 0; i < shown.length; i++) {
			int width = shown[i].width < 0 ? w : shown[i].width;
			shown[i].paint(g, xs[i], line + ys[i] - scroll, width, shown[i] == focused);
		}
		g.setClip(0, 0, w, h);
		q.row(g, title, font, 0, 0, w, true);
		q.row(g, commands.isEmpty() ? "" : "Меню", font, 0, h - line, w, true);
	}
}
