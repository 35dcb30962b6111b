/*
 * Adapts a list of question entries to a ListView, showing only each entry's title in a single
 * TextView row inflated from the item layout.
 */
package com.gq.qihuoopen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gq.qihuoopen.R;
import com.gq.qihuoopen.fragment.model.Yiwen;

import java.util.List;

/**
 * 疑闻解答列表的适配器，每行显示一条问题的标题
 */
public class YiwenAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor keeps the caller's list reference, so the caller can append to it and then
     * call notifyDataSetChanged.
     */
    private List<Yiwen.DataBean> items;

    public YiwenAdapter(Context context, List<Yiwen.DataBean> items) {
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
        // The position doubles as the id, because these entries carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes the row layout's root is a TextView. A recycled row is reused as it is,
        // and only a null convertView leads to inflation.
        TextView titleView = (TextView) convertView;
        if (titleView == null) {
            titleView = (TextView) LayoutInflater.from(context).inflate(R.layout.yiwen_item, parent, false);
        }
        titleView.setText(items.get(position).getTitle());
        return titleView;
    }
}
