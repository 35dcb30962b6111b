/*
 * Reads and writes single values in the app-private preferences file named by SP_NAME, choosing
 * the typed SharedPreferences call from the runtime class of the value. put saves through
 * SharedPreferencesCompat, which calls Editor.apply found by reflection and falls back to the
 * synchronous commit. get picks the typed getter from the class of the default, so the default
 * decides the type read back.
 */
package com.gq.qihuoopen.login.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharedPreferencesManager {
	/**
	   * 保存在手机里面的文件名
	   */
	  public static final String SP_NAME = "share_data";
	  /**
	   * 保存数据到文件
	   */
	public static void put(Context context, String key, Object value) {
	    SharedPreferences sp = context.getSharedPreferences(SP_NAME,
	        Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = sp.edit();
	    // Checked in order String, Integer, Boolean, Float, Long. Any other type is stored as its
	    // toString text, and a null value throws NullPointerException at value.toString().
	    if (value instanceof String) {
	      editor.putString(key, (String) value);
	    } else if (value instanceof Integer) {
	      editor.putInt(key, (Integer) value);
	    } else if (value instanceof Boolean) {
	      editor.putBoolean(key, (Boolean) value);
	    } else if (value instanceof Float) {
	      editor.putFloat(key, (Float) value);
	    } else if(value instanceof Long){
	    	editor.putLong(key, (Long)value);
	    }else {
	      editor.putString(key, value.toString());
	    }
	    SharedPreferencesCompat.apply(editor);
	  }
	 
	  /**
	   * 从文件中获取数据
	   */
	  public static Object get(Context context, String key, Object defaultObject) {
	    SharedPreferences sp = context.getSharedPreferences(SP_NAME,
	        Context.MODE_PRIVATE);
	 
	    // Example: get(ctx, key, 0) calls getInt and returns an Integer. A null default, or a
	    // Double, falls to the last branch and returns null. A default whose type differs from the
	    // stored one makes SharedPreferences throw ClassCastException.
	    if (defaultObject instanceof String) {
	      return sp.getString(key, (String) defaultObject);
	    } else if (defaultObject instanceof Integer) {
	      return sp.getInt(key, (Integer) defaultObject);
	    } else if (defaultObject instanceof Boolean) {
	      return sp.getBoolean(key, (Boolean) defaultObject);
	    } else if (defaultObject instanceof Float) {
	      return sp.getFloat(key, (Float) defaultObject);
	    }else if (defaultObject instanceof Long) {
		      return sp.getLong(key,(Long)defaultObject);
	    } else {
	        return null;
	    }
	  }
	  /**
	   * 有 apply() 时用 apply() 提交，否则用 commit()
	   */
	 private static class SharedPreferencesCompat {
	    /**
	     * Looked up once when the nested class is first used, then reused for every put.
	     */
	    private static final Method applyMethod = findApplyMethod();

		private static Method findApplyMethod() {
	      try {
	        final Class cls = SharedPreferences.Editor.class;
	        return cls.getMethod("apply");
	      } catch (NoSuchMethodException e) {
	      }
	      // Null here means apply is not available, so every later save uses commit.
	      return null;
	    }

		public static void apply(SharedPreferences.Editor editor) {
	      try {
	        if (applyMethod != null) {
	          applyMethod.invoke(editor);
	          return;
	        }
	      } catch (IllegalArgumentException e) {
	      } catch (IllegalAccessException e) {
	      } catch (InvocationTargetException e) {
	      }
	      // Reached when apply was not found or invoking it threw. commit writes synchronously
	      // before returning.
	      editor.commit();
	    }
	  }
}
