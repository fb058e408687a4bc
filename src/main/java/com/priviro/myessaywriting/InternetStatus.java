/*
 * Reports whether the active network uses Wi-Fi, cellular or Ethernet transport. Each call also
 * writes its result to a static field that every instance shares. The context passed to the
 * constructor supplies the connectivity service.
 */
package com.priviro.myessaywriting;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class InternetStatus {

    private Context context;
    public static Boolean isConnectedStatus;
    public InternetStatus(Context c){
        this.context = c;
    }

    public Boolean getConnectivity()
    {
        // Resetting first means a true left by an earlier call never carries over.
        isConnectedStatus = false;

        ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network net = connMgr.getActiveNetwork();
        NetworkCapabilities NC = connMgr.getNetworkCapabilities(net);

        if(net!=null && NC!=null){
            // One of the three transports is enough; a network with only other transports gives
            // false.
            isConnectedStatus = NC.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || NC.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || NC.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);

        }
        else
            isConnectedStatus = false;

        return (isConnectedStatus);
    }


}
