/*
 * A tag as two fields, both empty until set, that toBytes and fromBytes turn into and back from
 * the bytes TagStore keeps.
 */
package ixlaTro;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One tagDB record: a track URL and a tag name, each written as a UTF string in that order.
 */
final class TagRecord {

    private String url = "";
    private String tagName = "";

    void setUrl(String url) {
        this.url = url;
    }

    void setTagName(String tagName) {
        this.tagName = tagName;
    }

    String getTagName() {
        return tagName;
    }

    String getUrl() {
        return url;
    }

    byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            // writeUTF puts a two-byte length before the encoded bytes, so a string of more than
            // 65535 encoded bytes throws; that is only logged, and the result holds just the bytes
            // written before it.
            out.writeUTF(url);
            out.writeUTF(tagName);
            out.close();
        } catch (IOException e) {
            AppState.logError(e);
        }
        return bytes.toByteArray();
    }

    void fromBytes(byte[] data) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            // Fields are read in the order written; on short or bad data the exception is logged,
            // fields read before it keep their new values and the rest their old ones.
            url = in.readUTF();
            tagName = in.readUTF();
            in.close();
        } catch (IOException e) {
            AppState.logError(e);
        }
    }
}
