/*
 * Generic interface with an entity type and an id type that declares no methods.
 */
package com.dalvelia.platform.base.service;

public interface GenericBasicService<T, ID> {
}
