/* Stand-in for the outside paging model. */
package ec.common;

import javax.servlet.http.HttpServletRequest;

public class PageSortModel<T> {

	private int page = 1;
	private int rows = 10;
	private int total;

	public PageSortModel(HttpServletRequest request, String tableId) {
		String page = request.getParameter(tableId + "_p");
		String rows = request.getParameter(tableId + "_crd");
		if (page != null) {
			this.page = Integer.parseInt(page);
		}
		if (rows != null) {
			this.rows = Integer.parseInt(rows);
		}
		request.setAttribute(tableId + "PageSort", this);
	}

	public int getPage() {
		return page;
	}

	public int getRows() {
		return rows;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
