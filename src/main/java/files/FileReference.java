package files;

/** A photo/attachment file kept for an object (event, order…) until synced; table FileInfo. */
public class FileReference {
    public long innerId;
    public Long parentObjectInnerId;
    public String uriString;
    public String extension;
    public boolean synced;

    public FileReference() {
    }

    public FileReference(long innerId, Long parentObjectInnerId, String uriString, String extension, boolean synced) {
        this.innerId = innerId;
        this.parentObjectInnerId = parentObjectInnerId;
        this.uriString = uriString;
        this.extension = extension;
        this.synced = synced;
    }
}
