/*
 * A plain holder for a stored file's row. Its public fields are read directly, while
 * getName/setName and getParentObjectId/setParentObjectId expose uriString and parentObjectInnerId
 * under second names.
 */
package files;

/** A photo/attachment file kept for an object (event, order…) until synced; table FileInfo. */
public class FileReference {
    public long innerId;
    /**
     * This is a boxed Long, so unlike innerId it can be null.
     */
    public Long parentObjectInnerId;
    public String uriString;
    public String extension;
    public boolean synced;

    /**
     * The no-argument form leaves every field at its default value: 0, null, null, null and false.
     */
    public FileReference() {
    }

    /** The stored file's path or URI, under the name the image screens give it. */
    public String getName() {
        return uriString;
    }

    public void setName(String name) {
        this.uriString = name;
    }

    /** The owning object's inner id, under the name the image screens give it. */
    public Long getParentObjectId() {
        return parentObjectInnerId;
    }

    public void setParentObjectId(Long parentObjectId) {
        this.parentObjectInnerId = parentObjectId;
    }

    /**
     * Sets all five fields from the arguments in the same order as they are declared.
     */
    public FileReference(long innerId, Long parentObjectInnerId, String uriString, String extension, boolean synced) {
        this.innerId = innerId;
        this.parentObjectInnerId = parentObjectInnerId;
        this.uriString = uriString;
        this.extension = extension;
        this.synced = synced;
    }
}
