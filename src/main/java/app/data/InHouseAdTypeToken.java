/*
 * Subclasses e.h.f.w.a with InHouseAd fixed as its type argument, adding nothing else.
 */
package app.data;

import com.pelvitec.soundsofplanetsandspace.model.InHouseAd;

public final class InHouseAdTypeToken extends e.h.f.w.a<InHouseAd> {
}
