/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * ad: a label.
 */
package unnamed;

public class ad extends q {
	private final String text;

	public ad(String text) {
		this.text = text;
	}

	String text() {
		return text;
	}
}
