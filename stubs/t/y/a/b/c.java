/* Stand-in for an obfuscated AndroidX class the code names only as the type of an always-null constructor argument
   (PlanetDetailFragment.ListConfig); which class it was cannot be told from the calls, and nothing of it is used. */
package t.y.a.b;

public final class c {
    private c() {
    }
}
