package unnamed;

/**
 * One file of a multipart upload: its name, bytes, where it came from and its type.
 */
public final class FilePart {
    final String fileName;
    final byte[] data;
    final String source;
    final String contentType;

    public FilePart(String fileName, byte[] data, String source, String contentType) {
        this.fileName = fileName;
        this.data = data;
        this.source = source;
        this.contentType = contentType;
    }
}
