/*
 * Stores the member in the single-row local user table and maps between that row and LoginBean by
 * reflection. save clears the table and inserts one row from the bean's private fields, get
 * rebuilds a bean from the first row or returns null, and delete empties the table. getInstance
 * keeps one shared instance in udb, and each call opens the database and closes it before
 * returning.
 */
package com.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @category 用户Dao方法
 */
public class UserDB {
	private DBService service;
	private SQLiteDatabase db;
	public static UserDB udb = null;

   /** 
    * 获取实例. 
    *  
    * @return 实例 
    */  
   public static UserDB getInstance(Context context) {  
       if (udb == null) {  
    	   udb = new UserDB(context);
       }  
       return udb;  
   }

	public UserDB(Context context) {
		service = new DBService(context);
	}
	/**
	 * 保存用户信息
	 * @param u 用户信息
	 */
	public void save(LoginBean u){
		db = service.getWritableDatabase();
		// Emptying the table first keeps at most one row, which is the latest member saved.
		db.execSQL("delete from user");
		ContentValues value = new ContentValues();
		value = setValues(value, u);
		db.insert("user", null, value);
		db.close();
	}
	/**
	 * 获取用户信息
	 * @return	用户信息
	 */
	public LoginBean get() {
		db = service.getWritableDatabase();
		LoginBean user = null;
		String sql = "select * from user";
		Cursor cursor = db.rawQuery(sql, null);
		// moveToFirst returns false on an empty table, which leaves user null, and the break stops
		// after a single row.
		while (cursor.moveToFirst()) {
			user = (LoginBean)cursorToEntity(cursor, LoginBean.class);
			break;
		}
		cursor.close();
		db.close();
		return user;
	}
	/**
	 * @category	删除本地用户数据
	 */
	public void delete(){
		db = service.getWritableDatabase();
		db.execSQL("delete from user");
		db.close();
	}
	/**
	 * @category	通过反射获取实例的属性和值
	 * @param  value 用于接收赋值后的值，c 要获取的实例
	 * @return 用于接收的values
	 */
	public ContentValues setValues(ContentValues value, LoginBean c) {
		try {
			// getDeclaredFields covers only LoginBean's own fields, so BaseBean's private fresult
			// is never stored.
			Field[] fArray = c.getClass().getDeclaredFields();// 返回所有的变量的成员
			for (Field f : fArray) {
				f.setAccessible(true);
				// Only fields that are private alone are read, so static, final and public fields
				// are skipped.
				if(f.getModifiers()==Modifier.PRIVATE){ //仅 private 实例字段
					String s = f.getName(); // 取得变量的名称
					Type t = f.getGenericType(); // 取得变量的类型
					Object obj = f.get(c);
					// Null fields are left out of the values, so the insert stores NULL in those
					// columns.
					if(obj!=null){
						if (t.equals(String.class)) {
							value.put(s, (String) f.get(c));
						} else if (t.equals(Integer.class) || t.toString().equals("int")) {
							value.put(s, (Integer) f.get(c));
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
	/**
	 * @category  通过反射将游标当前行转为实体
	 * @param cursor 游标对象, type 要转成的类
	 * @return 返回对象
	 */
	public Object cursorToEntity(Cursor cursor, Class<?> type) {
		Object obj = null;
		try {
			// Needs an accessible no-argument constructor. Otherwise newInstance throws, the outer
			// catch logs the error and null is returned.
			obj = type.newInstance();// 创建一个类的实例
			Field[] fields = type.getDeclaredFields();
			List<Field> fieldListChild = Arrays.asList(fields);
			List<Field> allFileds = new ArrayList<Field>();
				allFileds.addAll(fieldListChild);
			for (Field field : allFileds) {

				field.setAccessible(true);
				if(field.getModifiers()==Modifier.PRIVATE){
					try {
						String filedName = field.getName();
						// A column missing from the row gives index -1, getString then throws, and
						// the inner catch skips that field.
						String value = cursor.getString(cursor.getColumnIndex(filedName));
						if (value != null) {
							try {
								Type t = field.getGenericType();
								//取得变量的类型
								if (t.equals(String.class)) {
									field.set(obj, value.trim());
								} 
								if (t.equals(Integer.class) || t.toString().equals("int")) {
									field.set(obj, new Integer(value.trim()));
								} 
							} catch (Exception e) {
								Log.e("TAG", e.getMessage());
							}
						}
					} catch (Exception e) {
					}
				}
			}
		} catch (Exception e) {
			Log.e("TAG", e.getMessage());
		}
		return obj;
	}

}
