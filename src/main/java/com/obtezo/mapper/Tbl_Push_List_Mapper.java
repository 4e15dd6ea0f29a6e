/*
 * Stores one push record in TBL_PUSH_LIST through a MyBatis annotated insert, and lists and counts
 * one user's records with the SQL that Tbl_Push_List_MapperSql builds.
 */
package com.obtezo.mapper;

import com.obtezo.bean.Tbl_Push_List;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.SelectProvider;

public interface Tbl_Push_List_Mapper {
	/**
	 * 存储推送消息
	 * @param push 推送消息
	 * @return 影响行数
	 */
	@Insert("INSERT INTO TBL_PUSH_LIST"
			+ "(user_id,"
			+ "device_id,"
			+ "show_name,"
			+ "phone_type,"
			+ "push_type,"
			+ "push_title,"
			+ "push_context,"
			+ "create_time,"
			+ "push_link,"
			+ "jpush_status,"
			+ "google_status,"
			+ "report_id,"
			+ "mcu_count,"
			+ "modular_count,"
			+ "router_count,"
			+ "server_count,"
			+ "server_try_count) "
			+ "VALUES (#{push.userId},#{push.deviceId},#{push.showName},#{push.phoneType},#{push.pushType},#{push.pushTitle},#{push.pushContext},NOW()"
			+ ",#{push.pushLink},#{push.jpushStatus},#{push.googleStatus},#{push.reportId},#{push.mcuCount},#{push.modularCount},#{push.routerCount}"
			+ ",#{push.serverCount},#{push.serverTryCount})")
	public Integer saveTbl_Push_List(@Param("push") Tbl_Push_List push);

	/**
	 * 分页查询用户的推送消息
	 * @return 推送消息, 最新的在前
	 */
	@SelectProvider(type = Tbl_Push_List_MapperSql.class, method = "getPushList")
	public List<Tbl_Push_List> getPushList(@Param("userid") Integer userId,@Param("pushtype") String pushType,@Param("pagesize") Integer pageSize,@Param("first") Integer firstResult);

	/**
	 * 查询用户的推送消息条数
	 * @return 条数
	 */
	@SelectProvider(type = Tbl_Push_List_MapperSql.class, method = "getPushListCount")
	public Integer getPushListCount(@Param("userid") Integer userId,@Param("pushtype") String pushType);
}
