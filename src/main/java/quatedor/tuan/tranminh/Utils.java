/*
 * Static helpers for file reads, writes, existence checks and deletes, either in app-private
 * storage or under a given external directory path. They also rewrite links, check for a network
 * and make download file names. Each private-storage helper gets the application context from
 * AppManager.getInst() on every call.
 */
package quatedor.tuan.tranminh;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class Utils {

    private Utils(){}
    /**
     * Creates or overwrites the file in app-private storage. The bytes use the platform default
     * charset, and any failure is only logged.
     */
    public static void write_file_internal(String filename, String content){
        try (FileOutputStream outputStream = AppManager.getInst().applicationContext.openFileOutput(filename, Context.MODE_PRIVATE)) {
            outputStream.write(content.getBytes());
        } catch (Exception e) {
            LogUtils.Error("Wrire Constant internal", "Fail to write file: " + filename);
        }
    }

    /**
     * Writes the text to path/pData, creating the file if it is absent and replacing any earlier
     * content; any failure is logged, not thrown.
     */
    public static void writeToFile_external(String path, String pData, String fileHTMLData) {
        try {
            File file = new File (path + "/" + pData);
            file.createNewFile();
            try (FileOutputStream fOut = new FileOutputStream(file);
                 OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut)) {
                myOutWriter.append(fileHTMLData);
            }
            LogUtils.Debug("writeToFile: ", pData);
        }
        catch (Exception ex) {
            LogUtils.Error("Wrire Constant", "Fail to write file");
        }
    }

    public static boolean isFileExist_external(String path, String file) {
        file = path + "/"+ file;
        File f = new File(file);
        return f.exists();
    }

    /**
     * Scans the private file list for a case-insensitive name, so "A.txt" matches "a.txt"; any
     * exception yields false.
     */
    public static boolean isFileExist_internal(String file){
        try {
            String[] files = AppManager.getInst().applicationContext.fileList();
            for (int i = 0; i < files.length; i++) {
                if (file.equalsIgnoreCase(files[i])){
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static void DeleteFile_external(String path, String file) {
        String fullPath = path + "/"+ file;
        File f = new File(fullPath);
        if (f.exists()){
            f.delete();
            LogUtils.Debug("DeleteFile: ", file);
        }
    }

    /**
     * A missing file is not an error here, and any exception is swallowed.
     */
    public static void delete_file_internal(String filename){
        try {
            AppManager.getInst().applicationContext.deleteFile(filename);
        } catch (Exception e) {
        }
    }

    /**
     * A link without "https" is taken as a short form: it is trimmed, given a fixed prefix and a
     * ".jpg" suffix, and each "*" becomes a fixed host segment. Links that contain "https" are
     * returned unchanged.
     */
    public static String unZiplink(String link){
        if (!link.contains("https")){
            link = ("https://c" + link.trim() + ".jpg").replace("*", ".staticflickr.com/");
        }
        return link;
    }

    /**
     * Checks the path under the files directory directly, rather than scanning the file list
     * case-insensitively.
     */
    public static boolean isFileExistInternal(String filename){
        return AppManager.getInst().applicationContext.getFileStreamPath(filename).exists();
    }

    /**
     * Each line gets a trailing newline, so the result ends with one even when the file does not.
     * A missing or unreadable file gives an empty string.
     */
    public static String readFileInternal(String filename){
        String content = "";
        try (FileInputStream fis = AppManager.getInst().applicationContext.openFileInput(filename);
             InputStreamReader isr = new InputStreamReader(fis, StandardCharsets.UTF_8);
             BufferedReader bufferedReader = new BufferedReader(isr)) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            content = sb.toString();
            return content;
        } catch (IOException e) {
        }
        return content;
    }

    /**
     * Swaps the shared-page host for the direct-download host, drops the "?dl=0" parameter, then
     * trims whitespace.
     */
    public static String getDirectLinksDropbox(String link){
        return link.replace("https://www.dropbox.com", "https://dl.dropboxusercontent.com").replace("?dl=0","").trim();
    }

    public static boolean isMatch(String source, String desc){
        return source.compareToIgnoreCase(desc) == 0 ;
    }

    /**
     * Returns true as soon as any reported network is CONNECTED; a missing service or a null list
     * gives false.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The name carries the current time to the second, so two calls within one second give the
     * same name.
     */
    public static String genNameDownload(){
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
    }

}
