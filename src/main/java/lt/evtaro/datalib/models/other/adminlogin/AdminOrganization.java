/*
 * Organization row for admin login: the constructor sets the three columns, users starts as an
 * empty list, and the getters read the public fields back.
 */
package lt.evtaro.datalib.models.other.adminlogin;

import java.util.ArrayList;
import java.util.List;

import lt.evtaro.datalib.models.dgs.ModelDb;

/** An organization the admin can log in to (name, server url, demo flag 0/1); table AdminOrganization. */
public class AdminOrganization extends ModelDb {
    public String name;
    public String url;
    public int demo;
    /** Users of this organization, filled by the relation loaders (not a column). */
    public List<AdminUser> users = new ArrayList<>();

    public AdminOrganization(String name, String url, int demo) {
        this.name = name;
        this.url = url;
        this.demo = demo;
    }

    public String getName() { return name; }

    public String getUrl() { return url; }

    public int getDemo() { return demo; }

    /**
     * Returns the field itself, so adding to the result changes this organization's users.
     */
    public List<AdminUser> getUsers() { return users; }
}
