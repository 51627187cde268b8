/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * bf: a command; it does nothing unless a subclass overrides actionPerformed.
 */
package unnamed;

public class bf implements x {
	final String label;

	public bf(String label) {
		this.label = label;
	}

	public void actionPerformed(p event) {
	}
}
