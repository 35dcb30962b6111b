/*
 * Binds gold-news items to list rows showing title, date and the item's first picture. Both
 * branches of getView bind the same way; they differ only in whether the row is newly inflated or
 * taken from convertView with its holder from the tag. picList is a scratch list shared by all
 * calls: each call clears it and fills it with the current item's pictures before choosing the
 * image.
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
import com.gq.qihuoopen.fragment.model.GoldList;

import java.util.ArrayList;
import java.util.List;

/**
 * 黄金页面的 ListView 的适配器
 */
public class HuangjinAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the row being bound in the current getView call; it is overwritten on every call and
     * returned at its end.
     */
    private RelativeLayout itemView;
    /**
     * Reused across calls rather than allocated per row; its contents only belong to the item of
     * the call that last filled it.
     */
    List<GoldList.DataBean.AllPicsBean.PicsBean> picList = new ArrayList<>(); //各条目的图片
    List<GoldList.DataBean> goldList;

    public HuangjinAdapter(Context context, List<GoldList.DataBean> goldList) {
        super();
        this.context = context;
        this.goldList = goldList;
    }

    @Override
    public int getCount() {
        return goldList.size();
    }

    @Override
    public Object getItem(int position) {
        return goldList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A recycled row still shows its previous item, so the title, date and picture are rebound
        // in both branches.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            itemView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.zyw_main_news_layout, null);
            //绑定控件
            viewHolder.titleView = (TextView) itemView.findViewById(R.id.tv_baiyin_title);
            viewHolder.dateView = (TextView) itemView.findViewById(R.id.tv_baiyin_subtitle);
            viewHolder.imageView = (ImageView) itemView.findViewById(R.id.iv_baiyin);
            //设置标题和时间
            viewHolder.titleView.setText(goldList.get(position).getTitle());
            viewHolder.dateView.setText(goldList.get(position).getCdateTime());
            //取出集合中的图片
            picList.clear();
            // Each row shows the first picture of its own item. An item without pictures loads
            // null, which leaves the row's picture empty.
            picList.addAll(goldList.get(position).getAllPics().getPics());
            Glide.with(context)
                    .load(picList.isEmpty() ? null : picList.get(0).getImgurl())
                    .into(viewHolder.imageView);

            itemView.setTag(viewHolder);
        } else {
            itemView = (RelativeLayout) convertView;
            viewHolder = (ViewHolder) itemView.getTag();
            //绑定控件
            viewHolder.titleView = (TextView) itemView.findViewById(R.id.tv_baiyin_title);
            viewHolder.dateView = (TextView) itemView.findViewById(R.id.tv_baiyin_subtitle);
            viewHolder.imageView = (ImageView) itemView.findViewById(R.id.iv_baiyin);
            //设置标题和时间
            viewHolder.titleView.setText(goldList.get(position).getTitle());
            viewHolder.dateView.setText(goldList.get(position).getCdateTime());
            //取出集合中的图片
            picList.clear();
            // Refilling after the clear is what keeps a row from showing a previous row's first
            // picture. Each item's getAllPics() and its getPics() must be non-null, since addAll
            // cannot take a null list.
            picList.addAll(goldList.get(position).getAllPics().getPics());

            // Glide's into() on a reused ImageView replaces the request left from the row's
            // previous item, so a late image from that item does not land here.
            Glide.with(context)
                    .load(picList.isEmpty() ? null : picList.get(0).getImgurl())
                    .into(viewHolder.imageView);

        }
        return itemView;
    }

    static class ViewHolder {
        TextView titleView; //标题
        TextView dateView; //日期
        ImageView imageView; //图片
    }
}
