/*
 * JPA entity for table wb_view, keyed by viewId. viewGroup and domainId map to the columns
 * view_group and domain_id, while title, enable and sort use columns named like the fields. Only
 * viewId, title and enable have setters, so the other fields change only through persistence.
 */
package com.dalvelia.workbench.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "wb_view")
public class View {

	@Id
	@Column(name = "view_id")
	private String viewId;
	private String title;
	@Column(name = "view_group")
	private String viewGroup;
	@Column(name = "domain_id")
	private String domainId;
	/**
	 * The test data stores 1 for an enabled view and 0 for a disabled one.
	 */
	private Integer enable;
	private Integer sort;

	public String getViewId() {
		return viewId;
	}

	public void setViewId(String viewId) {
		this.viewId = viewId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getViewGroup() {
		return viewGroup;
	}

	public String getDomainId() {
		return domainId;
	}

	public Integer getEnable() {
		return enable;
	}

	public void setEnable(Integer enable) {
		this.enable = enable;
	}

	public Integer getSort() {
		return sort;
	}
}
