/*
 * Immutable role data handed to IAdvertisingSdk.roleEvent, where the upload type picks which event
 * is reported.
 */
package com.daldara.game.sdk.data.bean;

/**
 * Role data reported to the ad platform.
 */
public class GameRoleInfo {

    /** 3: role created, 4: level up. */
    private final int uploadType;
    /**
     * In the tests, type 3 reports the name as AppLog's create_gamerole role, type 4 reports the
     * level, and type 5 reports nothing.
     */
    private final String roleName;
    private final String roleLevel;

    public GameRoleInfo(int uploadType, String roleName, String roleLevel) {
        this.uploadType = uploadType;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
    }

    public int getUploadType() {
        return uploadType;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }
}
