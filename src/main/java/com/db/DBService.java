/*
 * Creates the app's local SQLite database under a fixed name. It defines a user table for the
 * member's profile plus six lookup tables: area, which has a parent column, and five others that
 * each hold only fid and fname. AreaDB, TagDB and UserDB each wrap their own instance of this
 * helper.
 */
package com.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
   * @category 本地数据库创建
 */
public class DBService extends SQLiteOpenHelper {
	public DBService(Context context) {
		// Version 1 is passed here, and raising it makes SQLiteOpenHelper call onUpgrade, whose
		// body is empty, so existing tables stay as they are.
		super(context, "db_name", null, 1);
	}

	// 第一次创建时执行
	@Override
	public void onCreate(SQLiteDatabase db) {
		// These column names match LoginBean's private field names because UserDB copies fields to
		// and from columns by name through reflection.
		db.execSQL("create table user(fid integer primary key,fname varchar2(128),faccount varchar2(12)," +
				"fpasswd varchar2(64),ftoken varchar2(128),fintegral integer,fmoney varchar2(20),falipay varchar2(100)," +
				"fsex varchar2(2),fage varchar2(10),address varchar2(128),fprovince integer,fcity integer,farea integer," +
				"ftrade integer,tname varchar2(128),finterest varchar2(128),iname varchar2(320),frank integer,sign varchar2(200),flanguage varchar2(100)," +
				"lname varchar2(200),fidcard varchar2(20),fbnum varchar2(30),fbtype integer,bname varchar2(200),ftcount integer," +
				"vcode varchar2(10),fpopular integer,fimg varchar2(200))");
		db.execSQL("create table area(fid varchar2(100) ,tid varchar2(100) ,name varchar2(100))"); //地区表
		db.execSQL("create table trade(fid varchar2(100) ,fname varchar2(100))"); //行业表
		db.execSQL("create table interest(fid varchar2(100) ,fname varchar2(100))"); //兴趣爱好表
		db.execSQL("create table language(fid varchar2(100) ,fname varchar2(100))"); //语言表
		db.execSQL("create table bank(fid varchar2(100) ,fname varchar2(100))"); //银行表
		db.execSQL("create table tag(fid varchar2(100) ,fname varchar2(100))"); //标签表
	}

	// 数据库版本升级时执行
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
