/*
 * Checks that building the context from RootConfig, as Main does, joins every bean the job path
 * needs, and that the Quartz scheduler is already started with pushRemindJob on a daily cron.
 */
package com.obtezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obtezo.helper.PushMessageHelperI;
import com.obtezo.jpush.JPushNotification;
import com.obtezo.jpush.JiGuangPush;
import com.obtezo.mapper.Tbl_Push_List_Mapper;

import org.junit.Test;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.springframework.data.redis.core.StringRedisTemplate;

public class StartTest {
	@Test
	public void contextStartsWithEveryBeanJoinedAndTheReminderScheduled() throws Exception {
		// Fetched by name, since StringRedisTemplate is itself a RedisTemplate and a lookup by
		// type could match both.
		assertNotNull(TestServices.CONTEXT.getBean("redisTemplate"));
		assertNotNull(TestServices.bean(StringRedisTemplate.class));
		assertNotNull(TestServices.bean(Tbl_Push_List_Mapper.class));
		assertNotNull(TestServices.bean(JiGuangPush.class));
		assertNotNull(TestServices.bean(JPushNotification.class));
		assertNotNull(TestServices.bean(PushMessageHelperI.class));
		assertNotNull(TestServices.CONTEXT.getBean("job"));
		Scheduler scheduler = TestServices.bean(Scheduler.class);
		assertTrue(scheduler.isStarted());
		// Reads the job's first trigger as a CronTrigger; its Quartz expression fires at 10:00:00
		// every day.
		assertEquals("0 0 10 * * ?", ((org.quartz.CronTrigger) scheduler.getTriggersOfJob(JobKey.jobKey("pushRemindJob")).get(0)).getCronExpression());
	}
}
