/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * aa: a list; up and down move the selection.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class aa extends q {
	private static final int ROWS = 8;
	bd model = new bd();
	private am renderer;
	int selected;
	private int top;

	public void a(bd model) {
		this.model = model;
		selected = 0;
		top = 0;
		m.refresh();
	}

	public void a(am renderer) {
		this.renderer = renderer;
	}

	/**
	 * The selected item, or null when the list is empty.
	 */
	public Object a_12() {
		int size = model.items.size();
		return size == 0 ? null : model.items.elementAt(Math.min(selected, size - 1));
	}

	public void a_19(int key) {
		if (takes(key)) {
			selected += key == -1 ? -1 : 1;
		}
	}

	boolean takes(int key) {
		return (key == -1 && selected > 0) || (key == -2 && selected < model.items.size() - 1);
	}

	boolean focusable() {
		return !model.items.isEmpty();
	}

	int lines() {
		return Math.max(1, Math.min(ROWS, model.items.size()));
	}

	/**
	 * A row's text: the renderer's component's text, or the item itself without a renderer.
	 */
	String row(int i) {
		Object item = model.items.elementAt(i);
		return renderer == null ? String.valueOf(item) : renderer.a(item, i, i == selected).text();
	}

	void paint(Graphics g, int x, int y, int w, boolean focused) {
		int size = model.items.size();
		selected = Math.max(0, Math.min(selected, size - 1));
		top = Math.max(Math.min(top, selected), selected - ROWS + 1);
		int line = font(false).getHeight();
		for (int i = top; i < size && i < top + ROWS; i++) {
			row(g, row(i), font(focused && i == selected), x, y + (i - top) * line, w, focused && i == selected);
		}
	}
}
