/*
 * Reflection-based helpers that merge maps and turn an object's fields into a string map.
 */
package com.landetor.lt.common.util;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class MapUtil {

	/**
	 * 合并map
	 */
	public static <K,V> Map mergeMaps(final Map<K, V>... maps) {
		// Needs at least one map. The result is a new map of the first map's class, and it stays a
		// HashMap if that class cannot be instantiated.
		Class<?> clazz = maps[0].getClass();
		Map resultMap = new HashMap<>();
		try
		{
			resultMap = (Map<K, V>) clazz.newInstance();
		} catch (Exception e)
		{
			e.printStackTrace();
		} 
		// Later maps win on duplicate keys: {a=1} then {a=2} gives {a=2}.
		for (Map<K, V> m : maps)
		{
			resultMap.putAll(m);
		}
		return resultMap;
	}

	public static Map<String ,String> objectToMap(Object object){
		if(object == null){
			return null;
		}
		Map<String ,String> mapData = new HashMap<>();
		try{
			// Only fields declared on the object's own class are read, and null or empty values
			// are skipped. An exception ends the loop, and the entries gathered so far are
			// returned.
			Field[] fields = object.getClass().getDeclaredFields();
			for(Field field : fields){
				field.setAccessible(true);
				if(field != null && field.getName() != null && field.get(object) != null && field.get(object).toString().length() > 0){
					String value = field.get(object).toString();
					mapData.put(field.getName(),value);
				}
			}
		}catch(Exception e){
		}
		return mapData;
	}
}
