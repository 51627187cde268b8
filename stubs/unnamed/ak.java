/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * ak: a text field. Fire on an editable one opens the phone's own editor; its OK puts the text
 * back and returns to the screen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public class ak extends q implements CommandListener {
	private String text;
	private boolean editable = true;

	public ak() {
		this("", 0);
	}

	public ak(String text, int columns) {
		this.text = text;
	}

	public void d(String text) {
		this.text = text;
		m.refresh();
	}

	public String d_3() {
		return text;
	}

	/*
	 * With false, each of these makes the field display-only.
	 */
	public void a(boolean value) {
		editable = value;
	}

	public void n(boolean value) {
		editable = value;
	}

	public void k(boolean value) {
		editable = value;
	}

	public void h(boolean value) {
		editable = value;
	}

	public void a_19(int key) {
		if (key == -5 && editable) {
			TextBox editor = new TextBox("", text, 256, TextField.ANY);
			editor.addCommand(new Command("OK", Command.OK, 1));
			editor.setCommandListener(this);
			m.display.setCurrent(editor);
		}
	}

	public void commandAction(Command command, Displayable editor) {
		text = ((TextBox) editor).getString();
		m.display.setCurrent(m.canvas);
	}

	String text() {
		return editable ? "[" + text + "]" : text;
	}

	boolean focusable() {
		return editable;
	}
}
