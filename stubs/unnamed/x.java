/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * x: a listener of commands and buttons.
 */
package unnamed;

public interface x {
	void actionPerformed(p event);
}
