/*
 * Keeps the builder type through call chains: each override returns an AppRequestBuilder, either
 * by calling the superclass method and casting its result, or by writing inherited fields and
 * returning this. K, L, N, O, R and S take the second route and never call the superclass version
 * of themselves. A cast fails with ClassCastException if a superclass method returns an object of
 * another type.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;

import e.c.a.k;
import e.c.a.n.o;
import e.c.a.n.t_2;
import e.c.a.n.x.c.m;

public class AppRequestBuilder<TranscodeType> extends e.c.a.i<TranscodeType> implements Cloneable {

  public AppRequestBuilder(e.c.a.c glide, e.c.a.j requestManager, Class<TranscodeType> clazz, Context cntx) {
    super(glide, requestManager, clazz, cntx);
  }

  @Override
  public e.c.a.i D_2(e.c.a.r.a requestOptions) {
    return (AppRequestBuilder<TranscodeType>) super.D_2(requestOptions);
  }

  @Override
  public e.c.a.i K(e.c.a.r.d transitionOptions) {
    // M is reset to null before delegating to C, so after this call M no longer holds a value set
    // earlier.
    M = null;
    C(transitionOptions);
    return this;
  }

  @Override
  public e.c.a.i C(e.c.a.r.d transitionOptions) {
    super.C(transitionOptions);
    return this;
  }

  @Override
  public e.c.a.i L(Uri resourceUri) {
    // Stores the model in L and sets Q to true directly, bypassing super.L; N and O do the same
    // with an Object or String model, so all three leave the builder in the same state.
    L = resourceUri;
    Q = true;
    return this;
  }

  @Override
  public e.c.a.i M(Integer resourceId) {
    return (AppRequestBuilder<TranscodeType>) super.M(resourceId);
  }

  @Override
  public e.c.a.i N(Object model) {
    L = model;
    Q = true;
    return this;
  }

  @Override
  public e.c.a.i O(String model) {
    L = model;
    Q = true;
    return this;
  }

  @Override
  public e.c.a.i Q(float sizeMultiplier) {
    super.Q(sizeMultiplier);
    return this;
  }

  @Override
  public e.c.a.i R(e.c.a.i thumbnailRequest) {
    N = thumbnailRequest;
    return this;
  }

  @Override
  public e.c.a.i S(k transitionOptions) {
    // P is reset to false on every call, so a later S always clears an earlier true P.
    K = transitionOptions;
    P = false;
    return this;
  }

  @Override
  public e.c.a.r.a a(e.c.a.r.a requestOptions) {
    // Overrides a but routes to super.D_2, the same path D_2 above takes, so a and D_2 give the
    // same result for the same argument.
    return (AppRequestBuilder<TranscodeType>) super.D_2(requestOptions);
  }

  @Override
  public e.c.a.r.a B(boolean sensitive) {

    return (AppRequestBuilder<TranscodeType>) super.B(sensitive);
  }

  @Override
  public AppRequestBuilder<TranscodeType> clone() {
    return (AppRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public e.c.a.r.a c() {
    // Applies m.b with a fresh e.c.a.n.x.c.j through z, then sets E on the returned object; the
    // final cast only succeeds if z returned an AppRequestBuilder.
    e.c.a.r.a result = z(m.b, new e.c.a.n.x.c.j());
    result.E = true;
    return (AppRequestBuilder<TranscodeType>) result;
  }

  @Override
  public e.c.a.r.a d_5() {
    return this.clone();
  }

  @Override
  public e.c.a.r.a e(Class clazz) {
    return (AppRequestBuilder<TranscodeType>) super.e(clazz);
  }

  @Override
  public e.c.a.r.a f(e.c.a.n.v.k diskCacheStrategy) {
    return (AppRequestBuilder<TranscodeType>) super.f(diskCacheStrategy);
  }

  @Override
  public e.c.a.r.a g(m downsampleStrategy) {
    return (AppRequestBuilder<TranscodeType>) super.g(downsampleStrategy);
  }

  @Override
  public e.c.a.r.a j() {
    return (AppRequestBuilder<TranscodeType>) super.j();
  }

  @Override
  public e.c.a.r.a k() {
    return (AppRequestBuilder<TranscodeType>) super.k();
  }

  @Override
  public e.c.a.r.a l() {
    return (AppRequestBuilder<TranscodeType>) super.l();
  }

  @Override
  public e.c.a.r.a n(int size) {
    // Square shortcut: n(200) becomes o(200, 200), so one value sets both dimensions.
    return (AppRequestBuilder<TranscodeType>) o(size, size);
  }

  @Override
  public e.c.a.r.a o(int width, int height) {
    return (AppRequestBuilder<TranscodeType>) super.o(width, height);
  }

  @Override
  public e.c.a.r.a p(int priority) {
    return (AppRequestBuilder<TranscodeType>) super.p(priority);
  }

  @Override
  public e.c.a.r.a q(e.c.a.g priority) {
    return (AppRequestBuilder<TranscodeType>) super.q(priority);
  }

  @Override
  public e.c.a.r.a s(o option, Object arg) {
    return (AppRequestBuilder<TranscodeType>) super.s(option, arg);
  }

  @Override
  public e.c.a.r.a t(e.c.a.n.m key) {
    return (AppRequestBuilder<TranscodeType>) super.t(key);
  }

  @Override
  public e.c.a.r.a u(float sizeMultiplier) {
    return (AppRequestBuilder<TranscodeType>) super.u(sizeMultiplier);
  }

  @Override
  public e.c.a.r.a v(boolean skipMemoryCache) {
    return (AppRequestBuilder<TranscodeType>) super.v(skipMemoryCache);
  }

  @Override
  public e.c.a.r.a w(t_2 transformation) {
    return (AppRequestBuilder<TranscodeType>) x(transformation, true);
  }
}
