package com.landetor.lt.common.helper;

/**
 * Helper kept by screens that manage a tool bar; no member of it is used yet.
 */
public class ToolBarHelper {
}
