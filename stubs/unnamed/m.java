/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * m: the one canvas that shows the current screen, its command menu and dialogs, and takes keys.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class m extends Canvas {
	static m canvas;
	static Display display;
	private ae screen;
	private ag dialog;

	/**
	 * Makes the canvas current on the MIDlet's Display.
	 */
	public static void a(Object midlet) {
		if (canvas == null) {
			canvas = new m();
		}
		display = Display.getDisplay((MIDlet) midlet);
		display.setCurrent(canvas);
	}

	/**
	 * The screen that gets the keys.
	 */
	public static ae screen() {
		return canvas.screen;
	}

	/**
	 * The focused component of the screen that gets the keys, for tests.
	 */
	public static q focused() {
		return canvas.screen.focused();
	}

	/**
	 * The title of the open dialog or menu, or null when none is open, for tests.
	 */
	public static String dialog() {
		ag d = canvas.dialog;
		return d == null ? null : d.title;
	}

	static void show(ae s) {
		canvas.screen = s;
		display.setCurrent(canvas);
		refresh();
	}

	static void show(ag d) {
		canvas.dialog = d;
		refresh();
	}

	static void refresh() {
		if (canvas != null) {
			canvas.repaint();
		}
	}

	/**
	 * An open dialog or menu takes up/down, fire and the right soft key; the left soft key opens
	 * the screen's commands; every other key goes to the screen.
	 */
	protected void keyPressed(int key) {
		ag d = dialog;
		ae s = screen;
		if (d != null) {
			if (key == -1 || key == -2) {
				d.selected = (d.selected + (key == -1 ? d.commands.length - 1 : 1)) % d.commands.length;
			} else if (key == -5 || key == -7) {
				dialog = null;
				if (key == -5) {
					d.pick();
				}
			}
		} else if (key == -6) {
			if (s != null && !s.commands.isEmpty()) {
				bf[] commands = new bf[s.commands.size()];
				s.commands.copyInto(commands);
				dialog = new ag("Меню", null, commands, s);
			}
		} else if (key != -7 && s != null) {
			s.a_19(key);
		}
		repaint();
	}

	protected void keyRepeated(int key) {
		if (dialog == null && screen != null) {
			screen.b(key);
		}
		repaint();
	}

	protected void paint(Graphics g) {
		n theme = n.a();
		g.setColor(theme.bg);
		g.fillRect(0, 0, getWidth(), getHeight());
		ae s = screen;
		if (s != null) {
			s.paint(g, getWidth(), getHeight());
		}
		ag d = dialog;
		if (d != null) {
			d.paint(g, getWidth(), getHeight());
		}
	}
}
