/*
 * Reads and writes any of the id/name lookup tables that DBService creates, with the table chosen
 * by the name argument. Each call opens the database and closes it before returning. Rows pass in
 * and out as SampleBean objects holding fid and fname.
 */
package com.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 本地id/名称类表（行业、兴趣、语言、银行、标签等）
 */
public class TagDB {
	private DBService service;
	private SQLiteDatabase db;

	public TagDB(Context context) {
		service = new DBService(context);
	}
	/**
	 * 添加数据
	 * @param data	要添加的list
	 * @param name 要添加的表名
	 */
	public void insert(List<Object> data,String name){
		db = service.getWritableDatabase();
		// A bad element or table name silently ends the loop, and rows inserted before it stay in
		// the table.
		try {
			for (Object o : data) {
				SampleBean b = (SampleBean)o;
				ContentValues value = new ContentValues();
				value.put("fid", b.getFid());
				value.put("fname", b.getFname());
				db.insert(name, null, value);
			}
		} catch (Exception e) {
		}
		db.close();
	}
	/**
	 * 获取列表
	 * @param name 要获取的表名
	 * @return	列表
	 */
	public List<Object> list(String name) {
		db = service.getWritableDatabase();
		List<Object> list = new ArrayList<Object>();
		// Table names cannot be bound as ? parameters, so name is joined into the statement text.
		// The name has to be one of the fid/fname tables from DBService.
		String sql = "select * from "+name;
		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			String fid = cursor.getString(cursor.getColumnIndex("fid"));
			String fname = cursor.getString(cursor.getColumnIndex("fname"));
			SampleBean b = new SampleBean(fid, fname);
			list.add(b);
		}
		cursor.close();
		db.close();
		return list;
	}
}
