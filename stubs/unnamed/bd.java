/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * bd: a list's model.
 */
package unnamed;

import java.util.Vector;

public class bd {
	final Vector items = new Vector();

	public void a(Object item) {
		items.addElement(item);
		m.refresh();
	}
}
