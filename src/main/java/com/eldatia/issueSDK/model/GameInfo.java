/*
 * Role data the game fills and passes to createRole, setGameInfo and pay; the tests leave fields
 * null.
 */
package com.eldatia.issueSDK.model;

public class GameInfo {
    public String zoneId;
    public String roleId;
    public String roleName;

    public String getZoneId() {
        return zoneId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }
}
