package ixlaTro;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps tags ("tagDB", TagRecord layout), time marks ("timeStore", SaveTimeCommand's layout)
 * and the chosen folder in record stores.
 */
final class TagStore {

    private static final String PATH_STORE = "pathStore";

    private static TagStore instance = null;

    // The store that loadEntries read last; readRecord reads from it.
    private String lastStore = "timeStore";

    static TagStore getInstance() {
        if (instance == null) {
            instance = new TagStore();
        }
        return instance;
    }

    void saveEntry(byte[] data, String store) {
        try {
            RecordStore records = RecordStore.openRecordStore(store, true);
            records.addRecord(data, 0, data.length);
            records.closeRecordStore();
        } catch (RecordStoreException e) {
            AppState.logError(e);
        }
    }

    void deleteEntry(String store, int id) {
        try {
            RecordStore records = RecordStore.openRecordStore(store, true);
            records.deleteRecord(id);
            records.closeRecordStore();
        } catch (RecordStoreException e) {
            AppState.logError(e);
        }
    }

    /**
     * The records of a store, oldest first; their ids go into ids in the same order.
     */
    private Vector readAll(String store, Vector ids) {
        Vector found = new Vector();
        try {
            RecordStore records = RecordStore.openRecordStore(store, true);
            for (int id = 1; id < records.getNextRecordID(); id++) {
                try {
                    found.addElement(records.getRecord(id));
                    ids.addElement(new Integer(id));
                } catch (InvalidRecordIDException deleted) {
                }
            }
            records.closeRecordStore();
        } catch (RecordStoreException e) {
            AppState.logError(e);
        }
        return found;
    }

    /**
     * The tag records of a store, oldest first.
     */
    private Vector readTags(String store, Vector ids) {
        Vector found = readAll(store, ids);
        Vector tags = new Vector();
        for (int i = 0; i < found.size(); i++) {
            TagRecord tag = new TagRecord();
            tag.fromBytes((byte[]) found.elementAt(i));
            tags.addElement(tag);
        }
        return tags;
    }

    /**
     * The id of the record that tags url with tag, or -1.
     */
    int findRecord(String store, String url, String tag) {
        Vector ids = new Vector();
        Vector tags = readTags(store, ids);
        for (int i = 0; i < tags.size(); i++) {
            TagRecord record = (TagRecord) tags.elementAt(i);
            if (record.getUrl().equals(url) && record.getTagName().equals(tag)) {
                return ((Integer) ids.elementAt(i)).intValue();
            }
        }
        return -1;
    }

    /**
     * The bytes of the records with that tag name.
     */
    Vector loadTagRecords(String store, String tag) {
        Vector records = readAll(store, new Vector());
        Vector found = new Vector();
        for (int i = 0; i < records.size(); i++) {
            TagRecord record = new TagRecord();
            record.fromBytes((byte[]) records.elementAt(i));
            if (record.getTagName().equals(tag)) {
                found.addElement(records.elementAt(i));
            }
        }
        return found;
    }

    /**
     * The tag names of the store as keys, each once.
     */
    Hashtable readTable(String store) {
        Vector tags = readTags(store, new Vector());
        Hashtable names = new Hashtable();
        for (int i = 0; i < tags.size(); i++) {
            names.put(((TagRecord) tags.elementAt(i)).getTagName(), Boolean.TRUE);
        }
        return names;
    }

    /**
     * The ids of the time marks of url, oldest first.
     */
    Vector loadEntries(String store, String url) {
        lastStore = store;
        Vector ids = new Vector();
        Vector found = readAll(store, ids);
        Vector marks = new Vector();
        for (int i = 0; i < found.size(); i++) {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream((byte[]) found.elementAt(i)));
            try {
                in.readUTF();
                if (in.readUTF().equals(url)) {
                    marks.addElement(ids.elementAt(i));
                }
            } catch (IOException e) {
                AppState.logError(e);
            }
        }
        return marks;
    }

    byte[] readRecord(int id) {
        try {
            RecordStore records = RecordStore.openRecordStore(lastStore, true);
            byte[] data = records.getRecord(id);
            records.closeRecordStore();
            return data;
        } catch (RecordStoreException e) {
            AppState.logError(e);
            return null;
        }
    }

    /**
     * Keeps the chosen folder, replacing the one kept before.
     */
    void saveValue(String path) {
        try {
            RecordStore.deleteRecordStore(PATH_STORE);
        } catch (RecordStoreException none) {
        }
        try {
            saveEntry(path.getBytes("UTF-8"), PATH_STORE);
        } catch (IOException e) {
            AppState.logError(e);
        }
    }

    /**
     * The chosen folder, or null when none is kept.
     */
    String getSavedPath() {
        Vector found = readAll(PATH_STORE, new Vector());
        try {
            return found.isEmpty() ? null : new String((byte[]) found.elementAt(0), "UTF-8");
        } catch (IOException e) {
            AppState.logError(e);
            return null;
        }
    }
}
