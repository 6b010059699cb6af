/* Stand-in for the obfuscated name of Cloud Firestore's CollectionReference (R8 name "b"); the CollectionReference
   stand-in implements it. Its members are the Query ones (z_2). */
package e.h.d.z;

public interface b extends z_2 {
}
