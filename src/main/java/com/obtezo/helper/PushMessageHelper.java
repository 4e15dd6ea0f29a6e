/*
 * Stores one push record through the mapper and reports success by returning the same object, or
 * null on failure.
 */
package com.obtezo.helper;

import com.obtezo.bean.Tbl_Push_List;
import com.obtezo.mapper.Tbl_Push_List_Mapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 
 * @description 推送消息帮助类
 */
@Component
public class PushMessageHelper implements PushMessageHelperI{

	@Autowired
	private Tbl_Push_List_Mapper tbl_Push_List_Mapper;
	
	/**
	 * Returns null when the insert reports zero rows or throws; the exception is dropped, so
	 * callers must check for null.
	 */
	@Override
	public Tbl_Push_List save(Tbl_Push_List pushList) {
		try{
			int i = tbl_Push_List_Mapper.saveTbl_Push_List(pushList);
			if (i <= 0) {
				return null;
			}
			return pushList;
		}catch(Exception e){
			return null;
		}
	}

}
