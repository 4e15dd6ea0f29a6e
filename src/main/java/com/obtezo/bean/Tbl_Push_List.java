/*
 * Maps one row of the tbl_push_list table as a JPA entity with plain getters and setters, each row
 * recording a single notification sent to a user. job.jPushNotifcation fills one instance per
 * send and hands it to PushMessageHelper, whose mapper writes it. The instance carries user and
 * device ids, phone type, push type, title, text and a "1"/"0" delivery flag. No field has a
 * default, so anything not set stays null.
 */
package com.obtezo.bean;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="tbl_push_list")
public class Tbl_Push_List implements Serializable {
	
	/**
	 * A fixed serial version id keeps instances serialized under this class readable after
	 * recompiles, as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = -7760764975977010045L;
	
	/**
	 * Primary key with no generation strategy declared here, so its value must come from the
	 * caller or from the mapper's insert. JPA ignores the length attribute on an Integer column.
	 */
	@Id 
    @Column(name="push_id", unique=true, nullable=false,length=10)
	private Integer pushId;
	
	@Column(name="user_id", nullable=true,length=10)
	private Integer userId;

	@Column(name="device_id", nullable=true,length=10)
	private Integer deviceId;
	
	@Column(name="show_name", nullable=true,length=20)
	private String showName;

	/**
	 * Stored as free text; job writes the login type string it read, such as "ios" or "android".
	 */
	@Column(name="phone_type", nullable=true,length=20)
	private String phoneType;
	
	/**
	 * Holds a PushTypeEnum key such as remind_water, not its display value.
	 */
	@Column(name="push_type", nullable=true,length=20)
	private String pushType;
	
	@Column(name="push_title", nullable=true,length=100)
	private String pushTitle;
	
	/**
	 * The column definition caps this at 200 characters. The setters below do no truncation, so
	 * longer text reaches the mapper unchanged.
	 */
	@Column(name="push_context", nullable=true,length=200)
	private String pushContext;
	
	@Column(name="create_time", nullable=true)
	private Date createTime;
	
	/**
	 * The only column besides push_id declared not nullable; job fills it from the push_link entry
	 * of the push map.
	 */
	@Column(name="push_link", nullable=false,length=100)
	private String pushLink;
	
	/**
	 * One-character flag: job writes "1" when the JiGuangPush call returned true and "0"
	 * otherwise.
	 */
	@Column(name="jpush_status", nullable=true,length=1)
	private String jpushStatus;
	
	@Column(name="google_status", nullable=true,length=1)
	private String googleStatus;
	
	/**
	 * Filled only on the send_report path, from the reportId entry of the base map when that entry
	 * is present.
	 */
	@Column(name="report_id", nullable=true,length=10)
	private Integer reportId;
	
	/**
	 * Nullable Integer like the counters below it; readers must handle null, since nothing in this
	 * class defaults them to zero.
	 */
	@Column(name="mcu_count", nullable=true,length=10)
	private Integer mcuCount;
	
	@Column(name="modular_count", nullable=true,length=10)
	private Integer modularCount;
	
	@Column(name="router_count", nullable=true,length=10)
	private Integer routerCount;
	
	@Column(name="server_count", nullable=true,length=10)
	private Integer serverCount;
	
	@Column(name="server_try_count", nullable=true,length=10)
	private Integer serverTryCount;

	/**
	 * @return the pushId
	 */
	public Integer getPushId() {
		return pushId;
	}

	/**
	 * @param pushId the pushId to set
	 */
	public void setPushId(Integer pushId) {
		this.pushId = pushId;
	}

	/**
	 * @return the userId
	 */
	public Integer getUserId() {
		return userId;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	/**
	 * @return the deviceId
	 */
	public Integer getDeviceId() {
		return deviceId;
	}

	/**
	 * @param deviceId the deviceId to set
	 */
	public void setDeviceId(Integer deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * @return the showName
	 */
	public String getShowName() {
		return showName;
	}

	/**
	 * @param showName the showName to set
	 */
	public void setShowName(String showName) {
		this.showName = showName;
	}

	/**
	 * @return the phoneType
	 */
	public String getPhoneType() {
		return phoneType;
	}

	/**
	 * @param phoneType the phoneType to set
	 */
	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	/**
	 * @return the pushType
	 */
	public String getPushType() {
		return pushType;
	}

	/**
	 * @param pushType the pushType to set
	 */
	public void setPushType(String pushType) {
		this.pushType = pushType;
	}

	/**
	 * @return the pushTitle
	 */
	public String getPushTitle() {
		return pushTitle;
	}

	/**
	 * @param pushTitle the pushTitle to set
	 */
	public void setPushTitle(String pushTitle) {
		this.pushTitle = pushTitle;
	}

	/**
	 * @return the pushContext
	 */
	public String getPushContext() {
		return pushContext;
	}

	/**
	 * @param pushContext the pushContext to set
	 */
	public void setPushContext(String pushContext) {
		this.pushContext = pushContext;
	}

	/**
	 * @return the createTime
	 */
	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * @return the pushLink
	 */
	public String getPushLink() {
		return pushLink;
	}

	/**
	 * @param pushLink the pushLink to set
	 */
	public void setPushLink(String pushLink) {
		this.pushLink = pushLink;
	}

	/**
	 * @return the jpushStatus
	 */
	public String getJpushStatus() {
		return jpushStatus;
	}

	/**
	 * @param jpushStatus the jpushStatus to set
	 */
	public void setJpushStatus(String jpushStatus) {
		this.jpushStatus = jpushStatus;
	}

	/**
	 * @return the googleStatus
	 */
	public String getGoogleStatus() {
		return googleStatus;
	}

	/**
	 * @param googleStatus the googleStatus to set
	 */
	public void setGoogleStatus(String googleStatus) {
		this.googleStatus = googleStatus;
	}

	/**
	 * @return the reportId
	 */
	public Integer getReportId() {
		return reportId;
	}

	/**
	 * @param reportId the reportId to set
	 */
	public void setReportId(Integer reportId) {
		this.reportId = reportId;
	}

	/**
	 * @return the mcuCount
	 */
	public Integer getMcuCount() {
		return mcuCount;
	}

	/**
	 * @param mcuCount the mcuCount to set
	 */
	public void setMcuCount(Integer mcuCount) {
		this.mcuCount = mcuCount;
	}

	/**
	 * @return the modularCount
	 */
	public Integer getModularCount() {
		return modularCount;
	}

	/**
	 * @param modularCount the modularCount to set
	 */
	public void setModularCount(Integer modularCount) {
		this.modularCount = modularCount;
	}

	/**
	 * @return the routerCount
	 */
	public Integer getRouterCount() {
		return routerCount;
	}

	/**
	 * @param routerCount the routerCount to set
	 */
	public void setRouterCount(Integer routerCount) {
		this.routerCount = routerCount;
	}

	/**
	 * @return the serverCount
	 */
	public Integer getServerCount() {
		return serverCount;
	}

	/**
	 * @param serverCount the serverCount to set
	 */
	public void setServerCount(Integer serverCount) {
		this.serverCount = serverCount;
	}

	/**
	 * @return the serverTryCount
	 */
	public Integer getServerTryCount() {
		return serverTryCount;
	}

	/**
	 * @param serverTryCount the serverTryCount to set
	 */
	public void setServerTryCount(Integer serverTryCount) {
		this.serverTryCount = serverTryCount;
	}
}
