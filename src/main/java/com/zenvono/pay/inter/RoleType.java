package com.zenvono.pay.inter;

/**
 * The moment role data is reported at.
 */
public enum RoleType {
	CREATE_ROLE, ENTER_GAME, LEVEL_UP
}
