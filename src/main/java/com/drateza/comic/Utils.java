package com.drateza.comic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.drateza.comic.base.BaseResult;

import java.io.File;

public class Utils {

    public static void toastLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Counts under ten thousand as they are, larger ones in 万 with one decimal: 12345 -> "1.2万".
     */
    public static String handleCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.US, "%.1f万", count / 10000.0);
    }

    /**
     * True for a "200" answer; otherwise toasts the server's message, or 服务器睡着了 when there is
     * no answer or no message.
     */
    public static boolean checkResult(Context context, BaseResult result) {
        if (result != null && "200".equals(result.getStatus())) {
            return true;
        }
        toastLong(context, result == null || TextUtils.isEmpty(result.getMessage()) ? "服务器睡着了" : result.getMessage());
        return false;
    }

    public static boolean existenceFile(String path) {
        return path != null && new File(path).exists();
    }
}
