/*
 * Holds file paths and server settings as static fields, filled once at class load from
 * /property.properties by matching each field name to a property key. The helpers use these values
 * to check image extensions and to build image addresses.
 */
package com.obtezo.util;

import com.obtezo.enums.SubDirectoryEnum;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Properties;

/**
 * 该类记录了项目中关于文件的路径等配置, 各静态字段按同名键从 /property.properties 读取
 */
public class ObtezoFilePath {

	// 文件存放的根路径
	public static String path_img;

	// 图片数据库头信息
	public static String link_img_head;

	// 商城图片存储地址
	public static String path_shops;

	// 商品图片存储地址
	public static String path_commodity;

	// 云直播分享html存储路径
	public static String path_share_html;

	// 云直播分享img存储路径
	public static String path_share_img;

	// 设备实时视频全屏时 html存储路径
	public static String path_look_html;

	// 设备实时视频全屏时 img存储路径
	public static String path_look_img;

	// html文件的名字
	public static String html_name;

	// 图片格式的校验
	public static String check_style;

	public static String obtezo_account;

	public static String netease_phone;

	public static String path_room_img;
	
	public static String fastDFS_url_local;
	
	public static String fastDFS_url_app;

	public static boolean devModel;
	
	public static String ifiship;
	
	public static int ifishport;
	
	static {
		Properties prop = new Properties();
		InputStream in = ObtezoFilePath.class.getResourceAsStream("/property.properties");
		try {
			prop.load(in);
			// Every declared field is loaded, so each field needs a key of the same name. A
			// missing key throws here, and the catch leaves that field and all later ones at their
			// default values.
			Field[] fields = ObtezoFilePath.class.getDeclaredFields();
			for (Field f : fields) {
				String name = f.getName();
				String value = prop.getProperty(name).trim();
				f.set(ObtezoFilePath.class, getValue(value, f));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 检查文件名字格式
	 * 
	 * @param file_name 文件名字
	 * @return 成功 文件的类型 字符串 失败 null
	 */

	public static String checkImgName(String file_name) {
		// Takes the text after the last dot, or the whole name if there is no dot. For "a.jpg",
		// the uppercase JPG must be one of the comma-separated entries of check_style, and ".jpg"
		// is returned in its original case.
		String endName = file_name.substring(file_name.lastIndexOf(".") + 1, file_name.length());
		if (!Arrays.asList(ObtezoFilePath.check_style.split(",")).contains(endName.toUpperCase())) {
			return null;
		}
		return "." + endName;
	}

	/**
	 * 获取图片路径地址 无论图片是否存在 都返回一个地址
	 * 
	 * @param pictureEnum 子目录
	 * @param fileName 文件名
	 * @return 路径名字
	 */

	public static String getPath(SubDirectoryEnum pictureEnum, String fileName) {
		// No separator is added, so any slashes must already be part of link_img_head or the key.
		return ObtezoFilePath.link_img_head + pictureEnum.getKey() + fileName;
	}
	
	
	private static Object getValue(String value,Field f){
		// Integer.valueOf throws on non-numeric text. Boolean.valueOf gives true only for "true"
		// in any letter case, so any other value makes devModel false.
		if(f.getType().equals(int.class)){
			return Integer.valueOf(value);
		}else
		if(f.getType().equals(boolean.class)){
			return Boolean.valueOf(value);
		}
		return value;
	}

}
