/*
 * Builds the workbench home page and manages view panels. index loads enabled views, keeps those
 * whose domain is in the logged-in user's domain tree, groups them and deals the groups into three
 * columns, then adds the user, organization and a time-of-day label. list pages views filtered by
 * the bound view, and enableView flips one view's enabled flag and then redirects to list.
 */
package com.dalvelia.workbench.action;

import com.dalvelia.common.lang.CollectionUtils;
import com.dalvelia.common.structure.tree.Tree;
import com.dalvelia.platform.base.action.PlatformAction;
import com.dalvelia.platform.permission.model.SysUser;
import com.dalvelia.platform.permission.role.service.RoleService;
import com.dalvelia.workbench.service.ViewService;
import com.dalvelia.workbench.vo.View;
import com.opensymphony.xwork2.ActionContext;

import ec.common.PageSortModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WorkbenchAction extends PlatformAction{
	
	private static final long serialVersionUID = 0;
	
	private ViewService viewService;
	private RoleService roleService;
	/**
	 * Bound from the request: it is the filter criteria in list and the view whose id enableView
	 * toggles.
	 */
	private View view;
	/**
	 * Holds the page of views fetched by list, for rendering.
	 */
	private List<View> viewList;
	
	
	/*
	 * 进入主页，工作台显示Action
	 */
	public String index() {
		List<View> viewList = viewService.listOpenAll();
		Iterator<View> it = viewList.iterator();
		Tree domainTree = ((SysUser)this.getLoginInfo().getActor()).getDomainTree();
		while (it.hasNext()){
			// Drops views whose domain id is not found in the user's domain tree, so panels
			// outside the user's domains are not shown.
			if(domainTree.find(it.next().getDomainId()) == null) {
				it.remove();
			}
		}
		
		
		int columnNum = 3;//设置界面显示面板列数
		// Sized from the view count, which is at least the group count, so rowNum*3 slots fit
		// every group; e.g. 7 views give (7+3)/3 = 3 rows, 9 slots.
		int rowNum = (viewList.size() + columnNum)/columnNum;//根据面板总数和显示列数，计算面板行数
		if(rowNum <1){
			rowNum = 1;
		}
		
		List<List<List<View>>> columns = new ArrayList<List<List<View>>>(columnNum);
		for(int col = 0; col<columnNum; col++) {
			List<List<View>> column = new ArrayList<List<View>>();
			columns.add(column);
		}
		
		// 按面板分组归类
		Map<String,List<View>> groups= new TreeMap<String, List<View>>();
		// Views arrive ordered by sort, so each group's list keeps that order; groups are keyed by
		// the view group string.
		for(View view:viewList){
			List<View> vList=groups.get(view.getViewGroup());
			if(CollectionUtils.isNotEmpty(vList)){
				if(vList.get(0).getViewGroup().equals(view.getViewGroup())){
					vList.add(view);
				}
			}else{
				List<View> fList=new ArrayList<View>();
				fList.add(view);
				groups.put(view.getViewGroup(), fList);
			}
		}


		
		List<List<View>> vList = new ArrayList<List<View>>();
		// Group keys must parse as integers or the comparator throws NumberFormatException;
		// numeric order puts "2" before "10", unlike the TreeMap's string order.
		List<Map.Entry<String,List<View>>> al = new ArrayList<Map.Entry<String,List<View>>>(groups.entrySet());

		// 按分组编号的数值大小排序
		Collections.sort(al, new Comparator<Map.Entry<String,List<View>>>(){
			@Override
			public int compare(Map.Entry<String, List<View>> o1, Map.Entry<String, List<View>> o2) {
				if(Integer.parseInt(o1.getKey())>Integer.parseInt(o2.getKey())){
					return 1;
				}else{
					return -1;
				}
			} 
			}); 
		
		for (int i =0; i<al.size();i++){
			vList.add(al.get(i).getValue());
		}
		
		
		// Deals groups row by row across the columns; e.g. 5 groups give column 0: g1,g4, column
		// 1: g2,g5, column 2: g3.
		for(int row = 0; row< rowNum; row++) {
			for(int col = 0; col<columnNum; col++) {
				if(vList.size()>0) {
					columns.get(col).add(vList.get(0));
			        System.out.println(columns.get(col) + vList.get(0).get(0).getViewGroup()+">>>>>>>>"+vList.get(0).get(0).getTitle());
					vList.remove(0);
				}
			}
		}
		
		ActionContext.getContext().put("columnNum", columnNum);
		ActionContext.getContext().put("columns", columns);
		
		putToRequest("currentUser", getCurrentUser());
		//获得登录用户的部门信息
		putToRequest("currentOrg", getCurrentUser().getOrgan());
		
		//获得当前时间
		Date date=new Date();
		String dateDivide=getAssumablyTime(date);
		putToRequest("currentAssumablyTime",dateDivide);
		
		return "success";
	}
	
	/**
	 * 根据当前时间获取该时间所属的时间段（上午，中午，下午，晚上，凌晨）
	 * 
	 * @return
	 */
	private String getAssumablyTime(java.util.Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateStr=format.format(date);
			// Characters 11 to 13 are the two-digit hour, 0 to 23 in the default time zone, so
			// hour 8 lands in the last branch and 12 gives the morning label.
			int dateHour=Integer.parseInt(dateStr.substring(11, 13));
			//8点至12点
		if(dateHour>8&&dateHour<=12){
			return "上午";
		}else if(dateHour>12&&dateHour<=14){//12点至14点
			return "中午";
		}else if(dateHour>14&&dateHour<=18){//14点至18点
			return "下午";
		}else if(dateHour>18&&dateHour<=24){//18点至24点
			return "晚上";
		}else{//0点至8点
			return "凌晨";
		}
	}
	

	/**
	 * 分页获取所有设置信息进行展示
	 * 
	 * @return
	 */
	public String list() {
		// Paging and sort state is read from request parameters under the table id viewList.
		PageSortModel pageSort = new PageSortModel(getRequest(), "viewList");
		viewList = viewService.listAll(pageSort, view);
		return "success";
	}
	
	/**
	 * 切换面板的启用状态
	 * 
	 * @return
	 */
	public String enableView() {
		viewService.updateViewEnable(view);
		
		return redirectActionResult("list");
	}
	
	/*
	 * Setter and Getter Methods
	 */
	public RoleService getRoleService() {
		return roleService;
	}

	public void setRoleService(RoleService roleService) {
		this.roleService = roleService;
	}

	public ViewService getViewService() {
		return viewService;
	}

	public void setViewService(ViewService viewService) {
		this.viewService = viewService;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public List<View> getViewList() {
		return viewList;
	}

	public void setViewList(List<View> viewList) {
		this.viewList = viewList;
	}

}
