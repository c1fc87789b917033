package com.solneto.xbqcore.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表的链式操作
 */
public class Linq<T> {
    private final List<T> list;

    private Linq(List<T> list) {
        this.list = list;
    }

    public static <T> Linq<T> of(List<T> list) {
        return new Linq<>(list == null ? new ArrayList<>() : list);
    }

    public <R> Linq<R> map(Func<T, R> func) {
        List<R> result = new ArrayList<>();
        for (T item : list) {
            result.add(func.apply(item));
        }
        return new Linq<>(result);
    }

    public List<T> toList() {
        return new ArrayList<>(list);
    }

    /**
     * 第一个满足条件的元素，没有时返回 null
     */
    public T first(Predicate<T> predicate) {
        for (T item : list) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    public String join(String separator) {
        return TextUtils.join(separator, list);
    }

    public interface Func<T, R> {
        R apply(T item);
    }

    public interface Predicate<T> {
        boolean test(T item);
    }
}
