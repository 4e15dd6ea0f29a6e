/*
 * Joins the MyBatis mappers of com.obtezo.mapper to the same MySQL database that job reads, so
 * PushMessageHelper can autowire Tbl_Push_List_Mapper. Columns map to properties by camel case,
 * push_id to pushId.
 */
package com.obtezo.config;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

@Configuration
@MapperScan("com.obtezo.mapper")
public class MybatisConfig {
	@Bean
	public DataSource dataSource() {
		DriverManagerDataSource ds = new DriverManagerDataSource("jdbc:mysql://localhost:3306/myfishdb?characterEncoding=UTF-8", System.getProperty("db.user", "app_user"), System.getProperty("db.password", "<DB_PASSWORD>"));
		ds.setDriverClassName("com.mysql.jdbc.Driver");
		return ds;
	}

	@Bean
	public SqlSessionFactory sqlSessionFactory(DataSource dataSource) throws Exception {
		SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
		factory.setDataSource(dataSource);
		org.apache.ibatis.session.Configuration configuration = new org.apache.ibatis.session.Configuration();
		configuration.setMapUnderscoreToCamelCase(true);
		factory.setConfiguration(configuration);
		return factory.getObject();
	}
}
