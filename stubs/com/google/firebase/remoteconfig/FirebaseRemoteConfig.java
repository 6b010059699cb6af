/* Stand-in for Firebase Remote Config's FirebaseRemoteConfig (the library is not served): the fetched values are the
   "remoteConfig" object of the classpath resource /firebase-data.json (a JSON object value is its JSON text); they
   become active on fetchAndActivate (the code calls it by its R8 name a). Until then, and for keys the file does not
   give, getString gives "" (the code sets no defaults). */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> fetched;
    private volatile Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig(Map<String, String> fetched) {
        this.fetched = fetched;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(readData());
        }
        return instance;
    }

    /** fetchAndActivate: true when the fetched values were not yet the active ones. */
    public synchronized Task<Boolean> a() {
        boolean activated = !active.equals(fetched);
        active = new HashMap<>(fetched);
        // The task is complete and never fails here, unlike Firebase's, which completes later and
        // can fail offline.
        return Tasks.forResult(activated);
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    private static Map<String, String> readData() {
        Map<String, String> values = new HashMap<>();
        InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/firebase-data.json");
        if (in == null) {
            return values;
        }
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONObject config = new JSONObject(scanner.next()).optJSONObject("remoteConfig");
            if (config != null) {
                for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, config.get(key).toString());
                }
            }
            return values;
        } catch (JSONException e) {
            throw new IllegalStateException("firebase-data.json: " + e.getMessage(), e);
        }
    }
}
