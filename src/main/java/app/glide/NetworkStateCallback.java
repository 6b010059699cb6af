package app.glide;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Forwards network gains and losses to the monitor as true and false; each call reports a single
 * network, not overall connectivity.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

  public final NetworkConnectionLiveData owner;

  public NetworkStateCallback(
      NetworkConnectionLiveData owner
  ) {
    this.owner = owner;
  }

  @Override
  public void onAvailable(Network network) {
    d0.a.a.c.a("onAvailable " + network, new Object[0]);
    owner.postValue(true);
  }

  @Override
  public void onLost(Network network) {
    d0.a.a.c.a("onLost", new Object[0]);
    owner.postValue(false);
  }
}
