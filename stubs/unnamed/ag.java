/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * ag: a dialog over the current screen, also used for a screen's command menu.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ag {
	final String title;
	private final String text;
	final bf[] commands;
	private final ae owner;
	int selected;

	ag(String title, String text, bf[] commands, ae owner) {
		this.title = title;
		this.text = text;
		this.commands = commands;
		this.owner = owner;
	}

	/**
	 * Shows a dialog and returns at once; type, icon and timeout are not used here.
	 */
	public static void a(String title, String text, bf[] commands, int type, Image icon, long timeout) {
		m.show(new ag(title, text, commands, null));
	}

	/**
	 * Runs the chosen command; a menu's screen then tells its listeners.
	 */
	void pick() {
		bf command = commands[selected];
		if (owner != null) {
			owner.run(command);
		} else {
			command.actionPerformed(new p(command));
		}
	}

	void paint(Graphics g, int w, int h) {
		Font font = Font.getDefaultFont();
		int line = font.getHeight();
		Vector lines = text == null ? new Vector() : q.wrap(text, font, w - 4);
		int y = Math.max(0, h - (lines.size() + commands.length + 1) * line);
		n theme = n.a();
		g.setFont(font);
		g.setColor(theme.bg);
		g.fillRect(0, y, w, h - y);
		g.setColor(theme.fg);
		g.drawRect(0, y, w - 1, h - y - 1);
		g.drawString(title, 2, y, Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < lines.size(); i++) {
			g.drawString((String) lines.elementAt(i), 2, y + (i + 1) * line, Graphics.TOP | Graphics.LEFT);
		}
		y += (lines.size() + 1) * line;
		for (int i = 0; i < commands.length; i++) {
			q.row(g, commands[i].label, font, 0, y + i * line, w, i == selected);
		}
	}
}
