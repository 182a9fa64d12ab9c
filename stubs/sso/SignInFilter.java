/* Stand-in for the sign-in service: signs in the user that its init parameter names. */
package sso;

import com.dalvelia.common.structure.tree.Tree;
import com.dalvelia.platform.permission.model.LoginInfo;
import com.dalvelia.platform.permission.model.SysUser;

import java.io.IOException;

import javax.servlet.*;
import javax.servlet.http.*;

public class SignInFilter implements Filter {

	private LoginInfo loginInfo;

	public void init(FilterConfig config) {
		String[] user = config.getInitParameter("user").split(",");
		Tree domainTree = new Tree(user[2]);
		for (int i = 3; i < user.length; i++) {
			domainTree.getChildren().add(new Tree(user[i]));
		}
		loginInfo = new LoginInfo(new SysUser(user[0], user[1], domainTree));
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		HttpSession session = ((HttpServletRequest) request).getSession();
		if (session.getAttribute("loginInfo") == null) {
			session.setAttribute("loginInfo", loginInfo);
		}
		chain.doFilter(request, response);
	}

	public void destroy() {
	}
}
