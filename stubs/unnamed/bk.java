/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * bk: the tree's model.
 */
package unnamed;

import java.util.Vector;

public interface bk {
	/**
	 * The children of a node; the top nodes for null.
	 */
	Vector a(Object node);

	/**
	 * Whether a node is a leaf.
	 */
	boolean b(Object node);
}
