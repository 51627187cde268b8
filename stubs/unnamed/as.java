/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * as: a button; fire calls its listeners.
 */
package unnamed;

import java.util.Vector;

public class as extends q {
	private final String text;
	private final Vector listeners = new Vector();

	public as(String text) {
		this.text = text;
	}

	public void a(x listener) {
		listeners.addElement(listener);
	}

	public void a_19(int key) {
		if (key == -5) {
			for (int i = 0; i < listeners.size(); i++) {
				((x) listeners.elementAt(i)).actionPerformed(new p(this));
			}
		}
	}

	String text() {
		return "< " + text + " >";
	}

	boolean focusable() {
		return true;
	}
}
