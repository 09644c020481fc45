package unnamed;

/**
 * One file of a multipart upload: its name, bytes, the form field it is sent under and its type.
 */
public final class FilePart {
    final String fileName;
    /**
     * Raw bytes; upload base64-encodes them into the body.
     */
    final byte[] data;
    /**
     * The form field name, distinct from fileName.
     */
    final String name;
    final String contentType;

    public FilePart(String fileName, byte[] data, String name, String contentType) {
        this.fileName = fileName;
        this.data = data;
        this.name = name;
        this.contentType = contentType;
    }
}
