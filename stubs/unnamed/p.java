/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * p: the event a listener gets.
 */
package unnamed;

public final class p {
	private final Object source;

	p(Object source) {
		this.source = source;
	}

	/**
	 * The command or button.
	 */
	public Object a_2() {
		return source;
	}
}
