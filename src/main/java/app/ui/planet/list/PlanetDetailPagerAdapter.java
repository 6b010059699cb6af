/*
 * Supplies a ViewPager2 with itemCount pages, each a new PlanetDetailFragment whose arguments hold
 * its page position.
 */
package app.ui.planet.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvitec.soundsofplanetsandspace.ui.ixradex.PlanetDetailFragment;

public final class PlanetDetailPagerAdapter extends FragmentStateAdapter {
	
	/**
	 * Set at construction, so the page count does not change when the underlying data changes.
	 */
	public final int itemCount;
	
	@Override
	public int getItemCount() {
		return this.itemCount;
	}
	
	@Override
	public Fragment createFragment(int position) {
		// A fresh fragment is built for each request; FragmentStateAdapter saves and restores page
		// state by position.
		Fragment fragment = new PlanetDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("PLANET_POSITION_KEY ", position);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	public PlanetDetailPagerAdapter(Fragment f, int itemCount) {
		super(f);
		this.itemCount = itemCount;
	}
	
}
