/*
 * Implements the view service with HQL and native SQL over View, through the generic service
 * template's find, get and update helpers.
 */
package com.dalvelia.workbench.service.impl;

import com.dalvelia.common.lang.StringUtils;
import com.dalvelia.platform.base.service.GenericServiceTemplate;
import com.dalvelia.workbench.service.ViewService;
import com.dalvelia.workbench.vo.View;

import ec.common.PageSortModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewServiceImpl extends GenericServiceTemplate<View, String> 
implements ViewService {

	@SuppressWarnings("unchecked")
	@Override
	public List<View> listOpenAll() {
		return findList("from View v where v.enable = 1 order by v.sort", null);
	}
	
	@Override
	public int queryViewGroup() {
		// Returns one row per distinct view_group among enabled views, so the row count is the
		// group count; a null result yields 0.
		List rows=getPersistProxy().getOrmPersistence().findByNativeQuery("select count(1) from wb_view v where v.enable = 1  group by v.view_group order by min(v.sort)", new Object[0]);
	if(rows!=null){
		return rows.size();
	}else{
		return 0;
	}
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<View> listAll(PageSortModel<View> pageSort, View view) {
		Map paramsMap = new HashMap();
		// Each present criterion is appended, with hasWhere choosing where or and; e.g. title
		// "news" and enable 1 give where v.title like :title and v.enable = :enable, while a null
		// view lists all views.
		StringBuilder sb = new StringBuilder("from View v ");
		if (view != null){
			boolean hasWhere = false;
			if (!StringUtils.isEmpty(view.getTitle())){
				sb.append(" where v.title like :title");
				paramsMap.put("title", "%" + view.getTitle() + "%");
				hasWhere = true;
			}
			if (view.getEnable() != null){
				sb.append(hasWhere ? " and v.enable = :enable" : " where v.enable = :enable");
				paramsMap.put("enable", view.getEnable());
			}
		}
		sb.append(" order by v.sort");
		return findList(sb.toString(), paramsMap, pageSort);
	}
	
	@Override
	public void updateViewEnable(View view) {
		View temp = get(view.getViewId());
		// A stored 1 becomes 0 and any other value becomes 1, then the loaded entity is saved.
		if(temp.getEnable() == 1) {
			temp.setEnable(0);
		} else {
			temp.setEnable(1);
		}
		update(temp);
	}
}
