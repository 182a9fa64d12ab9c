/*
 * A node that holds an id and a mutable list of child nodes, searched depth first by id.
 */
package com.dalvelia.common.structure.tree;

import java.util.ArrayList;
import java.util.List;

public class Tree {

	private String id;
	private List<Tree> children = new ArrayList<Tree>();

	public Tree(String id) {
		this.id = id;
	}

	public Tree find(String id) {
		// Pre-order search: this node wins before any descendant, and the first matching child
		// subtree wins. A null id on this node throws here.
		if (this.id.equals(id)) {
			return this;
		}
		for (Tree child : children) {
			Tree found = child.find(id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public List<Tree> getChildren() {
		return children;
	}
}
