/*
 * Binds image paths to tappable thumbnails and tracks which of them are selected. checkMap is
 * keyed by adapter position and keeps insertion order, so it records the order of taps. The host
 * reads the selection through getCheckMap and learns of each tap through IPhotoPicker.clickItem.
 */
package com.renmera.zhang.view.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.zhang.R;
import com.renmera.zhang.bean.PhotoPickBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AdapterPhotoPicker extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PhotoPickBean> dataList = new ArrayList<>();
    /**
     * A re-tap removes a position, and tapping it again appends it at the end, so the iteration
     * order is always the current pick order.
     */
    private LinkedHashMap<Integer, PhotoPickBean> checkMap = new LinkedHashMap<>();
    private IPhotoPicker iPhotoPicker;

    public AdapterPhotoPicker(Context context) {
        this.context = context;
    }

    public void setDataList(List<PhotoPickBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public LinkedHashMap<Integer, PhotoPickBean> getCheckMap() {
        return checkMap;
    }

    public void setIPhotoPicker(IPhotoPicker iPhotoPicker) {
        this.iPhotoPicker = iPhotoPicker;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder suffices because no extra fields are needed; the inflated root must
        // be an ImageView for the cast in onBindViewHolder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_picker, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(dataList.get(position).getPath()));
        // Selected positions are dimmed to 0.4 alpha on every bind, so a rebound view shows its
        // current state.
        holder.itemView.setAlpha(checkMap.containsKey(position) ? 0.4f : 1f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns null when the position was unselected, which triggers the put: a
                // first tap on 3 adds it, and a second tap removes it and skips the put.
                if (checkMap.remove(position) == null) {
                    checkMap.put(position, dataList.get(position));
                }
                // Sets alpha on the clicked view directly, so the change shows without a rebind.
                v.setAlpha(checkMap.containsKey(position) ? 0.4f : 1f);
                // Called after the map changes, so the listener sees the new selection;
                // iPhotoPicker must be set before any tap.
                iPhotoPicker.clickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface IPhotoPicker {
        void clickItem(int position);

        void clickCamera();
    }
}
