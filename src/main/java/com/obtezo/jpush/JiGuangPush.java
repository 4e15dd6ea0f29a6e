/*
 * Sends push messages through a JPush client to one alias, with one method for Android and one for
 * iOS. A single static client is built once when the class loads, and every call shares it. Each
 * method builds a payload that carries both a notification and a custom message with the same
 * title, content and extras. It sends the payload and reports success as a boolean instead of
 * throwing.
 */
package com.obtezo.jpush;

import cn.jiguang.common.ClientConfig;
import cn.jpush.api.JPushClient;
import cn.jpush.api.push.PushResult;
import cn.jpush.api.push.model.Message;
import cn.jpush.api.push.model.Options;
import cn.jpush.api.push.model.Platform;
import cn.jpush.api.push.model.PushPayload;
import cn.jpush.api.push.model.audience.Audience;
import cn.jpush.api.push.model.notification.IosNotification;
import cn.jpush.api.push.model.notification.Notification;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class JiGuangPush {
    /**
     * Shared by both send methods and by JPushNotification, and created in the static block below
     * before any instance method can run.
     */
    static JPushClient jPushClient = null;
    private final static String masterSecret =System.getProperty("jpush.masterSecret", "YOUR_MASTER_SECRET");
    private final static String appKey =System.getProperty("jpush.appKey", "YOUR_APP_KEY");

    static{
        if (System.getProperty("jpush.host") != null) {
            ClientConfig.getInstance().setPushHostName(System.getProperty("jpush.host"));
        }
        jPushClient = new JPushClient(masterSecret,appKey);
    }
    /**
     * 推送信息
     * @param title 标题
     * @param message 消息体
     * @param userId 推送目标
     * @param map 附加信息
     * @return true=成功 false=失败
     */
    public boolean pushMessageByAndroid(String title,String message ,String userId,Map map) {
        try {
            // The audience is the alias passed as userId, so only devices registered under that
            // alias receive the push; map supplies the extras for both the notification and the
            // message.
            PushPayload payload = PushPayload.newBuilder()
                    .setPlatform(Platform.android())
                    .setAudience(Audience.alias(userId))
                    .setNotification(Notification.android(message, title, map))
                    .setMessage(Message.newBuilder()
                            .setTitle(title)
                            .setMsgContent(message)
                            .addExtras(map)
                            .build())
                            .build();
                    PushResult result = jPushClient.sendPush(payload);

                    // The push counts as sent only when the service returned a positive message id
                    // and an OK result.
                    return result.msg_id > 0 && result.isResultOK();
                    
        }
        catch(Exception ex) {
            // Any failure, such as a rejected request or a network error from sendPush, becomes
            // false, so callers cannot tell the causes apart.
            return false;
        }
    }
    public boolean pushMessageByIOS(String title,String message ,String userId,Map map) {
    	try {
            // Unlike the Android path, the notification here is an iOS alert of the message text
            // with a sound, and the title goes only into the custom message.
            PushPayload payload = PushPayload.newBuilder()
                    .setPlatform(Platform.ios())
                    .setAudience(Audience.alias(userId))
                    .setNotification(Notification.newBuilder()
                    		.addPlatformNotification(IosNotification.newBuilder()
                    				.setSound("happy")  
                    				.setAlert(message).build())
                    		.build())                    
                    .setMessage(Message.newBuilder()
                            .setTitle(title)
                            .setMsgContent(message)
                            .addExtras(map)
                            .build())
                            .setOptions( 
                                    Options.newBuilder() 
                                            // true：表示推送生产环境，false：不推送生产环境                   
                                            .setApnsProduction(false).build()) 
                            .build();
                    PushResult result = jPushClient.sendPush(payload);

                    return (result.msg_id > 0 && result.isResultOK());
                    
        }
        catch(Exception ex) {
            return false;
        }
    }
}
