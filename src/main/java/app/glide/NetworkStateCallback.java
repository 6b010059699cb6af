/*
 * Forwards network callbacks to its owner as Boolean values through postValue: true from
 * onAvailable, false from onLost; the Network argument is only logged, and only by onAvailable.
 */
package app.glide;

import android.net.ConnectivityManager;
import android.net.Network;
import timber.log.Timber;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

  public final NetworkConnectionLiveData owner;

  public NetworkStateCallback(
      NetworkConnectionLiveData owner
  ) {
    this.owner = owner;
  }

  @Override
  public void onAvailable(Network network) {
    Timber.d("onAvailable " + network, new Object[0]);
    owner.postValue(true);
  }

  @Override
  public void onLost(Network network) {
    Timber.d("onLost", new Object[0]);
    owner.postValue(false);
  }
}
