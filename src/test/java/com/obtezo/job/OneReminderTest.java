/*
 * Calls job.jPushNotifcation directly with one user map and checks, from the stub server's record,
 * which platform and alias each push reached.
 */
package com.obtezo.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.obtezo.TestServices;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class OneReminderTest {
	private final job job = (job) TestServices.CONTEXT.getBean("job");
	private final Map<String, String> pushMap = Map.of("device_id", "9");

	@Before
	public void clear() throws Exception {
		// Drains pushes left over from earlier tests.
		TestServices.takePushes();
	}

	@Test
	public void sendsToTheUserByLoginType() throws Exception {
		// The method returns false even when a push goes out, so the record, not the return value,
		// shows what was sent.
		assertFalse(job.jPushNotifcation(Map.of("loginType", "ios"), pushMap, "51"));
		assertFalse(job.jPushNotifcation(Map.of("loginType", "android"), pushMap, "52"));

		List<JsonObject> pushes = TestServices.takePushes();
		assertEquals(2, pushes.size());
		assertEquals("[\"ios\"]", pushes.get(0).get("platform").toString());
		assertEquals("[\"51\"]", pushes.get(0).getAsJsonObject("audience").get("alias").toString());
		// The single-user send carries the English title.
		assertEquals("WATER CHANGE NOTIEC", pushes.get(0).getAsJsonObject("message").get("title").getAsString());
		assertEquals("[\"android\"]", pushes.get(1).get("platform").toString());
		assertEquals("[\"52\"]", pushes.get(1).getAsJsonObject("audience").get("alias").toString());
	}

	@Test
	public void withoutLoginTypeSendsNothing() throws Exception {
		// A missing loginType or one that is neither ios nor android sends nothing.
		assertFalse(job.jPushNotifcation(Map.of(), pushMap, "51"));
		assertFalse(job.jPushNotifcation(Map.of("loginType", "web"), pushMap, "51"));
		assertEquals(0, TestServices.takePushes().size());
	}
}
