/*
 * Lists sticker drawable names built from a fixed count.
 */
package com.solrevel.photoframe;

import java.util.ArrayList;

class StickerCatalog {

    /**
     * The sticker drawable names, in the order the sticker panel shows them.
     */
    static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>();
        // Gives sticker1 to sticker6 in a new list on every call, so callers may change it freely.
        for (int i = 1; i <= 6; i++) {
            names.add("sticker" + i);
        }
        return names;
    }
}
