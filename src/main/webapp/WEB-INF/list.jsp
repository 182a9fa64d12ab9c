<%@ page contentType="text/html;charset=UTF-8"%><%@ taglib prefix="s" uri="/struts-tags"%>
<s:form action="list" method="get" theme="simple"><s:textfield name="view.title"/><s:textfield name="view.enable"/><s:submit/></s:form>
<table>
<s:iterator value="viewList"><tr><td><s:property value="title"/></td><td><s:property value="viewGroup"/></td><td><s:property value="domainId"/></td><td><s:property value="sort"/></td><td><s:property value="enable"/></td><td><s:a action="enableView"><s:param name="view.viewId" value="viewId"/>enable</s:a></td></tr></s:iterator>
</table>
<s:set var="p" value="#request.viewListPageSort"/><s:property value="#p.total"/>
<s:if test="#p.page > 1"><s:a action="list" includeParams="get"><s:param name="viewList_p" value="#p.page - 1"/>&lt;</s:a></s:if>
<s:if test="#p.page * #p.rows < #p.total"><s:a action="list" includeParams="get"><s:param name="viewList_p" value="#p.page + 1"/>&gt;</s:a></s:if>
