/*
 * Fills tbl_tmp_push_remind, fires pushRemindJob through the scheduler as its cron would, then
 * checks the pushes the stub server recorded and that rows end marked is_push '1'.
 */
package com.obtezo.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtezo.TestServices;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.springframework.jdbc.core.JdbcTemplate;

public class PushRemindTest {
	private final JdbcTemplate db = new JdbcTemplate(TestServices.bean(DataSource.class));

	@Before
	public void clear() throws Exception {
		db.update("delete from tbl_tmp_push_remind");
		TestServices.takePushes();
	}

	/** Fires the reminder job through the context's scheduler and waits until it has finished. */
	private void fireJob() throws Exception {
		Scheduler scheduler = TestServices.bean(Scheduler.class);
		scheduler.triggerJob(JobKey.jobKey("pushRemindJob"));
		// triggerJob returns before the job runs, so this polls every 100 ms, up to about 30
		// seconds, until no row is pending and no job is still executing.
		for (int i = 0; i < 300 && (pending() > 0 || !scheduler.getCurrentlyExecutingJobs().isEmpty()); i++) {
			Thread.sleep(100);
		}
		assertEquals(0, pending());
		assertTrue(scheduler.getCurrentlyExecutingJobs().isEmpty());
	}

	private int pending() {
		return db.queryForObject("select count(1) from tbl_tmp_push_remind where is_push='0'", Integer.class);
	}

	private static List<String> aliases(JsonObject push) {
		List<String> aliases = new ArrayList<String>();
		for (JsonElement alias : push.getAsJsonObject("audience").getAsJsonArray("alias")) {
			aliases.add(alias.getAsString());
		}
		return aliases;
	}

	@Test
	public void sendsIosUsersInOnePushAndMarksEveryRowRead() throws Exception {
		// Rows 1 and 2 are iOS under either case; the android and web rows get no push here, and
		// row 5 is already marked.
		db.update("insert into tbl_tmp_push_remind values (1,11,'a','ios','0'),(2,12,'b','IOS','0'),"
				+ "(3,13,'c','android','0'),(4,14,'d','web','0'),(5,15,'e','ios','1')");
		fireJob();

		List<JsonObject> pushes = TestServices.takePushes();
		assertEquals(1, pushes.size());
		JsonObject push = pushes.get(0);
		assertEquals("[ios]", push.get("platform").toString().replace("\"", ""));
		// The alias is the row's first column, in row order.
		assertEquals(List.of("1", "2"), aliases(push));
		JsonObject message = push.getAsJsonObject("message");
		// The batched reminder carries Chinese title and text, unlike the single-user send.
		assertEquals("换水提醒", message.get("title").getAsString());
		assertEquals("您的水族箱需要换水啦～您可以在水箱设置中更改提醒设置", message.get("msg_content").getAsString());
		// The timestamp extra uses the yyyy-MM-dd HH:mm:ss form of ObtezoUtil.format2.
		assertTrue(message.getAsJsonObject("extras").get("timestamp").getAsString()
				.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
		// Every row is marked afterwards, including those that produced no push.
		assertEquals(5, (int) db.queryForObject("select count(1) from tbl_tmp_push_remind where is_push='1'", Integer.class));
	}

	@Test
	public void readsMoreThanOnePageAndSendsEachUserOnce() throws Exception {
		List<Object[]> rows = new ArrayList<Object[]>();
		// 1001 iOS rows force several pages; three pushes are expected.
		for (int i = 1; i <= 1001; i++) {
			rows.add(new Object[] {i, i});
		}
		db.batchUpdate("insert into tbl_tmp_push_remind values (?,?,'u','ios','0')", rows);
		fireJob();

		List<JsonObject> pushes = TestServices.takePushes();
		assertEquals(3, pushes.size());
		Set<String> sent = new HashSet<String>();
		for (JsonObject push : pushes) {
			for (String alias : aliases(push)) {
				// Set.add returns false on a repeat, so any alias sent twice fails here.
				assertTrue("sent twice: " + alias, sent.add(alias));
			}
		}
		assertEquals(1001, sent.size());
	}
}
