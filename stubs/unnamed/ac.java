/*
 * Stand-in for the outside UI library that the MIDlet calls by short names in package unnamed;
 * that library is not in the repo and is served nowhere. Plain, written from its callers.
 * ac: a theme resource. Each "[name]" line starts a theme; each "key=value" line below it is one
 * of its properties.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

public final class ac {
	private final Vector names = new Vector();
	private final Hashtable themes = new Hashtable();

	/**
	 * Reads a theme resource from the jar; throws when it is missing.
	 */
	public static ac a(String path) throws IOException {
		InputStream in = ac.class.getResourceAsStream(path);
		if (in == null) {
			throw new IOException("No resource " + path);
		}
		InputStreamReader reader = new InputStreamReader(in, "UTF-8");
		StringBuffer text = new StringBuffer();
		for (int ch = reader.read(); ch != -1; ch = reader.read()) {
			text.append((char) ch);
		}
		reader.close();
		ac resource = new ac();
		Hashtable theme = null;
		for (int start = 0, end; start < text.length(); start = end + 1) {
			end = text.toString().indexOf('\n', start);
			end = end < 0 ? text.length() : end;
			String line = text.toString().substring(start, end).trim();
			if (line.startsWith("[") && line.endsWith("]")) {
				theme = new Hashtable();
				resource.names.addElement(line.substring(1, line.length() - 1));
				resource.themes.put(line.substring(1, line.length() - 1), theme);
			} else if (theme != null && line.indexOf('=') > 0) {
				theme.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
			}
		}
		return resource;
	}

	/**
	 * The names of the themes in the resource.
	 */
	public String[] a_2() {
		String[] result = new String[names.size()];
		names.copyInto(result);
		return result;
	}

	/**
	 * A theme's properties.
	 */
	public Hashtable a_4(String name) {
		return (Hashtable) themes.get(name);
	}
}
