/*
 * Static helpers that convert, shift, search and edit lists, handling null and empty input with
 * early returns.
 */
package com.landetor.lt.common.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

	//将字符串的list转换成int的list
	public static List<Integer> pareListToInt(List<String> lists){
		// Null or empty input returns null, not an empty list.
		if(lists == null || lists.size() == 0){
			return null;
		}
		List<Integer> indexs = new ArrayList<>();
		for(String s : lists){
			indexs.add(ConvertUtils.string2int(s, 0));
		}
		return indexs;
	}
	
	/**
	 * Adds i to every element: [3, 5] with i = 1 gives [4, 6]. A null element throws on unboxing.
	 */
	public static List<Integer> pareListByAdd(List<Integer> lists, int i){
		if (lists == null || lists.size() == 0) {
			return null;
		}
		List<Integer> indexs = new ArrayList<>();
		for (Integer value : lists) {
			indexs.add(value + i);
		}
		return indexs;
	}
	//指定向后几位，取出int的list
	public static List<Integer> pareListToInt(List<String> lists,int offset){
		if(lists == null || lists.size() == 0){
			return null;
		}
		List<Integer> indexs = new ArrayList<>();
		for(String s : lists){
			indexs.add(ConvertUtils.string2int(s, 0) + offset);
		}
		return indexs;
	}
	
	/**
	 * Matches on toString, so Integer 3 matches "3". A miss, or null or empty input, also returns
	 * 0, the same as a match at the first position.
	 */
	public static int getListIndex(List list, Object keyValue) {
		if (list == null || list.size() == 0 || keyValue == null)
			return 0;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).toString().equals(keyValue.toString())) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Returns false only for a null list; otherwise it reports whether obj is present after adding
	 * it.
	 */
	public static boolean add(List list, Object obj) {
		if (list == null) {
			return false;
		}
		list.add(obj);
		return list.contains(obj);
	}

	/**
	 * Returns true for any non-empty list whether or not obj was present. remove(Object) drops
	 * only the first occurrence.
	 */
	public static boolean remove(List list, Object obj) {
		if (list == null || list.size() <= 0) {
			return false;
		}
		if (list.contains(obj)) {
			list.remove(obj);
		}
		return true;
	}

	/**
	 * Matches substrings of each element's toString: ["abc"] with "b" gives true.
	 */
	public static boolean contains(List list, String traceInfo) {
		if (list == null || list.size() <= 0) {
			return false;
		}
		for (Object obj : list) {
			if (obj.toString().contains(traceInfo)) {
				return true;
			}
		}
		return false;
	}
}
