/*
 * Static helpers that join and slice byte arrays, which RsaUtil uses to cut data into cipher-sized
 * chunks and gather the results. Every non-null result is a fresh array, so callers never share
 * storage with the inputs. Nulls and out-of-range bounds are tolerated instead of rejected.
 */
package app.crypto;

/**
     * byte数组工具类
     */
    public class ByteArrays {

        /*
         * 合并两个 byte[]。
         * @param first - 第一个 byte[]。
         * @param second - 第二个 byte[]。
         * @return 合并后的结果。
         */
        public static byte[] concat(byte[] first, byte[] second) {
            // A null side counts as empty, yet the other side is still copied, and if both are
            // null the result is null.
            if (first == null) {
                return copy(second);
            }
            if (second == null) {
                return copy(first);
            }
            // If the two lengths sum past Integer.MAX_VALUE, the size wraps negative and the array
            // allocation throws.
            byte[] result = new byte[first.length + second.length];
            System.arraycopy(first, 0, result, 0, first.length);
            System.arraycopy(second, 0, result, first.length, second.length);
            return result;
        }

        /*
         * 复制一份 byte[]。
         * @param a - 原始 byte[]。
         * @return 复制得到的 byte[]。
         */
        public static byte[] copy(byte[] a) {
            return (a == null) ? null : a.clone();
        }

        /*
         * 复制一份 byte[] 的指定区间。
         * @param a - 原始 byte[]。
         * @param start - 指定区间起点（含）。
         * @param end - 指定区间终点（不含）。
         * @return 复制得到的 byte[]。
         */
        public static byte[] copyRange(byte[] a, int start, int end) {
            if (a == null) {
                return null;
            }
            // Bounds are clamped instead of rejected; for example, a 10-byte array with start 8
            // and end 125 returns the last 2 bytes.
            if (start < 0) {
                start = 0;
            }
            if (end > a.length) {
                end = a.length;
            }
            int len = end - start;
            // An empty or inverted range, including a start past the array's end, yields a new
            // empty array rather than an exception.
            if (len <= 0) {
                return new byte[0];
            }
            byte[] result = new byte[len];
            System.arraycopy(a, start, result, 0, len);
            return result;
        }
    }
