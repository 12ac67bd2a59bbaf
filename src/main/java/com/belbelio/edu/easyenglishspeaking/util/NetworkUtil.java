/*
 * isOnline is true only when an active network exists and reports connected; no active network, as
 * in the tests' offline case, gives false. toastMessage shows the no-connection string briefly.
 */
package com.belbelio.edu.easyenglishspeaking.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.belbelio.edu.easyenglishspeaking.R;

public class NetworkUtil {

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void toastMessage(Context context) {
        Toast.makeText(context, R.string.no_connection, Toast.LENGTH_SHORT).show();
    }
}
