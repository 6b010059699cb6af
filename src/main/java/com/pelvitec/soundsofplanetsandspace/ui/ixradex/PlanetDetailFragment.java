package com.pelvitec.soundsofplanetsandspace.ui.ixradex;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.planet.MediaRequestItem;
import com.pelvitec.soundsofplanetsandspace.ui.ixradex.adapter.NextIconClicked;

import app.glide.Event;
import app.misc.CoroutineUtils;
import app.ixradex.BasePlanetDetailFragment;
import app.ixradex.PlanetPaletteCoroutine;
import app.ixradex.adapter.IxraDexAdapter;

import e.h.d.j0.c;
import e.h.d.j0.h;

import java.util.List;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.lifecycle.LifecycleOwnerKt;

import unnamed.AndroidUtilsKt;

import y.m;
import y.q.b.l;
import y.q.c.j;
import y.q.c.k;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class PlanetDetailFragment extends BasePlanetDetailFragment {

    /**
     * Used both as the planet index when no arguments are set and as the list position scrolled
     * back to after a next-icon click.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Built from the activity's ViewModelStore and default factory, so every fragment using these
     * providers gets the same MainActivityViewModel as the activity; it is resolved on first
     * getValue, which must come after attachment because both providers call requireActivity.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
            new PlanetDetailStoreProvider(this),
            new PlanetDetailFactoryProvider(this)
    );

    public final MainActivityViewModel getViewModel() {
        return (MainActivityViewModel) this.viewModelLazy.getValue();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_planet_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final int position;
        final Bundle args = getArguments();
        // With no arguments the first planet is shown; when the key is absent, getInt also falls
        // back to 0 through its default argument.
        if (args == null) {
            position = DEFAULT_POSITION;
        } else {
            position = args.getInt("PLANET_POSITION_KEY ", DEFAULT_POSITION);
        }
        // getValue is null until the list LiveData has been set, so the list is expected to be
        // loaded here; get throws IndexOutOfBoundsException for a position outside 0 to size-1,
        // for example position 9 in an eight-item list.
        final List<AstronomicalObjects> items = getViewModel().getListOfObjects().getValue();
        j.c(items);
        final AstronomicalObjects planet = items.get(position);
        ((TextView) getView().findViewById(R.id.planet_title)).setText(planet.getName());
        ((AppCompatImageView) getView()
                .findViewById(R.id.back_iv))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The back arrow hands off to the activity's back handling instead of
                        // managing the back stack here.
                        requireActivity().onBackPressed();
                    }
                });
        // isBlank counts empty and whitespace-only strings as blank, so such planets get no
        // visible play button even though its click listener is still set below.
        if (StringsKt.isBlank(planet.getAudioUrl())) {
            ((FloatingActionButton) getView().findViewById(R.id.play_fab)).setVisibility(View.GONE);
        }

        // Without a URL the image falls back to a drawable looked up by name in this app's
        // package; getIdentifier returns 0 when no drawable has that name.
        Object url = planet.getImageUrl();
        if (url == null) {
            url = getResources().getIdentifier(planet.getImageResourceId(), "drawable", requireActivity().getPackageName());
        }

        final h storageRef;
        if (url instanceof String && StringsKt.startsWith((String) url, "gs://", false)) {
            final String str = (String) url;
            storageRef = c.a().c(str);
        } else {
            storageRef = null;
        }

        // The model given to N is the reference made above when there is one, otherwise the URL
        // string or resource id; results arrive in the anonymous callback, whose f ignores the
        // error drawable, so a failed load leaves the image view unchanged.
        e.c.a.c.c(componentContext).g(this).j().D_2(AndroidUtilsKt.getImageOptions()).N(storageRef != null ? storageRef : url).H(new e.c.a.r.i.c() {
            @Override
            public void f(final Drawable errorDrawable) {}

            @Override
            public void b(final Object resource, e.c.a.r.j.d transition) {
                // The resource is cast to Bitmap, so this chain must produce bitmaps or the cast
                // throws ClassCastException.
                final Bitmap bitmap = (Bitmap) resource;
                j.e(bitmap, "resource");
                ((KenBurnsView) PlanetDetailFragment.this.getView().findViewById(R.id.planet_iv)).setImageBitmap(bitmap);


                // Launched in the view lifecycle owner's scope, so the palette coroutine is
                // cancelled when this fragment's view is destroyed; it receives both the fragment
                // and the loaded bitmap.
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(PlanetDetailFragment.this.getViewLifecycleOwner()), null, null,
                        new PlanetPaletteCoroutine(PlanetDetailFragment.this, bitmap), 3, null);
            }
        });
        ((TextView) getView().findViewById(R.id.planet_title)).setSelected(true);
        ((RecyclerView) getView().findViewById(R.id.planet_details_list)).addItemDecoration(new DividerItemDecoration(componentContext, DividerItemDecoration.VERTICAL));

        // The adapter is set only when a description exists; otherwise the list has no adapter and
        // shows nothing.
        if (planet.getDescription() != null) {
            ((RecyclerView) getView().findViewById(R.id.planet_details_list))
                    .setAdapter(
                            new IxraDexAdapter(
                                    planet.getDescription().list(),
                                    new ListConfig(null, 1),
                                    new NextIconHandler()
                            )
                    );
        }

        ((FloatingActionButton) getView().findViewById(R.id.play_fab)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(final View v) {
                // Each tap wraps the position and planet in a new Event, which observers read once
                // through getContentIfNotHandled; starting or pausing playback is left to whoever
                // observes getMediaRequest.
                getViewModel().getMediaRequest().setValue(new Event<>(new MediaRequestItem(position, planet)));
            }
        });
        // Tied to the view lifecycle, so the observer is removed with the view.
        getViewModel().getAdapterUpdateLiveData().observe(getViewLifecycleOwner(), new PlanetDetailPlayingObserver(position, this, planet));
        // Sets the icon from the current play state up front, since the observer reacts only to
        // updates that name this position.
        updatePlayIcon(planet.isPlaying());
    }

    /**
     * Uses getView() without a null check, so it must be called only while the fragment's view
     * exists.
     */
    public final void updatePlayIcon(final boolean isPlaying) {
        if (isPlaying) {
            ((FloatingActionButton) getView().findViewById(R.id.play_fab))
                    .setImageResource(R.drawable.ic_fab_pause);
        } else {
            ((FloatingActionButton) getView().findViewById(R.id.play_fab))
                    .setImageResource(R.drawable.ic_play_fab);
        }

    }

    /**
     * Receives item events from the description adapter through n, which forwards them to provide.
     */
    private final class NextIconHandler extends k implements l {

        NextIconHandler() {
            super(1);
        }

        @Override
        public Object n(Object obj) {
            return provide(obj);
        }

        public final Object provide(Object item) {
            // Items other than NextIconClicked are ignored. Action 0 only smooth-scrolls the list
            // back to the top. Any other action is published to the shared next-icon event for the
            // pager, and the list then jumps to the top without animation. The getView null checks
            // let a click that arrives after the view is gone do nothing instead of throwing.
            if (item instanceof NextIconClicked) {
                if (((NextIconClicked) item).getAction() == 0) {
                    View root = getView();
                    RecyclerView list = (RecyclerView) (root != null ? root.findViewById(R.id.planet_details_list) : null);
                    if (list != null) {
                        list.smoothScrollToPosition(DEFAULT_POSITION);
                    }
                } else {
                    getViewModel().getNextIconClickLiveEvent().setValue(new Event<>((NextIconClicked) item));
                    View root = getView();
                    RecyclerView list = (RecyclerView) (root != null ? root.findViewById(R.id.planet_details_list) : null);
                    if (list != null) {
                        list.scrollToPosition(DEFAULT_POSITION);
                    }
                }

            }

            return m.a;
        }
    }

    public static final class ListConfig {
        public ListConfig(t.y.a.b.c source, int flags) {
            int defaultMask = flags & 1;
        }
    }


}
