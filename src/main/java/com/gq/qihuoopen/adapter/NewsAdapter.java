/*
 * Binds FirstTitle items to views from the zlc_gridview_item layout, each showing the item's image
 * through Glide and its title; recycled views reuse the holder stored in their tag.
 */
package com.gq.qihuoopen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gq.qihuoopen.R;
import com.gq.qihuoopen.fragment.model.FirstTitle;

import java.util.List;

/**
 * 要闻的适配器
 */

public class NewsAdapter extends BaseAdapter {

    private Context context;
    private List<FirstTitle> items;

    public NewsAdapter(Context context, List<FirstTitle> items) {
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
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        NewsViewHolder holder;
        // Inflation and view lookup happen only for a new view; a recycled one brings its holder
        // back from the tag.
        if (convertView == null) {
            holder = new NewsViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.zlc_gridview_item, null, false);
            holder.itemView = (RelativeLayout) view.findViewById(R.id.rl_item);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_grid_item);
            holder.titleView = (TextView) view.findViewById(R.id.tv_grid_item);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NewsViewHolder) convertView.getTag();
        }

        // Image and title are set on every call because a recycled view still shows its previous
        // item; Glide's into() replaces the old request on that ImageView.
        Glide.with(context)
                .load(items.get(position).getImg_url())
                .into(holder.imageView);

        holder.titleView.setText(items.get(position).getTitle());

        return view;
    }

    /**
     * Holds the views found once at inflation; itemView is kept alongside the image and title
     * views.
     */
    class NewsViewHolder {
        private RelativeLayout itemView;
        private ImageView imageView;
        private TextView titleView;
    }
}
