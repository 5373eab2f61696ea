/*
 * Adds nothing to AdminOrganization: the constructor passes the three columns up, and users starts
 * empty.
 */
package lt.evtaro.datalib.models.other.adminlogin;

/** An organization together with its users (the relation loaded by the admin-login DAO). */
public class OrganizationInfo extends AdminOrganization {
    public OrganizationInfo(String name, String url, int demo) {
        super(name, url, demo);
    }
}
