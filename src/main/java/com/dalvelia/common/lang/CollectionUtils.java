/*
 * Null-tolerant emptiness check: a null collection counts as empty, like an empty one.
 */
package com.dalvelia.common.lang;

import java.util.Collection;

public class CollectionUtils {

	public static boolean isNotEmpty(Collection<?> collection) {
		return collection != null && !collection.isEmpty();
	}
}
