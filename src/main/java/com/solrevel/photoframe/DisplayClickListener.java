/*
 * Click handler for one row of the sticker list, turning the tapped sticker's name into a new
 * overlay.
 */
package com.solrevel.photoframe;

import android.view.View;

class DisplayClickListener implements View.OnClickListener {
    final MainActivity.StickerAdapter.StickerHolder holder;
    final MainActivity.StickerAdapter adapter;

    DisplayClickListener(MainActivity.StickerAdapter.StickerHolder holder, MainActivity.StickerAdapter adapter){
        this.holder=holder;
        this.adapter=adapter;
    }

    /**
     * Adds the tapped sticker on the picture, selected. The list's views belong to the editor.
     */
    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) v.getContext();
        // The position is read at click time, so the name matches what the row shows now, even
        // after the row has been reused for another item.
        String name = adapter.stickerNames.get(holder.getAdapterPosition());
        activity.addOverlay(activity.resourceIdFor(name), null);
    }
}
