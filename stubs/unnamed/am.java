/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * am: a list's renderer; each row is drawn from the text of the component it returns.
 */
package unnamed;

public interface am {
	q a(Object item, int index, boolean selected);

	q a();
}
