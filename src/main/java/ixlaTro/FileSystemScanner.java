/*
 * Walks a file-system URL with the FileConnection API and records every non-directory it reaches
 * in the shared paths and names lists. scanFiles closes each directory before it recurses into
 * that directory's entries, so at most one connection is open at a time. openFile shows a dialog
 * for a missing path and returns null. openForWriting and openInputStream return null after a
 * failed open.
 */
package ixlaTro;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

import unnamed.bf;

public final class FileSystemScanner {
	private static FileSystemScanner instance = null;

	/**
	 * The instance is created on the first call and reused after that.
	 */
	public static FileSystemScanner getInstance(){
    	if (instance == null) {
        	instance = new FileSystemScanner();
    	}
        return instance;
    }
	static FileConnection openFile(String path){
		FileConnection connection = null;

		try {
			connection = (FileConnection) Connector.open(path, Connector.READ);
		} catch (IOException e) {
		}

		// A connection that opened but points at nothing is closed below and null is returned, so
		// callers own, and must close, only a non-null result.
		if (connection != null && connection.exists()) {
			return connection;
		}
		unnamed.ag.a("Файл не существует:", path, new bf[]{
				new bf("Назад")
		}, 3, null, 0);

		if (connection != null) {
			try {
				connection.close();
			} catch (IOException e) {
				AppState.logError(new Exception("org.musicplayer.FileConnectionCloseException"));
			}
		}

		return null;
	}

	static FileConnection openForWriting(String path){
		FileConnection connection = null;

		try {
			connection = (FileConnection) Connector.open(path, Connector.READ_WRITE);
		} catch (IOException e) {
			AppState.logError(e);
		}

		return connection;
	}

	/**
	 * connection must be non-null; a failed open is swallowed and gives null.
	 */
	static InputStream openInputStream(FileConnection connection){
		InputStream stream = null;

		try {
			stream = connection.openInputStream();
		} catch (IOException e) {
		}

		return stream;
	}

	final void scanFiles(String path){
		FileConnection connection;

		if ((connection = openFile(path)) == null)
			return;

		if (!connection.isDirectory()) {
			// Each file goes into both lists under the same full path string.
			AppState.getInstance().getPaths().addElement(path);
			AppState.getInstance().getNames().addElement(path);

			try {
				connection.close();
			} catch (IOException e) {
				AppState.logError(e);
			}

			return;
		}

		Enumeration entries = null;

		try {
			entries = connection.list();
		} catch (IOException e) {
			AppState.logError(e);
		}

		try {
			connection.close();
		} catch (IOException e) {
			AppState.logError(e);
		}

		while ((entries != null) && entries.hasMoreElements()) {
			String entry = (String) entries.nextElement();
			// Directory names from list() end in '/', so a directory's path must itself end in '/'
			// for path + entry to form the child URL.
			scanFiles(path + entry);
		}
	}
}
