/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * al: a screen's layout; al(2) puts one component on each row.
 */
package unnamed;

public final class al {
	final int axis;

	public al(int axis) {
		this.axis = axis;
	}
}
