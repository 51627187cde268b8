package ixlaTro;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

/**
 * The folder chooser's tree over the card: the file system roots on top, and under a folder its
 * entries. Folder URLs end in '/', so a node that does not is a file and a leaf.
 */
final class PlaylistModel implements unnamed.bk {

    public Vector a(Object node) {
        Vector children = new Vector();
        if (node == null) {
            Enumeration roots = FileSystemRegistry.listRoots();
            while (roots.hasMoreElements()) {
                children.addElement("file:///" + roots.nextElement());
            }
            return children;
        }
        FileConnection connection = FileSystemScanner.openFile((String) node);
        if (connection == null) {
            return children;
        }
        try {
            Enumeration entries = connection.list();
            while (entries.hasMoreElements()) {
                children.addElement((String) node + entries.nextElement());
            }
        } catch (IOException e) {
            AppState.logError(e);
        }
        try {
            connection.close();
        } catch (IOException e) {
            AppState.logError(e);
        }
        return children;
    }

    public boolean b(Object node) {
        return !((String) node).endsWith("/");
    }
}
