/* Stand-in for the obfuscated name of com.bumptech.glide.request.RequestOptions (R8 name "e"): options built here go
   to Glide as a real RequestOptions. */
package e.c.a.r;

public class e_2 extends a<e_2> {
}
