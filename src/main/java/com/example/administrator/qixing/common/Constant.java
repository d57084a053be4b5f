/*
 * Keeps the login session value in one static field shared across the app.
 */
package com.example.administrator.qixing.common;

public class Constant {
	// 登录的session值
	public static String session = "";
}
