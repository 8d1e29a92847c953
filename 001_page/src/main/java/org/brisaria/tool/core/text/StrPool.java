package org.brisaria.tool.core.text;

/**
 * 常用字符串常量池
 */
public interface StrPool {
}
