/*
 * Decides whether an object counts as empty: null, a zero-length String, a zero-length array of
 * any component type, or an empty Java or Android collection; isNotEmpty is its negation.
 */
package app.util;

import android.os.Build;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 验证调用对象是否为空的工具(判空工具)
 */
public final class EmptyUtils
{
    /**
     * Check whether the objects is empty
     *
     * @return true or false
     */
    public static boolean isEmpty2(Object obj) {
        if (obj == null) {
            return true;
        }
        
        // Only zero length counts, so a String of spaces such as " " is not empty.
        if ((obj instanceof String) && ( obj.toString().length() == 0)) {
            return true;
        }

        // Reflection covers primitive arrays too, e.g. new int[0] is empty while new int[1] is
        // not.
        if (obj.getClass().isArray() && (Array.getLength(obj)==0)) {
            return true;
        }

        if (obj instanceof Collection) {
            if (((Collection)obj).isEmpty()) return true;
        }

        if (obj instanceof Map) {
            if (((Map)obj).isEmpty()) return true;
        }

        if (obj instanceof SimpleArrayMap) {
            if (((SimpleArrayMap)obj).isEmpty()) return true;
        }
        if (obj instanceof SparseArray) {
            if (((SparseArray)obj).size()==0) return true;
        }

        if (obj instanceof SparseBooleanArray) {
            if (((SparseBooleanArray)obj).size()==0) return true;
        }

        if (obj instanceof SparseIntArray) {
            if (((SparseIntArray)obj).size()==0) return true;
        }

        // SparseLongArray is only touched on API 18 and up, where the class exists.
        if (Build.VERSION.SDK_INT >= 18) {
            if (obj instanceof SparseLongArray) {
                if (((SparseLongArray)obj).size()==0) return true;
            }
        }

        if (obj instanceof LongSparseArray) {
            if (((LongSparseArray)obj).size()==0) return true;
        }
        
        if (Build.VERSION.SDK_INT >= 16) {
            if (obj instanceof LongSparseArray) {
                if (((LongSparseArray)obj).size()==0) return true;
            }
        }
        
        // Any other object, and any non-empty container, reaches here, so an unknown type like an
        // Integer reports not empty.
        return false;
    }

    /**
     * Check if the object is not empty
     *
     * @return true or false
     */
    public static boolean isNotEmpty(Object obj) {
        // Null therefore gives false.
        return !isEmpty2(obj);
    }

}
