/* Stand-in for Cloud Firestore's Source (the library is not served): where a read is served from. The in-memory
   stand-in holds one copy of the data, so only SERVER differs: it fails while the network is disabled. */
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}
