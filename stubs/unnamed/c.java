/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * c: a component's style. Only the font is used when painting; colours come from the theme.
 */
package unnamed;

public final class c {
	bj font;

	public void a(bj font) {
		this.font = font;
	}

	public void a(int value) {
	}

	public void c(int value) {
	}
}
