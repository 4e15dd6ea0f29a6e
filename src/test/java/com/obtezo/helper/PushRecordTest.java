/*
 * Exercises PushMessageHelperI.save and the mapper's paged list and count queries against the
 * database, using only rows of one user id, which are deleted before each test.
 */
package com.obtezo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.obtezo.TestServices;
import com.obtezo.bean.Tbl_Push_List;
import com.obtezo.mapper.Tbl_Push_List_Mapper;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class PushRecordTest {
	private static final int USER = 7001;
	private final PushMessageHelperI helper = TestServices.bean(PushMessageHelperI.class);
	private final Tbl_Push_List_Mapper mapper = TestServices.bean(Tbl_Push_List_Mapper.class);

	@Before
	public void clear() {
		new JdbcTemplate(TestServices.bean(DataSource.class)).update("delete from TBL_PUSH_LIST where user_id=?", USER);
	}

	private Tbl_Push_List record(String pushType, String pushLink) {
		Tbl_Push_List push = new Tbl_Push_List();
		push.setUserId(USER);
		push.setPushType(pushType);
		push.setPushLink(pushLink);
		return push;
	}

	private static List<String> links(List<Tbl_Push_List> pushes) {
		List<String> links = new ArrayList<String>();
		for (Tbl_Push_List push : pushes) {
			links.add(push.getPushLink());
		}
		return links;
	}

	@Test
	public void saveReturnsTheRecordOrNullWhenTheInsertFails() {
		Tbl_Push_List push = record("remind_water", "http://localhost/a");
		assertSame(push, helper.save(push));
		// A null push link makes the insert fail; save then returns null instead of throwing, and
		// the count stays at the first record.
		assertNull(helper.save(record("remind_water", null)));
		assertEquals(1, (int) mapper.getPushListCount(USER, null));
	}

	@Test
	public void listsNewestFirstByPageWithTheOptionalTypeFilterAndCounts() {
		helper.save(record("remind_water", "1"));
		helper.save(record("send_report", "2"));
		helper.save(record("app_update", "3"));
		helper.save(record("remind_water", "4"));

		// Rows come newest first, with limit and offset as the last two arguments: four rows with
		// limit 3 and offset 0 give 4, 3, 2.
		List<Tbl_Push_List> firstPage = mapper.getPushList(USER, null, 3, 0);
		assertEquals(List.of("4", "3", "2"), links(firstPage));
		assertEquals("app_update", firstPage.get(1).getPushType());
		// Ids grow by one per insert, so newest first means descending id.
		assertEquals(firstPage.get(1).getPushId() + 1, (int) firstPage.get(0).getPushId());
		// A blank type filters nothing; offset 3 reaches the oldest row.
		assertEquals(List.of("1"), links(mapper.getPushList(USER, " ", 3, 3)));
		// The type filter keeps rows 4 and 1; offset 1 skips row 4.
		assertEquals(List.of("1"), links(mapper.getPushList(USER, "remind_water", 1, 1)));

		// An empty type counts all four rows, as null does.
		assertEquals(4, (int) mapper.getPushListCount(USER, ""));
		assertEquals(2, (int) mapper.getPushListCount(USER, "remind_water"));
		assertEquals(0, (int) mapper.getPushListCount(USER + 1, null));
	}
}
