/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * b: a tree over a bk model. It lists the model's top nodes; fire on a folder node shows or hides
 * its children below it, indented.
 */
package unnamed;

import java.util.Vector;

public class b extends aa {
	private final bk tree;
	private final Vector depths = new Vector();

	public b(bk tree) {
		this.tree = tree;
		insert(tree.a(null), 0, 0);
	}

	/**
	 * The label of a node.
	 */
	protected String a(Object node) {
		return String.valueOf(node);
	}

	/**
	 * The selected node.
	 */
	public Object a() {
		return a_12();
	}

	public void a_19(int key) {
		super.a_19(key);
		Object node = a_12();
		if (key == -5 && node != null && !tree.b(node)) {
			int depth = ((Integer) depths.elementAt(selected)).intValue();
			int next = selected + 1;
			if (next < depths.size() && ((Integer) depths.elementAt(next)).intValue() > depth) {
				while (next < depths.size() && ((Integer) depths.elementAt(next)).intValue() > depth) {
					model.items.removeElementAt(next);
					depths.removeElementAt(next);
				}
			} else {
				insert(tree.a(node), next, depth + 1);
			}
			m.refresh();
		}
	}

	private void insert(Vector nodes, int at, int depth) {
		for (int i = 0; i < nodes.size(); i++) {
			model.items.insertElementAt(nodes.elementAt(i), at + i);
			depths.insertElementAt(new Integer(depth), at + i);
		}
	}

	String row(int i) {
		String indent = "";
		for (int d = ((Integer) depths.elementAt(i)).intValue(); d > 0; d--) {
			indent += "  ";
		}
		return indent + a(model.items.elementAt(i));
	}
}
