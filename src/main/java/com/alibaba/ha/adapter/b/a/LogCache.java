/*
 * Holds the most recent strings, up to maxSize (20), in one shared instance. last reads the newest
 * entry, and join returns all entries in insertion order.
 */
package com.alibaba.ha.adapter.b.a;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志缓存，最多保留maxSize条，超出时丢弃最早的一条
 *
 */
public class LogCache {

    private List<String> entries = new ArrayList<String>();
    private int maxSize = 20;

    /**
     * The holder class is loaded on the first getInstance call, so the instance is built once,
     * lazily.
     */
    private static class InstanceHolder {
        private static LogCache instance = new LogCache();
    }

    public static synchronized LogCache getInstance() {
        return InstanceHolder.instance;
    }

    private LogCache() {
    }

    /**
     * Null entries are ignored. When the list is full, the oldest entry is removed first. For
     * example, with 20 entries, remove(0) leaves 19, so the new one is appended and the size stays
     * 20.
     */
    public void add(String entry) {
        if(entry == null) {
            return;
        }
        try {
            if(entries.size() < maxSize) {
                entries.add(entry);
            } else {
                entries.remove(0);
                if(entries.size() < maxSize) {
                    entries.add(entry);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the cache is empty.
     */
    public String last() {
        String ret = null;
        try {
            int index = entries.size() - 1;
            if(index >= 0) {
                ret = entries.get(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Joins the entries with "+", with no trailing separator. For example, ["a","b"] gives "a+b"
     * and an empty cache gives "".
     */
    public String join() {
        StringBuilder result = new StringBuilder();
        try {
            for(int i=0; i<entries.size(); i++) {
                result.append(entries.get(i));
                if(i < entries.size() - 1) {
                    result.append("+");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }
}
