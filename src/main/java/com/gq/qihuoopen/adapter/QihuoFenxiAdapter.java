/*
 * Binds futures-analysis items to list rows showing title, date and the item's first picture. Both
 * branches of getView bind identically; they differ only in whether the row is newly inflated or
 * taken from convertView with its holder read from the tag. picList is one scratch list shared by
 * all calls, cleared and refilled with the current item's pictures before the image is chosen.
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
import com.gq.qihuoopen.fragment.model.QihuoList;

import java.util.ArrayList;
import java.util.List;

/**
 * 期货分析页面的ListView 的适配器
 */
public class QihuoFenxiAdapter extends BaseAdapter {

    private Context context;
    /**
     * The row handled by the current getView call; each call overwrites it and returns it.
     */
    private RelativeLayout itemView;
    /**
     * Allocated once for the adapter; its contents belong only to the item of the call that last
     * filled it.
     */
    List<QihuoList.DataBean.AllPicsBean.PicsBean> picList = new ArrayList<>(); //各条目的图片
    //数据集合
    private List<QihuoList.DataBean> dataList;

    public QihuoFenxiAdapter(Context context, List<QihuoList.DataBean> dataList) {
        super();
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QiHuoViewHolder viewHolder;
        // Recycled rows still show an earlier item, so the else branch repeats the full binding.
        if (convertView == null) {
            viewHolder = new QiHuoViewHolder();
            itemView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.zyw_adapter_quhuofenxi_item, null);
            //绑定控件
            viewHolder.titleView = (TextView) itemView.findViewById(R.id.tv_gjs_qihuofenxi);
            viewHolder.dateView = (TextView) itemView.findViewById(R.id.tv_time1);
            viewHolder.imageView = (ImageView) itemView.findViewById(R.id.iv_image1);
            //设置标题和时间
            viewHolder.titleView.setText(dataList.get(position).getTitle());
            viewHolder.dateView.setText(dataList.get(position).getCdateTime());
            //取出集合中的图片
            picList.clear();
            // Each row shows the first picture of its own item. An item without pictures loads
            // null, which leaves the row's picture empty.
            picList.addAll(dataList.get(position).getAllPics().getPics());
            Glide.with(context)
                    .load(picList.isEmpty() ? null : picList.get(0).getImgurl())
                    .into(viewHolder.imageView);
            itemView.setTag(viewHolder);
        } else {
            itemView = (RelativeLayout) convertView;
            viewHolder = (QiHuoViewHolder) itemView.getTag();
            //绑定控件
            viewHolder.titleView = (TextView) itemView.findViewById(R.id.tv_gjs_qihuofenxi);
            viewHolder.dateView = (TextView) itemView.findViewById(R.id.tv_time1);
            viewHolder.imageView = (ImageView) itemView.findViewById(R.id.iv_image1);
            //设置标题和时间
            viewHolder.titleView.setText(dataList.get(position).getTitle());
            viewHolder.dateView.setText(dataList.get(position).getCdateTime());
            //取出集合中的图片
            picList.clear();
            // The clear just before is what stops a row from taking the previous row's first
            // picture. Each item's getAllPics() and its getPics() must be non-null, since addAll
            // cannot take a null list.
            picList.addAll(dataList.get(position).getAllPics().getPics());
            // With pictures [a, b] the row loads a; with none it loads null. Glide's into() also
            // replaces the request left on this reused ImageView.
            Glide.with(context)
                    .load(picList.isEmpty() ? null : picList.get(0).getImgurl())
                    .into(viewHolder.imageView);
        }
        // The returned row is either the new inflation or the recycled convertView.
        return itemView;
    }

    class QiHuoViewHolder {
        private TextView titleView;
        private TextView dateView;
        private ImageView imageView;
    }
}
