/*
 * Reads and writes the local area table that DBService creates, and each call opens the database
 * and closes it before returning. insert stores AreaBean rows, with ftopid going to column tid,
 * and list returns the rows whose tid equals a given parent id as AreaBean objects.
 */
package com.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 地区表
 */
public class AreaDB {
	private DBService service;
	private SQLiteDatabase db;

	public AreaDB(Context context) {
		service = new DBService(context);
	}
	/**
	 * 添加地区
	 * @param data	要添加的list
	 */
	public void insert(List<Object> data){
		db = service.getWritableDatabase();
		// Any failure, such as a list element that is not an AreaBean, silently ends the loop.
		// Rows already inserted stay in the table, and the database is still closed.
		try {
			for (Object o : data) {
				AreaBean b = (AreaBean)o;
				ContentValues value = new ContentValues();
				value.put("fid", b.getFid());
				value.put("tid", b.getFtopid());
				value.put("name", b.getFname());
				db.insert("area", null, value);
			}
		} catch (Exception e) {
		}
		db.close();
	}
	/**
	 * 获取地区列表
	 * @param ftopid 父ID
	 * @return	地区列表
	 */
	public List<Object> list(String ftopid) {
		db = service.getWritableDatabase();
		List<Object> list = new ArrayList<Object>();
		String sql = "select * from area where tid = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{ftopid});
		while (cursor.moveToNext()) {
			String fid = cursor.getString(cursor.getColumnIndex("fid"));
			String tid = cursor.getString(cursor.getColumnIndex("tid"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			AreaBean b = new AreaBean(fid, tid, name);
			list.add(b);
		}
		cursor.close();
		db.close();
		return list;
	}
}
