/*
 * Runs Struts actions inside the Spring context from applicationContext.xml, each test in a
 * transaction. Before each test, wb_view is emptied and reseeded with seven rows. The helper list
 * runs the list action with request parameters and returns the titles of the resulting views
 * followed by the paging total. The expected strings below follow from that seed data.
 */
package com.dalvelia.workbench.action;

import static org.junit.Assert.assertEquals;

import com.dalvelia.common.structure.tree.Tree;
import com.dalvelia.platform.permission.model.LoginInfo;
import com.dalvelia.platform.permission.model.SysUser;
import com.dalvelia.workbench.service.ViewService;
import com.dalvelia.workbench.vo.View;

import java.util.List;

import javax.sql.DataSource;

import org.apache.struts2.junit.StrutsSpringJUnit4TestCase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("file:src/main/webapp/WEB-INF/applicationContext.xml")
@Transactional
public class WorkbenchActionTest extends StrutsSpringJUnit4TestCase<WorkbenchAction> {

	@Before
	public void insertViews() {
		JdbcTemplate jdbc = new JdbcTemplate(applicationContext.getBean(DataSource.class));
		jdbc.update("delete from wb_view");
		// Each row reads id, title, group, domain, enable, sort. Row d is the only disabled one
		// and row e the only one in domain 9.
		for (String row : "a,Mail,2,1,1,1 b,News,10,2,1,2 c,Tasks,2,2,1,0 d,Hidden,3,1,0,3 e,Foreign,4,9,1,4 f,Calendar,1,1,1,5 g,Reports,5,2,1,6".split(" ")) {
			jdbc.update("insert into wb_view (view_id, title, view_group, domain_id, enable, sort) values (?, ?, ?, ?, ?, ?)", (Object[]) row.split(","));
		}
	}

	private String titles(Object views) {
		String titles = "";
		for (Object view : (List<?>) views) {
			// A View adds its title and a space, and a nested list is wrapped in brackets, so a
			// list holding a list of Mail gives "[Mail ]".
			titles += view instanceof View ? ((View) view).getTitle() + " " : "[" + titles(view) + "]";
		}
		return titles;
	}

	private String list(String query) throws Exception {
		// Resets the mock request and response so parameters from an earlier call do not carry
		// over.
		initServletMockObjects();
		for (String param : query.split("&")) {
			// The value is everything after the last '=', so "view.enable=" sets an empty string.
			request.setParameter(param.split("=")[0], param.replaceAll(".*=", ""));
		}
		executeAction("/workbench/list.action");
		// The total comes from the PageSortModel the list action left in the request as
		// viewListPageSort.
		return titles(findValueAfterExecute("viewList")) + findValueAfterExecute("#request.viewListPageSort.total");
	}

	@Test
	public void queryViewGroupCountsGroupsOfEnabledViews() {
		// The enabled rows fall in groups 2, 10, 2, 4, 1 and 5, which makes five distinct groups;
		// the disabled row's group 3 is not counted.
		assertEquals(5, applicationContext.getBean(ViewService.class).queryViewGroup());
	}

	@Test
	public void indexDealsUserDomainGroupsInNumericOrder() throws Exception {
		Tree domainTree = new Tree("1");
		domainTree.getChildren().add(new Tree("2"));
		request.getSession().setAttribute("loginInfo", new LoginInfo(new SysUser("user", "organ", domainTree)));
		executeAction("/workbench/index.action");
		// Enabled views in domains 1 and 2 form groups 1, 2, 5 and 10, dealt in turn to three
		// columns, so group 10 wraps back to the first column. Tasks (sort 0) comes before Mail
		// (sort 1).
		assertEquals("[[Calendar ][News ]][[Tasks Mail ]][[Reports ]]", titles(findValueAfterExecute("#columns")));
		assertEquals("/WEB-INF/index.jsp", response.getForwardedUrl());
	}

	@Test
	public void listFiltersAndPages() throws Exception {
		// Enabled titles containing "e", ordered by sort 2, 4, 5, 6. The total is 4.
		assertEquals("News Foreign Calendar Reports 4", list("view.title=e&view.enable=1"));
		assertEquals("Hidden 1", list("view.enable=0"));
		// An empty enable value adds no enable filter: Tasks, Mail and Calendar contain "a", and
		// page 2 of size 2 holds only Calendar.
		assertEquals("Calendar 3", list("view.title=a&view.enable=&viewList_crd=2&viewList_p=2"));
	}

	@Test
	public void enableViewTogglesAndRedirectsToList() throws Exception {
		// a starts enabled and d disabled, so one call each flips both.
		for (String id : "a d".split(" ")) {
			initServletMockObjects();
			request.setParameter("view.viewId", id);
			getActionProxy("/workbench/enableView.action").execute();
			assertEquals("/workbench/list.action", response.getRedirectedUrl());
		}
		// After the toggles, six views are enabled, and a page size of 9 lists all of them in sort
		// order.
		assertEquals("Tasks News Hidden Foreign Calendar Reports 6", list("view.enable=1&viewList_crd=9"));
	}
}
