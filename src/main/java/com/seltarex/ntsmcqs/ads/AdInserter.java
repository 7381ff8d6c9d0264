/*
 * Builds a new list holding every input item in order, with Placeholder objects mixed in as ad
 * slots. The static methods on AdInserter forward to the companion. The two companion methods run
 * the same loop and differ only in their declared return type, so a change to the spacing rule
 * must be made in both.
 */
package com.seltarex.ntsmcqs.ads;

import com.seltarex.ntsmcqs.extras.Placeholder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdInserter {

    public static final Companion Companion = new Companion(null);

    public static final ArrayList<Object> interleaveAds(List<? extends Object> itemList, int space, boolean adAtHead) {
        return Companion.interleaveAds(itemList, space, adAtHead);
    }

    public static final List<Object> interleaveAsList(List<? extends Object> itemList, int space, boolean adAtHead) {
        return Companion.interleaveAsList(itemList, space, adAtHead);
    }

    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Adds a placeholder after the first item (if adAtHead) and after every
        // space-th item among the first nine.
        public final ArrayList<Object> interleaveAds(List<? extends Object> itemList, int space, boolean adAtHead) {
            ArrayList<Object> items = new ArrayList<>();
            // One-based count of the item just added, used by both the head check and the spacing
            // check. Example: items a to e with space 2 and adAtHead true give a, P, b, P, c, d,
            // P, e.
            int addedNround = 1;
            Iterator<? extends Object> iterator = itemList.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                items.add(item);
                if (adAtHead && addedNround == 1) {
                    items.add(new Placeholder());
                }

                // The space >= 1 guard keeps the modulo from dividing by zero, so a space of 0 or
                // less adds no spaced slots. With space 1 and adAtHead, the first item is followed
                // by two placeholders.
                if (space >= 1 && addedNround <= 9 && addedNround % space == 0) {
                    items.add(new Placeholder());
                }

                ++addedNround;
            }

            return items;
        }

        public final List<Object> interleaveAsList(List<? extends Object> itemList, int space, boolean adAtHead) {
            ArrayList<Object> items = new ArrayList<>();
            int addedNround = 1;
            Iterator<? extends Object> iterator = itemList.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                items.add(item);
                if (adAtHead && addedNround == 1) {
                    items.add(new Placeholder());
                }

                if (space >= 1 && addedNround <= 9 && addedNround % space == 0) {
                    items.add(new Placeholder());
                }

                ++addedNround;
            }

            return items;
        }
    }
}
