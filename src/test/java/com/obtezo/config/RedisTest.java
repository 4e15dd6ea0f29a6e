/*
 * Writes and reads back through both Redis templates on a live server, and checks that RedisConfig
 * chooses its host from ObtezoFilePath.link_img_head when the redis.host property is unset.
 */
package com.obtezo.config;

import static org.junit.Assert.assertEquals;

import com.obtezo.TestServices;
import com.obtezo.util.ObtezoFilePath;

import org.junit.Test;
import org.springframework.data.redis.connection.jedis.JedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;

public class RedisTest {
	@Test
	@SuppressWarnings("unchecked")
	public void bothTemplatesWriteAndReadBackThroughTheServer() {
		StringRedisTemplate strings = TestServices.bean(StringRedisTemplate.class);
		strings.opsForValue().set("test:string", "water");
		assertEquals("water", strings.opsForValue().get("test:string"));

		RedisTemplate<String, String> values = (RedisTemplate<String, String>) TestServices.CONTEXT.getBean("redisTemplate");
		values.opsForValue().set("test:value", "fish");
		assertEquals("fish", values.opsForValue().get("test:value"));
		// The key written through redisTemplate is not found through StringRedisTemplate, so the
		// two templates encode keys differently.
		assertEquals(null, strings.opsForValue().get("test:value"));
	}

	@Test
	public void eachBranchKeepsItsOwnHostWithoutTheSetting() {
		// clearProperty returns the old value, which the finally block puts back along with the
		// old head.
		String host = System.clearProperty("redis.host");
		String head = ObtezoFilePath.link_img_head;
		try {
			// Each assignment steers the branch in redisCF; a fresh RedisConfig builds a new
			// factory every time.
			ObtezoFilePath.link_img_head = "http://obtezo7/";
			assertEquals("203.0.113.10", ((JedisConnectionFactory) new RedisConfig().redisCF()).getHostName());
			ObtezoFilePath.link_img_head = "http://other/";
			assertEquals("203.0.113.20", ((JedisConnectionFactory) new RedisConfig().redisCF()).getHostName());
		} finally {
			ObtezoFilePath.link_img_head = head;
			System.setProperty("redis.host", host);
		}
	}
}
