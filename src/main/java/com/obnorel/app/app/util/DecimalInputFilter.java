/*
 * Input filter for non-negative decimal fields. It adds a maxValue cap and at most two digits
 * after the point on top of DigitsKeyListener's digits-and-one-dot rule. Each edit is checked as
 * the text would read after replacing dstart..dend. Rejected edits return an empty string or, for
 * the cap, the text being replaced.
 */
package com.obnorel.app.app.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class DecimalInputFilter extends DigitsKeyListener {
    public double maxValue = Integer.MAX_VALUE;
    private int decimalPlaces = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        // The parent returns null when it keeps the input as is, otherwise the filtered
        // characters, which become the new source.
        CharSequence chars =
                super.filter(source, start, end, dest, dstart, dend);

        if (chars != null) {
            source = chars;
            start = 0;
            end = chars.length();
        }

        // 输入内容的长度
        int sourceLength = end - start;
        if (sourceLength == 0) {
            return source;
        }

        //输入小点
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }
        //小于1的小数
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            // While the field holds just "0", only a dot is accepted, so "05"-style leading zeros
            // are refused.
            return "";
        }

        // 限制最大输入的数字为maxValue

        if (!source.toString().equals("")) {
            // 将整个表达式理解成“正确”的
            // The value is read from the text as it will stand: the input in place of dstart..dend.
            double data = Double.parseDouble(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            if (data > maxValue) {
                // Returning the replaced slice leaves the text unchanged. At exactly maxValue a
                // dot is refused too.
                return dest.subSequence(dstart, dend);
            } else if (data == maxValue && source.toString().equals(".")) {
                return dest.subSequence(dstart, dend);
            }
        }

        int dotPos = -1;
        int len = dest.length();
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') { // 找到‘.’的位置
                // This counts every character after the existing dot plus the input. Example:
                // "12.3" plus "4" gives 4-3+1=2, allowed, while "12.34" plus "5" gives 3,
                // rejected.
                if (len - (i + 1) + sourceLength > decimalPlaces) {
                    return "";  // 已经存在小数点的情况下，只能输入decimalPlaces位小数
                } else {
                    return new SpannableStringBuilder(source, start, end);    // 位数足够则按源字符输入
                }
            }
        }

        // 插入点之前没有小数点时，查找输入内容中的小数点
        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '.') {
                dotPos = i;
                break;
            }
        }
        if (dotPos >= 0) {

            // 下标从小数点后一位开始计，如果大于2，则舍弃
            if (len - dend + (end - (dotPos + 1)) > decimalPlaces) {
                return "";
            }
        }

        return new SpannableStringBuilder(source, start, end);

    }

    public DecimalInputFilter() {
        super(false, true);
    }

    public DecimalInputFilter(double maxValue) {
        super(false, true);
        this.maxValue = maxValue;
    }
}
