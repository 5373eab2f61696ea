/*
 * User row tied to its organization by the name text, not an id; the constructor fills all four
 * fields and the getters return them unchanged.
 */
package lt.evtaro.datalib.models.other.adminlogin;

import lt.evtaro.datalib.models.dgs.ModelDb;

/** A user of an organization (by organization name); table AdminUser. */
public class AdminUser extends ModelDb {
    public String organizationName;
    public String name;
    public String pw;
    public String note;

    public AdminUser(String organizationName, String name, String pw, String note) {
        this.organizationName = organizationName;
        this.name = name;
        this.pw = pw;
        this.note = note;
    }

    public String getOrganizationName() { return organizationName; }

    public String getName() { return name; }

    public String getPw() { return pw; }

    public String getNote() { return note; }
}
