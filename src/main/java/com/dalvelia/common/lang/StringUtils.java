/*
 * Adds no members; every static helper comes from Apache Commons Lang StringUtils and is reachable
 * under this name.
 */
package com.dalvelia.common.lang;

public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
