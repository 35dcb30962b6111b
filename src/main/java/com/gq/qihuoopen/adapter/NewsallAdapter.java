/*
 * Binds FirstTitle items to rows showing title, image and a publication time. The time is parsed
 * from the item's news_time text with the pattern yyyy-MM-dd HH:mm:ss and formatted back with the
 * same pattern, which gives every row that fixed layout. Both getView branches bind the same way;
 * they differ only in whether the row is new or recycled.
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
import com.gq.qihuoopen.fragment.model.FirstTitle;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 要闻页面的适配器
 */

public class NewsallAdapter extends BaseAdapter {

    private Context context;
    private List<FirstTitle> items;


    public NewsallAdapter(Context context, List<FirstTitle> items) {
        super();
        this.context = context;
        this.items = items;
    }

    //时间转换
    public static String formatDate(Date date) {

        // A new formatter per call means no SimpleDateFormat instance is shared between calls.
        SimpleDateFormat simp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simp.format(date);

    }

    //    将字符串转为时间格式
    public static Date parseDate(String dateString) {
        SimpleDateFormat simp2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parsing with a ParsePosition returns null instead of throwing when the text does not
        // match, and it stops at the end of the match, so trailing text after the seconds is
        // ignored.
        ParsePosition pp = new ParsePosition(0);
        return simp2.parse(dateString, pp);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.zlc_newsall_listview_item, null);
            holder.titleView = (TextView) view.findViewById(R.id.tv_tilte);
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_image);

            holder.titleView.setText(items.get(position).getTitle());
            // The round trip normalizes the text: a one-digit month, day or hour is written back
            // with two digits, and any trailing text is dropped.
            String timeString = formatDate(parseDate(items.get(position).getNews_time()));
            holder.timeView.setText(timeString);
            Glide.with(context)
                    .load(items.get(position).getImg_url())
                    .into(holder.imageView);
            view.setTag(holder);
        } else {
            // A recycled row still holds its previous item's texts and image, so everything is
            // bound again here.
            view = convertView;
            holder = (ViewHolder) view.getTag();
            holder.titleView = (TextView) view.findViewById(R.id.tv_tilte);
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_image);
            holder.titleView.setText(items.get(position).getTitle());
            String timeString = formatDate(parseDate(items.get(position).getNews_time()));
            holder.timeView.setText(timeString);
            // Glide's into() replaces any earlier request on this ImageView, so the previous
            // item's image cannot arrive late.
            Glide.with(context)
                    .load(items.get(position).getImg_url())
                    .into(holder.imageView);

        }

        return view;
    }

    static class ViewHolder {
        private TextView titleView;
        private TextView timeView;
        private ImageView imageView;
    }
}
