<%@ page contentType="text/html;charset=UTF-8"%><%@ taglib prefix="s" uri="/struts-tags"%>
<p>${currentAssumablyTime}好，${currentUser.name}（${currentOrg}）</p>
<table>
<tr><s:iterator value="#columns"><td><s:iterator><fieldset><legend><s:property value="top[0].viewGroup"/></legend><s:iterator><p><s:property value="title"/></p></s:iterator></fieldset></s:iterator></td></s:iterator></tr>
</table>
