/*
 * Sends one iOS push to many aliases at once, for the batched reminders of job. It shares the
 * JPush client of JiGuangPush, so both send with the same keys and host.
 */
package com.obtezo.jpush;

import cn.jiguang.common.resp.APIConnectionException;
import cn.jiguang.common.resp.APIRequestException;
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
public class JPushNotification {
    /**
     * 推送 iOS 通知
     * @param ids 推送目标别名
     * @param title 标题
     * @param content 消息体
     * @param extras 附加信息
     */
    public void sendIosNotification(String[] ids, String title, String content, Map<String, String> extras)
            throws APIConnectionException, APIRequestException {
        PushPayload payload = PushPayload.newBuilder()
                .setPlatform(Platform.ios())
                .setAudience(Audience.alias(ids))
                .setNotification(Notification.newBuilder()
                        .addPlatformNotification(IosNotification.newBuilder()
                                .setSound("happy")
                                .setAlert(content).build())
                        .build())
                .setMessage(Message.newBuilder()
                        .setTitle(title)
                        .setMsgContent(content)
                        .addExtras(extras)
                        .build())
                .setOptions(Options.newBuilder().setApnsProduction(false).build())
                .build();
        JiGuangPush.jPushClient.sendPush(payload);
    }
}
