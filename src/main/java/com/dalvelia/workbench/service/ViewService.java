/*
 * Service contract for workbench view panels: listing enabled or filtered views, counting enabled
 * view groups and toggling a view's enabled flag.
 */
package com.dalvelia.workbench.service;

import com.dalvelia.platform.base.service.GenericBasicService;
import com.dalvelia.workbench.vo.View;

import ec.common.PageSortModel;

import java.util.List;

public interface ViewService extends GenericBasicService<View,String> {
	
	public List<View> listOpenAll();
	public int queryViewGroup();
	public List<View> listAll(PageSortModel<View> pageSort, View view);
	public void updateViewEnable(View view);
}
