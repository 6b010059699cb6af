/*
 * Subclass of e.c.a.r.e_2 whose overrides call the superclass and cast the result back to
 * AppRequestOptions, so callers keep this type while chaining. applyRequestOptions is the public
 * entry that AppRequestManager.s uses to copy other options into a fresh instance through a. The
 * cast on each return throws ClassCastException if the superclass ever returns another type.
 */
package app.glide;

import e.c.a.n.o;
import e.c.a.n.t_2;
import e.c.a.n.v.k;
import e.c.a.n.x.c.m;

public final class AppRequestOptions extends e.c.a.r.e_2 implements Cloneable {

  public AppRequestOptions applyRequestOptions(e.c.a.r.a<?> options) {
    return (AppRequestOptions) super.a(options);
  }
  @Override
  public e.c.a.r.a a(e.c.a.r.a options) {
    return (AppRequestOptions) super.a(options);
  }
  @Override
  public e.c.a.r.a b() {
    return (AppRequestOptions) super.b();
  }
  @Override
  public Object clone() throws CloneNotSupportedException {
    return (AppRequestOptions) super.d_5();
  }
  @Override
  public e.c.a.r.a d_5() {
    return (AppRequestOptions) super.d_5();
  }
  @Override
  public e.c.a.r.a e(Class clazz) {
    return (AppRequestOptions) super.e(clazz);
  }
  @Override
  public e.c.a.r.a f(k diskCacheStrategy) {
    return (AppRequestOptions) super.f(diskCacheStrategy);
  }
  @Override
  public e.c.a.r.a g(m downsampleStrategy) {
    return (AppRequestOptions) super.g(downsampleStrategy);
  }

  @Override
  public e.c.a.r.a i() {
    // Sets z and returns this without calling super.i, so no other state changes and no copy is
    // made.
    z = true;
    return this;
  }
  @Override
  public e.c.a.r.a j() {
    return (AppRequestOptions) super.j();
  }
  @Override
  public e.c.a.r.a k() {
    return (AppRequestOptions) super.k();
  }
  @Override
  public e.c.a.r.a l() {
    return (AppRequestOptions) super.l();
  }
  @Override
  public e.c.a.r.a n(int size) {
    // n(64) becomes o(64, 64): one size is used for both width and height.
    return (AppRequestOptions) o(size, size);
  }
  @Override
  public e.c.a.r.a o(int width, int height) {
    return (AppRequestOptions) super.o(width, height);
  }
  @Override
  public e.c.a.r.a p(int priority) {
    return (AppRequestOptions) super.p(priority);
  }
  @Override
  public e.c.a.r.a q(e.c.a.g priority) {
    return (AppRequestOptions) super.q(priority);
  }
  @Override
  public e.c.a.r.a s(o option, Object arg) {
    return (AppRequestOptions) super.s(option, arg);
  }
  @Override
  public e.c.a.r.a t(e.c.a.n.m key) {
    return (AppRequestOptions) super.t(key);
  }
  @Override
  public e.c.a.r.a u(float sizeMultiplier) {
    return (AppRequestOptions) super.u(sizeMultiplier);
  }
  @Override
  public e.c.a.r.a v(boolean skipMemoryCache) {
    return (AppRequestOptions) super.v(skipMemoryCache);
  }
  @Override
  public e.c.a.r.a w(t_2 transformation) {
    return (AppRequestOptions) x(transformation, true);
  }
  @Override
  public e.c.a.r.a B(boolean sensitive) {
    return (AppRequestOptions) super.B(sensitive);
  }
}
