/*
 * Names the kinds of push message. Each key equals the constant's name and is what gets stored as
 * push_type, while value is a display title.
 */
package com.obtezo.enums;

/**
 * 
 * @description 推送类型
 */
public enum PushTypeEnum {

	remove_device("remove_device", "OUT OF CONTROL"),	//移除积木消息
	wendu_warn("wendu_warn", "TEMPERTURE WARNING"),		//温度预警
	qu_reply("qu_reply", "问题反馈"),					//问题反馈
	app_update("app_update", "UPDATE NOTICE"),				//app升级
	remind_water("remind_water", "WATER CHANGE NOTIEC"),		//换水提醒
	offline_push("offline_push", "OFF-LINE NOTICE"),		
	send_report("send_report", "看护报告"),				//看护报告
	shops_push("shops_push", "看护通知"),				//看护通知
	all_push("all_push", "所有用户推送"),					//所有用户推送
	pinglun_push("pinglun_push", "直播间评论");

	private String key;
	private String value;
	
	private PushTypeEnum(String key, String value){
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	/**
	 * Setters change the single shared constant for the whole JVM, so one call alters every later
	 * getKey or getValue result.
	 */
	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
}
