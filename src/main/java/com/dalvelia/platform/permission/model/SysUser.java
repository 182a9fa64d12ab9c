/*
 * A user with a name, an organ and a domain tree, each set once by the constructor and then only
 * read through getters.
 */
package com.dalvelia.platform.permission.model;

import com.dalvelia.common.structure.tree.Tree;

public class SysUser {

	private String name;
	private String organ;
	private Tree domainTree;

	public SysUser(String name, String organ, Tree domainTree) {
		this.name = name;
		this.organ = organ;
		this.domainTree = domainTree;
	}

	public String getName() {
		return name;
	}

	public String getOrgan() {
		return organ;
	}

	public Tree getDomainTree() {
		return domainTree;
	}
}
