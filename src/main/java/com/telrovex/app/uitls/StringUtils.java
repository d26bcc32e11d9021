/*
 * Static helpers for lenient number parsing, regex checks, JSON escaping, float formatting,
 * stepping and comparing short serial values, and EditText input handling. getS2I, getS2F and
 * getS2I2 share one cleanup path: they strip spaces, check the text with numberValidate, pull out
 * every minus sign, parse the rest as a float, then re-apply the sign. etFilter chains
 * intValidate, floatStringValidate and cValidate with getS2F to clamp typed text between a minimum
 * and maximum. The static application reference is fetched once, when the class loads, and
 * readAsset uses it to open assets.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.view.XEditText;
import com.telrovex.sdk.utils.LogUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    private static final String TAG = "StringUtils";
    /**
     * Read once at class initialization, so the application instance must already exist when any
     * method of this class is first used.
     */
    private static PrintApplication app = PrintApplication.getInstance();

    public static boolean isEnglish(String charaString) {
        // The pattern ends in `*`, so an empty string returns true and "abc1" returns false; a
        // null argument throws NullPointerException because matches is called on it.
        return charaString.matches("^[a-zA-Z]*");
    }

    public static boolean isInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Accepts an optional leading minus followed by digits only, so "-3" returns true while
        // "3.5", "3." and ".5" return false; null or empty returns false.
        Pattern pattern = Pattern.compile("-?[0-9]+");
        return pattern.matcher(str).matches();
    }

    /**
     * 判断文本中是否包含高棉文字符
     *
     * @param text
     * @return
     */
    public static boolean textContainsKhmer(String text) {
        // Each UTF-16 char is checked on its own and the loop returns at the first Khmer char; a
        // null text throws NullPointerException.
        char[] textChar = text.toCharArray();
        for (char c : textChar) {
            if (Character.UnicodeBlock.of(c) == Character.UnicodeBlock.KHMER) {
                return true;
            }
        }
        return false;
    }

    /**
     * 对字符串做JSON转义
     *
     * @param s
     * @return
     */
    public static String JsonFormat(String s) {
        // Quote, backslash, slash, backspace, form feed, newline, carriage return and tab each
        // become a backslash escape; every other char is copied unchanged. For example, say "hi"
        // becomes say \"hi\", and a/b becomes a\/b.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '/':
                    sb.append("\\/");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;

                default:
                    sb.append(c);

            }
        }
        return sb.toString();
    }

    public static byte[] readAsset() {
        // The returned array is always 300 KB long whatever the asset size; a single read call
        // fills it from the start and unfilled positions stay zero. On IOException the error is
        // logged and the buffer is still returned.
        byte[] readBuffer = new byte[1024 * 300];
        try {
            app.getResources().getAssets().open("test.bytes").read(readBuffer);
            LogUtils.i("print","result:" + new String(readBuffer));
        } catch (IOException e) {
            LogUtils.e(e);
        }
        return readBuffer;
    }

    /**
     * 将对象转成String格式
     */
    public static <T> String beanToString(T value) {
        // getClass requires a non-null value. Integer and Long values are turned into text by
        // concatenation, a String is returned as is, and anything else goes through fastjson, so a
        // list of 1 and 2 gives "[1,2]".
        Class<?> clazz = value.getClass();
        if (clazz == int.class || clazz == Integer.class) {
            return "" + value;
        } else if (clazz == String.class) {
            return (String) value;
        } else if (clazz == long.class || clazz == Long.class) {
            return "" + value;
        } else {
            return JSON.toJSONString(value);
        }
    }

    /**
     * 将数字字符串转换成int
     */
    public static int getS2I(String str) {
        // Spaces are removed, and text that fails numberValidate counts as "0". Every minus sign
        // is stripped and the result negated if any was present, so "5-3" gives -53 and "--4"
        // gives -4. The fraction is truncated toward zero, so "-2.7" gives -2. Text such as
        // "1.2.3" or "-" passes the check but is not a number Float.valueOf accepts, so it gives 0.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        str = str.replaceAll(" ", "");
        if (TextUtils.isEmpty(str) || !numberValidate(str)) {
            str = "0";
        }
        boolean isHasMinus = false;
        if (str.contains("-")) {
            str = str.replaceAll("-", "");
            isHasMinus = true;
        }
        int v;
        try {
            // The value goes through float before narrowing, so out-of-range text saturates:
            // "3000000000" parses to 3.0E9 and intValue gives 2147483647.
            v = Float.valueOf(str).intValue();
        } catch (NumberFormatException e) {
            v = 0;
        }
        if (isHasMinus) {
            v = -v;
        }
        return v;
    }

    /**
     * 将数字字符串转换成float
     */
    public static float getS2F(String str, boolean isAlpha) {
        // Uses the same cleanup as getS2I but keeps the fraction. When isAlpha is true the sign is
        // dropped, so "-1.5" gives 1.5 with isAlpha and -1.5 without; text that Float.valueOf
        // rejects gives 0.
        if (TextUtils.isEmpty(str)) {
            return 0f;
        }
        str = str.replaceAll(" ", "");
        if (TextUtils.isEmpty(str) || !numberValidate(str)) {
            str = "0";
        }
        boolean isHasMinus = false;
        if (str.contains("-")) {
            str = str.replaceAll("-", "");
            isHasMinus = true;
        }
        float v;
        try {
            v = Float.valueOf(str);
        } catch (NumberFormatException e) {
            return 0f;
        }
        if (isHasMinus && !isAlpha) {
            v = -v;
        }
        return v;
    }

    /**
     * 将数字字符串转换成int，无效时按1处理
     */
    public static int getS2I2(String str) {
        // Empty text still gives 0, but text failing numberValidate is replaced by "1" and a parse
        // failure returns 1, so "abc" and "1.2.3" both give 1 while "-2.9" gives -2.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        str = str.replaceAll(" ", "");
        if (TextUtils.isEmpty(str) || !numberValidate(str)) {
            str = "1";
        }
        boolean isHasMinus = false;
        if (str.contains("-")) {
            str = str.replaceAll("-", "");
            isHasMinus = true;
        }
        int v;
        try {
            v = Float.valueOf(str).intValue();
        } catch (NumberFormatException e) {
            return 1;
        }
        if (isHasMinus) {
            v = -v;
        }

        return v;
    }

    /**
     * 正则校验
     */
    public static boolean numberValidate(String value) {
        // Any run of digits, dots and minus signs passes, so "1.2.3" and "--" pass while "1e3" and
        // "" fail; callers must still handle the parse failing.
        return regex("^[\\d.-]+$", value);
    }

    public static boolean regex(String regex, String value) {
        boolean b = false;
        try {
            // The pattern is compiled on every call. Any exception, such as a null value or an
            // invalid pattern, is logged and reported as false.
            Matcher matcher = Pattern.compile(regex).matcher(value);
            b = matcher.matches();
        } catch (Exception e) {
            LogUtils.e(TAG, "regex e:" + e);
        }
        return b;
    }

    public static boolean intValidate(String value) {
        // Only digits and minus signs are allowed, so "-12" and "1-2" pass and "1.0" fails.
        return regex("^[\\d-]+$", value);
    }

    public static boolean floatStringValidate(String value) {
        // Needs one or more digits or minus signs, optionally followed by one separator char and
        // at least one digit, so "-1.5" passes and "1." fails.
        return regex("^[-0-9]+(.[0-9]+)?$", value);
    }

    public static boolean cValidate(String value) {
        // Same character set as numberValidate, written with the dot and minus in a different
        // order.
        return regex("^[\\d-.]+$", value);
    }

    public static void addFocusChangeListener(final EditText editText, final String defaultValue) {
        // When the field loses focus and holds only whitespace or nothing, defaultValue is written
        // in; non-blank text is left untrimmed and untouched.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        editText.setText(defaultValue);
                    }
                }
            }
        });
    }

    /**
     * 输入框过滤
     */
    public static void etFilter(EditText et, int min, int max) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int v;
                // Blank text skips the whole rewrite, so clearing the field never triggers
                // setText.
                String str = et.getText().toString().trim();
                try {
                    if (!TextUtils.isEmpty(str)) {
                        str = str.trim();
                        // Runs only when the text starts with a full-width minus, and then
                        // replaces every full-width minus with an ASCII one.
                        if (str.startsWith("－")) {
                            str = str.replace("－", "-");
                        }
                        // A leading dot removes every dot in the text, so ".5" becomes "5" and
                        // ".1.2" becomes "12".
                        if (str.startsWith(".")) {
                            str = str.replace(".", "");
                        }
                        if (str.equals("-10.")) {
                            str = "-10";
                        }

                        // A lone minus is kept as typed so the user can go on entering a negative
                        // number.
                        if (str.equals("-")) {
                            str = str;
                        } else {
                            // Integer path: with max 100, "150" is rewritten to "100". Text such
                            // as "1-2" passes intValidate but makes Integer.valueOf throw; the
                            // outer catch then leaves the field as typed.
                            if (intValidate(str)) {
                                v = Integer.valueOf(str);
                                if (v > max) {
                                    v = max;
                                } else if (v < min) {

                                    v = min;
                                }
                                str = String.valueOf(v);
                            } else if (floatStringValidate(str)) {
                                float fv = getS2F(str, false);
                                if (fv > max) {
                                    str = String.valueOf((float) max);
                                } else if (fv < min) {
                                    str = String.valueOf((float) min);
                                } else if (fv != 0) {
                                    str = String.valueOf(fv);
                                }
                            } else if (cValidate(str)) {
                                if (str.contains("..")) {
                                    str = str.replace("..", ".");
                                } else if (str.contains("...")) {
                                    str = str.replace("...", ".");
                                } else if (str.contains("....")) {
                                    str = str.replace("....", ".");
                                }
                            } else {
                                // Any text outside digits, dots and minus signs clears the field.
                                str = "";
                            }
                        }

                        // The watcher is detached while setText runs so this rewrite does not call
                        // afterTextChanged again; the cursor is then moved to the end.
                        et.removeTextChangedListener(this);
                        et.setText(str);
                        et.setSelection(str.length());
                        et.addTextChangedListener(this);
                    }
                } catch (Exception e) {
                    // Any exception is logged and the field keeps what the user typed.
                    LogUtils.e("etw", "e:" + e);
                }
            }
        });
    }

    public static void etFilter2(XEditText et, Context context) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Looks at the char just before the cursor, which is the one most recently typed.
                // The check runs only when that index is above zero, so the first char of the
                // field is never examined.
                int selEndIndex = et.getSelectionStart();
                selEndIndex = selEndIndex - 1;
                if (selEndIndex > 0 && isEmojiCharacter(s.charAt(selEndIndex))) {
                    et.getText().delete(selEndIndex, selEndIndex + 1);
                    TubeToast.show(context.getString(R.string.not_support_emoji));
                }
            }
        });
    }

    /**
     * 检测换行符，如果有，就空格代替
     */
    public static String replaceNewlineCharacter(String text) {
        // Splits on CRLF, CR or LF and adds a space after every piece, so "a\nb" becomes "a b "
        // and "a\n" becomes "a" followed by two spaces. Text with no line break is returned
        // unchanged, and null or empty text gives "".
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        String[] lines = text.split("\r\n|\r|\n", -1);
        if (lines.length <= 1) {
            return text;
        }

        StringBuilder result = new StringBuilder();
        for (String line : lines) {
            result.append(line).append(" ");
        }

        return result.toString();
    }

    /**
     * 转换文本打印
     */
    public static int convertDdstep(String replace) {
        // Non-integer text gives 0, and integers are clamped to the range 0 to 999, so "-5" gives
        // 0, "1500" gives 999 and "12a" gives 0.
        int w = 0;
        if (TextUtils.isEmpty(replace)) {
            return w;
        }
        try {
            w = Integer.parseInt(replace);
            w = Math.max(w, 0);
            w = Math.min(w, 999);
        } catch (NumberFormatException e) {

        }
        return w;
    }

    //第二个值是否大于等于第一个值
    public static boolean isGreaterOrEqual(String value1, String value2) {
        // Both values are normalized, then compared as strings. "9" and "10" become "009" and
        // "010", so the result is true. Numbers longer than three digits are not padded, so value1
        // "999" and value2 "1000" give false. Digits sort before letters, so "5" and "a" give
        // true.
        if (value1 == null || value2 == null) {
            throw new IllegalArgumentException("输入值不能为 null");
        }

        value1 = normalize(value1);
        value2 = normalize(value2);

        return value2.compareTo(value1) >= 0;
    }

    // 归一化为统一格式（数字左补零，字母转小写）
    private static String normalize(String input) {
        // Accepts an all-digit string or exactly one ASCII letter; "ab", "-1" or digits too large
        // for int throw.
        if (input.matches("\\d+")) {
            // 数字补零到3位
            return String.format("%03d", Integer.parseInt(input));
        } else if (input.matches("[A-Za-z]")) {
            // 字母转小写
            return input.toLowerCase();
        } else {
            throw new IllegalArgumentException("不支持的值格式：" + input);
        }
    }


    //int+int or int + char
    public static String addValues(int number, String input) {
        // For numeric input the two numbers are added, so (3, "4") gives "7". For a single letter
        // the char code is shifted, so (2, "a") gives "c" and (-1, "b") gives "a". (1, "z") gives
        // '{', which is not a letter, so it throws.
        if (isNumeric(input)) {
            // 整数相加
            int inputNumber = Integer.parseInt(input);
            return String.valueOf(number + inputNumber);
        } else if (isSingleLetter(input)) {
            // 字母相加
            char inputChar = input.charAt(0);
            char resultChar = (char) (inputChar + number); // 直接加法

            // 检查结果是否仍为字母
            if (Character.isLetter(resultChar)) {
                return String.valueOf(resultChar);
            } else {
                throw new IllegalArgumentException("运算结果超出字母范围");
            }
        } else {
            throw new IllegalArgumentException("起始值必须是数字或单个字母");
        }
    }

    // 判断是否是纯数字
    private static boolean isNumeric(String str) {
        return str.matches("\\d+");
    }

    // 判断是否是单个字母（支持大小写）
    private static boolean isSingleLetter(String str) {
        return str.length() == 1 && Character.isLetter(str.charAt(0));
    }


    /**
     * @param value 默认保留2位小数，清除0
     * @return
     */
    public static String formatFloatSmart(float value) {
        // The pattern "0.##" keeps at most two decimals and drops trailing zeros, so 2.50f gives
        // "2.5", 3.0f gives "3" and 1.006f gives "1.01". The decimal separator follows the default
        // locale.
        DecimalFormat df = new DecimalFormat("0.##");
        return df.format(value);
    }

    public static String formatSmartFloatStr(String floatStr) {
        // Null or blank input gives "". Text that fails to parse is logged and returned as given,
        // untrimmed. " 2.50 " gives "2.5".
        if (floatStr == null || floatStr.trim().isEmpty()) return "";

        try {
            float value = Float.parseFloat(floatStr.trim());
            DecimalFormat df = new DecimalFormat("0.##");
            return df.format(value);
        } catch (NumberFormatException e) {
            LogUtils.e(e);
            return floatStr;
        }
    }



    /**
     * 添加图标
     *
     * @param direction 0:left 1:top 2:right 3:bottom
     */
    public static void modifyTextViewDrawable(TextView v, Drawable drawable, int direction) {
        // 必须设置图标大小，否则不显示图标
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Any direction other than 0, 1 or 2 places the icon at the bottom, so 5 puts it at the
        // bottom. The bounds are set on the drawable object that was passed in.
        if (direction == 0) {
            v.setCompoundDrawables(drawable, null, null, null);
        } else if (direction == 1) {
            v.setCompoundDrawables(null, drawable, null, null);
        } else if (direction == 2) {
            v.setCompoundDrawables(null, null, drawable, null);
        } else {
            v.setCompoundDrawables(null, null, null, drawable);
        }
    }

    /**
     * 检测是否是emoji
     */
    public static boolean isEmojiCharacter(char codePoint) {

        // Returns true for control chars 0x01 to 0x1F other than tab, LF and CR, for surrogate
        // halves 0xD800 to 0xDFFF, and for 0xFFFE and 0xFFFF. An emoji outside the basic plane
        // arrives as a surrogate pair, so a char such as 0xD83D returns true.
        return (codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA) && (codePoint != 0xD)
                && ((codePoint < 0x20) || (codePoint > 0xD7FF)) && ((codePoint < 0xE000) || (codePoint > 0xFFFD))
                && ((codePoint < 0x10000) || (codePoint > 0x10FFFF));
    }
    
}
