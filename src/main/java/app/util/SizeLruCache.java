package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class for size based LRU cache.
 */
public class SizeLruCache<T, Y> {

    /**
     * the maximum size
     */
    public int maxSize;
    /**
     * the current cache size
     */
    public int currentSize = 0;
    /**
     * the cache
     */
    public final LinkedHashMap<T, Y> cache = new LinkedHashMap<T, Y>(100, 0.75f, true);

    /**
     * this method returns the size of an item. By default returns 1, override this method to calculate appropriate
     * size.
     *
     * @param item the item.
     * @return the size of the item, by default is 1.
     */
    public int getSize(Y item) {
        return 1;
    }

    /**
     * The class constructor.
     *
     * @param maxSize the maximum cache size
     */
    public SizeLruCache(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * This method is triggered when an item is being evicted.
     *
     * @param key the key of the item
     * @param item the item
     */
    public void onEntryEvicted(T key, Y item) {
    }

    /**
     * This method trims the cache to a maximum size.
     *
     * @param maxSize the maximum size
     */
    public void trimToSize(int maxSize) {
        while (currentSize > maxSize) {
            // The map is access-ordered (third constructor argument true), so iteration starts at
            // the least recently used entry, which is evicted first.
            Map.Entry<T, Y> toRemove = cache.entrySet().iterator().next();
            Y toRemoveValue = toRemove.getValue();
            currentSize -= getSize(toRemoveValue);

            T toRemoveKey = toRemove.getKey();
            // The entry is removed before onEntryEvicted runs, so the callback sees the cache
            // without it.
            cache.remove(toRemoveKey);
            onEntryEvicted(toRemoveKey, toRemoveValue);
        }
    }

    /**
     * Method to put an item into the cache
     *
     * @param key the key of the item
     * @param item the item associated to the key
     * @return the old item, null if there is none
     */
    public Y put(T key, Y item) {
        final int itemSize = getSize(item);
        // An item as large as the whole cache is never stored. It is reported as evicted at once
        // and null is returned, and any entry already under the key stays.
        if (itemSize >= maxSize) {
            onEntryEvicted(key, item);
            return null;
        }
        final Y result = cache.put(key, item);
        // A null item adds no size. A replaced value's size is subtracted, so currentSize counts
        // only stored values.
        if (item != null) {
            currentSize += getSize(item);
        }
        if (result != null) {
            currentSize -= getSize(result);
        }

        trimToSize(maxSize);
        return result;
    }
}
