/*
 * Maps a URL to a file named after its last path segment in the app's external files directory,
 * for existence checks and path lookup.
 */
package com.belbelio.edu.easyenglishspeaking.util;

import android.content.Context;

import java.io.File;

public class FileUtil {


    public static String getFilename(String url) {
        // No slash gives -1, returning the whole URL.
        int lastIndex = url.lastIndexOf("/");
        return url.substring(lastIndex+1);
    }

    public static File mediaFile(Context context, String url){
        return new File(context.getExternalFilesDir(null).getPath()+"/"+getFilename(url));
    }

    public static boolean fileExists(Context context, String url){
        return mediaFile(context, url).exists();
    }

    public static String filePath(Context context, String url) {
        return mediaFile(context, url).getAbsolutePath();
    }
}
