package quatedor.tuan.tranminh;

import android.util.Log;

public final class LogUtils {

    private LogUtils(){}

    public static void Error(String tag, String message){
        Log.e(tag, message);
    }

    public static void Debug(String tag, String message){
        Log.d(tag, message);
    }
}
