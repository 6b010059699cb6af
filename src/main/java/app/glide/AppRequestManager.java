/*
 * Makes every request it creates an AppRequestBuilder: i builds one directly, and the model
 * methods m, n, o and p start from k and hand the model to the builder's L, M, N or O.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;

import e.c.a.o.m;

public class AppRequestManager extends e.c.a.j {

  public AppRequestManager(e.c.a.c glide, e.c.a.o.h lifecycle, m treeNode,
                           Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override public e.c.a.i i(Class clazz) {
    return new AppRequestBuilder<>(g_3, this, clazz, h);
  }
  @Override public e.c.a.i j() {
    return (AppRequestBuilder<?>) super.j();
  }
  @Override public e.c.a.i k() {
    return (AppRequestBuilder<?>) super.k();
  }
  @Override public e.c.a.i m(Uri resourceUri) {
    return (AppRequestBuilder<?>) k().L(resourceUri);
  }
  @Override public e.c.a.i n(Integer resourceId) {
    return (AppRequestBuilder<?>) k().M(resourceId);
  }
  @Override public e.c.a.i o(Object model) {
    return (AppRequestBuilder<?>) k().N(model);
  }
  @Override public e.c.a.i p(String string) {
    return (AppRequestBuilder<?>) k().O(string);
  }
  @Override public void s(e.c.a.r.e_2 requestOptions) {
    // Options that are not already AppRequestOptions are first copied into a new
    // AppRequestOptions, so super.s always receives that type.
    if (requestOptions instanceof AppRequestOptions) {
      super.s(requestOptions);
    } else {
      super.s(new AppRequestOptions().applyRequestOptions(requestOptions));
    }
  }
}
