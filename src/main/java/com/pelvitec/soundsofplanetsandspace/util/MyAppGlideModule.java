package com.pelvitec.soundsofplanetsandspace.util;

import android.content.Context;

import androidx.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

/**
 * Kept so shrinking does not strip or rename this module, which Glide finds by its generated
 * registration.
 */
@Keep
@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    // Lets Glide load this model type as an InputStream through the given loader factory.
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.append(e.h.d.j0.h.class, InputStream.class, new e.f.a.c.a.a.a_2());
    }
}
