/*
 * Defines the Redis beans: one Jedis connection factory and two templates that share it, one for
 * arbitrary serialized values and one for plain strings.
 */
package com.obtezo.config;

import com.obtezo.util.ObtezoFilePath;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.connection.jedis.JedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;

@Configuration
public class RedisConfig {
	@Bean
	public RedisConnectionFactory redisCF() {
		JedisConnectionFactory cf = new JedisConnectionFactory();
		// Picks one of two Redis hosts by whether the image link prefix in ObtezoFilePath contains
		// "obtezo7"; the port is the same on both branches.
		if(ObtezoFilePath.link_img_head.contains("obtezo7")) {
			cf.setHostName(System.getProperty("redis.host", "203.0.113.10"));// redis服务器ip
			cf.setPort(3796);
			cf.setPassword(System.getProperty("redis.password", "<REDIS_PASSWORD>"));
		} else {
			cf.setHostName(System.getProperty("redis.host", "203.0.113.20"));// redis服务器ip
			cf.setPort(3796);
			cf.setPassword(System.getProperty("redis.password", "<REDIS_PASSWORD>"));
		}
		return cf;
	}

	@Bean
	public RedisTemplate<String, String> redisTemplate(RedisConnectionFactory cf) {
		// Without explicit serializers Spring uses JDK serialization here, so keys written through
		// this template differ from keys written by stringRedisTemplate.
		RedisTemplate<String, String> redis = new RedisTemplate<String, String>();
		redis.setConnectionFactory(cf);
		return redis;
	}

	@Bean
	public StringRedisTemplate stringRedisTemplate(RedisConnectionFactory cf) {
		StringRedisTemplate redis = new StringRedisTemplate();
		redis.setConnectionFactory(cf);
		return redis;
	}
	
}
