/*
 * Binds a list of BaiYins items to list rows, each showing the item's image loaded through Glide
 * and its title, and reuses recycled rows through a holder stored in the row's tag.
 */
package com.gq.qihuoopen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gq.qihuoopen.R;
import com.gq.qihuoopen.fragment.model.BaiYins;

import java.util.List;

public class BaiyinAdapter extends BaseAdapter {
    private Context context;
    private List<BaiYins> items;

    /**
     * Caches a row's child views so a recycled row skips the lookups; one is created per inflated
     * row and stored as its tag.
     */
    class BaiYinViewHolder {
        private TextView titleView;
        private TextView subtitleView;
        private ImageView imageView;
    }

    public BaiyinAdapter(Context context, List<BaiYins> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id does not stay with its item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        BaiYinViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // attached; otherwise the holder comes back from the tag.
        if (convertView == null) {
            holder = new BaiYinViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.zton_baiyin_item, null, false);
            holder.titleView = (TextView) view.findViewById(R.id.tv_baiyin_title);
            holder.subtitleView = (TextView) view.findViewById(R.id.tv_baiyin_subtitle);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_baiyin);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (BaiYinViewHolder) convertView.getTag();
        }
        // Image and title are set on every call, since a recycled row still shows whatever item it
        // last held.
        Glide.with(context).load(items.get(position).getImg_url())
                .into(holder.imageView);
        holder.titleView.setText(items.get(position).getTitle());
        return view;
    }
}
