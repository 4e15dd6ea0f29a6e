/*
 * Builds the SQL text for a paged list of one user's push records and for the matching count, with
 * an optional push-type filter.
 */
package com.obtezo.mapper;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.annotations.Param;

public class Tbl_Push_List_MapperSql {
	
	/**
	 * sql
	 * @param userId 用户id
	 * @return 查询 SQL
	 */
	public String getPushList(@Param("userid") Integer userId,@Param("pushtype") String pushType,@Param("pagesize") Integer pageSize,@Param("first") Integer firstResult){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT push_id,user_id,device_id,show_name,phone_type,push_type,push_title,push_context,create_time,push_link,jpush_status,google_status FROM TBL_PUSH_LIST WHERE ");
		sb.append("user_id = #{userid} ");
		// A null, empty or whitespace-only pushType drops the filter, so every type is returned.
		// The count method applies the same rule, so its total matches the pages.
		if(StringUtils.isNotBlank(pushType)){
			sb.append("AND push_type = #{pushtype} ");
		}
		sb.append("ORDER BY push_id DESC ");
		// Offset and size are written into the text rather than bound, so they must be non-null.
		// firstResult 20 and pageSize 10 give LIMIT 20,10, which is rows 21 to 30 in newest-first
		// push_id order.
		sb.append("LIMIT ").append(firstResult).append(",").append(pageSize);
		return sb.toString();
	}
	
	/**
	 * sql
	 * @param userId 用户id
	 * @return 计数 SQL
	 */
	public String getPushListCount(@Param("userid") Integer userId,@Param("pushtype") String pushType){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT count(1) FROM TBL_PUSH_LIST WHERE ");
		sb.append("user_id = #{userid} ");
		if(StringUtils.isNotBlank(pushType)){
			sb.append("AND push_type = #{pushtype} ");
		}
		return sb.toString();
	}
}
