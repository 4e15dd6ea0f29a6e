/*
 * Sends water-change reminders in batches. pushRemind reads users still marked is_push '0', 500 at
 * a time, splits them by login type, hands each group to push, and marks the rows as pushed. The
 * JDBC connection and statements live in instance fields, opened at the start of each run and
 * closed in its finally block. jPushNotifcation is a separate path that sends one message through
 * JiGuangPush and records it via PushMessageHelperI.
 */
package com.obtezo.job;

import com.obtezo.bean.Tbl_Push_List;
import com.obtezo.enums.PhoneTypeEnum;
import com.obtezo.enums.PushTypeEnum;
import com.obtezo.helper.PushMessageHelperI;
import com.obtezo.jpush.JPushNotification;
import com.obtezo.jpush.JiGuangPush;
import com.obtezo.util.ObtezoUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class job{
	@Autowired
	private JPushNotification jPushNotification;
	
	/**
	 * pushRemind opens these and sets them back to null when it closes them, so each run starts
	 * from a fresh connection.
	 */
	private Connection connection = null ; //表示数据库的连接对象  
    private Statement stmt = null ; //表示数据库的更新操作  
    private PreparedStatement prest = null;
	
	@Autowired
	private JiGuangPush jiGuangPush;
	
	@Autowired
	private PushMessageHelperI pushMessageHelperI;
	
	public void pushRemind(){
		System.out.println(new Date() + "开始任务");
		//连接数据库
        try {
			// A driver or connection failure is only printed and leaves stmt null, so the first
			// query below throws and the outer catch ends the run.
			Class.forName("com.mysql.jdbc.Driver");
			connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/myfishdb?characterEncoding=UTF-8", System.getProperty("db.user", "app_user"), System.getProperty("db.password", "<DB_PASSWORD>"));
			stmt = connection.createStatement();
			prest = connection.prepareStatement("update tbl_tmp_push_remind set is_push=? where user_id=? and device_id=?");
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
        ResultSet result = null;
        try{
        	String countSql = "select count(1) as countRow from tbl_tmp_push_remind where is_push='0'";
        	int rowCount = 0, pageNo = 0, pageSize = 500;
        	result = stmt.executeQuery(countSql);
    		if(result.next()){
    			rowCount = result.getInt("countRow");
    			// Ceiling division gives the page count: 1201 pending rows with pageSize 500 gives
    			// (1201 + 499) / 500 = 3 pages.
    			pageNo = (rowCount + pageSize - 1) / pageSize;
    		}
    		System.out.println(pageNo);
    		for(int i = 0; i < pageNo; i ++){
    			// Always reads from offset 0: rows from the previous page were already updated to
    			// is_push '1', so the same query returns the next unsent rows.
    			String sql = "select device_id,user_id,show_name,login_type from tbl_tmp_push_remind where is_push='0' limit 0," + pageSize;
        		result = stmt.executeQuery(sql);
        		List<String> androidUser = new ArrayList<String>();
				List<String> iosUser = new ArrayList<String>();
        		while(result.next()){
        			Integer deviceId = result.getInt("device_id");
        			Integer userId = result.getInt("user_id");
        			String loginType = result.getString("login_type");
        			// Each row is queued for marking before its login type is checked, so rows
        			// matching neither phone type are marked sent too.
        			prest.setString(1, "1");
        			prest.setInt(2, userId);
        			prest.setInt(3, deviceId);
        			prest.addBatch();
        			
        			// The stored login_type is lower-cased before it is compared with the
        			// PhoneTypeEnum keys, so its stored case does not matter.
        			if(loginType.toLowerCase().equals(PhoneTypeEnum.android.getKey())){
    					androidUser.add(userId.toString());
    				} else if(loginType.toLowerCase().equals(PhoneTypeEnum.ios.getKey())) {
    					iosUser.add(userId.toString());
    				}
        		}
    			
				Integer iosSize = iosUser.size();
				Integer androidSize = androidUser.size();
				if(iosSize > 0){
					push(PhoneTypeEnum.ios, iosUser.toArray(new String[iosSize]));
				}
				if(androidSize > 0){
					push(PhoneTypeEnum.android, androidUser.toArray(new String[androidSize]));
				}
				// The batch must run before the next page's query; otherwise the same rows would
				// be selected and pushed again.
				prest.executeBatch();
        		Thread.sleep(600);
    		}
    		
        }catch(Exception e){
        	e.printStackTrace();
        }finally{
        	// Result set and statements are closed before the connection; each close failure is
        	// printed without stopping the rest.
        	if(result!=null){
                try {
					result.close();
					result = null;
				} catch (SQLException e) {
					e.printStackTrace();
				}
                  }
                  
        	if(stmt!=null){
                try {
					stmt.close();
					stmt = null;
				} catch (SQLException e) {
					e.printStackTrace();
				}
                  }
        	
        	if(prest!=null){
                try {
					prest.close();
					prest = null;
				} catch (SQLException e) {
					e.printStackTrace();
				}
                  }
                  
                  if(connection!=null){//关闭连接
                try {
					connection.close();
					connection = null;
				} catch (SQLException e) {
					e.printStackTrace();
				}
                  }
      }
		
	}
	
	/**
	 * For ios, sends one notification to all given user ids with a formatted timestamp in its
	 * extras. An exception is printed, not rethrown, so pushRemind still marks the page.
	 */
	public void push(PhoneTypeEnum type, String[] ids){
		try {
			Map<String, String> map = new HashMap<String, String>();
			map.put("timestamp", ObtezoUtil.format2(new Date()));
			if(type.equals(PhoneTypeEnum.ios)){
				System.out.println(new Date() + "ios推送" + ids.length + "个");
				jPushNotification.sendIosNotification(ids, "换水提醒","您的水族箱需要换水啦～您可以在水箱设置中更改提醒设置", map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns false when baseMap has no loginType. Otherwise it sends through JiGuangPush by
	 * platform, then saves a record only when msgType matches remove_device or send_report,
	 * returning true after the save whatever its outcome.
	 */
	public boolean jPushNotifcation(Map<String, String> baseMap, Map<String, String> pushMap, String userId){
		try {
			String loginType = baseMap.get("loginType");
			if (loginType == null) {
				return false;
			}
			String msgType = PushTypeEnum.remind_water.getKey();
			String title = "WATER CHANGE NOTIEC";
			String content = "Your aquarium need change it water !";
			boolean result = false;

			if (loginType.equals("ios")) {// 多平台推送
				result = jiGuangPush.pushMessageByIOS(title, content, userId, pushMap);
			} else if (loginType.equals("android")) {
				result = jiGuangPush.pushMessageByAndroid(title, content, userId, pushMap);
			}

			// The record keeps the send result as jpushStatus, so a failed delivery is still
			// stored.
			Tbl_Push_List pushList = new Tbl_Push_List();
			// 删除积木推送
			if (msgType.equals(PushTypeEnum.remove_device.getKey())) {
				pushList.setUserId(Integer.valueOf(userId));
				pushList.setDeviceId(Integer.valueOf(pushMap.get("device_id")));
				pushList.setPhoneType(loginType);
				pushList.setShowName(pushMap.get("showName"));
				pushList.setPushType(msgType);
				pushList.setPushTitle(title);
				pushList.setPushContext(content);
				pushList.setJpushStatus(result ? "1" : "0");
				pushList.setCreateTime(new Date());
				pushMessageHelperI.save(pushList);
				return true;
			}
			
			if (msgType.equals(PushTypeEnum.send_report.getKey())) {
				// 看护报告
				String reportId = baseMap.get("reportId");
				if (reportId != null) {
					pushList.setReportId(Integer.valueOf(reportId));
				}
				
				pushList.setUserId(Integer.valueOf(userId));
				pushList.setPhoneType(loginType);
				pushList.setPushType(msgType);
				pushList.setPushTitle(title);
				pushList.setPushContext(content);
				pushList.setPushLink(pushMap.get("push_link"));
				pushList.setJpushStatus(result ? "1" : "0");
				pushList.setCreateTime(new Date());
				pushMessageHelperI.save(pushList);
				return true;
			}
			
			return false;
			
		} catch (Exception e) {
			// Any failure, such as Integer.valueOf on a non-numeric userId, is rethrown as a
			// RuntimeException that keeps it as its cause.
			throw new RuntimeException(e);
		}
	}
	
}
