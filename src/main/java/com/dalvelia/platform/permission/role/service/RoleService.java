/*
 * Interface that declares no methods.
 */
package com.dalvelia.platform.permission.role.service;

public interface RoleService {
}
