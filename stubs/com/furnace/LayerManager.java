// Stand-in for the furnace engine's image cache.
package com.furnace;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.util.HashMap;

public class LayerManager {
	private static final HashMap<Integer, Layer> cache = new HashMap<Integer, Layer>();

	/** Entry k of the pack (the MD pack on hdpi and up) decoded as a bitmap, cached per index. */
	public static Layer get(int k) {
		Layer l = cache.get(k);
		if (l == null) {
			boolean md = Engine.mdAsset != null
					&& Engine.getActivity().getResources().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_HIGH;
			byte[] data = Engine.pack(md ? Engine.mdAsset : Engine.asset);
			int[] offsets = md ? Engine.mdOffsets : Engine.offsets;
			int[] sizes = md ? Engine.mdSizes : Engine.sizes;
			l = new Layer(k, BitmapFactory.decodeByteArray(data, offsets[k], sizes[k]));
			cache.put(k, l);
		}
		return l;
	}

	/** Drops entry k from the cache. */
	public static void free(int k) { cache.remove(k); }
}
