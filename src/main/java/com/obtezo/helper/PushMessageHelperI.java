/*
 * Contract for persisting a push record; the implementation returns null on failure.
 */
package com.obtezo.helper;

import com.obtezo.bean.Tbl_Push_List;

public interface PushMessageHelperI {
	
	/**
	 * 保存推送信息
	 * @param pushList
	 * @return
	 */
	Tbl_Push_List save(Tbl_Push_List pushList);
}
