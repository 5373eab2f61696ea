/*
 * Lists CRM object kinds, each with a type-name string; FIXED_ASSET_UNIT's string is
 * "fixed_assets_unit", not its lowercased constant.
 */
package app.calls;

public enum CrmObjectType {
    CRM_EVENT("crm_event"),
    FIXED_ASSET_UNIT("fixed_assets_unit"),
    PRODUCT("product");

    private final String typeName;

    CrmObjectType(String typeName ) {
        this.typeName = typeName;
    }

    public final String getTypeName() {
        return typeName;
    }
}
