package app.glide;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether the device has a network: the current state when observed, then each change the system reports while
 * the data is observed.
 */
public final class NetworkConnectionLiveData extends MutableLiveData<Boolean> {
  public final ConnectivityManager connectivityManager;
  public final NetworkStateCallback callback = new NetworkStateCallback(this);

  public NetworkConnectionLiveData(Context context) {
    this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  @Override
  protected void onActive() {
    // Seeded before registering, so a new observer gets a value even if no callback fires.
    setValue(connectivityManager.getActiveNetwork() != null);
    connectivityManager.registerDefaultNetworkCallback(callback);
  }

  @Override
  protected void onInactive() {
    // Each register in onActive is matched here, so the callback is registered at most once at a
    // time.
    connectivityManager.unregisterNetworkCallback(callback);
  }
}
