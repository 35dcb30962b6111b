/*
 * Lays FirstTitle items out two per row: row p shows item 2p on the left and item 2p+1 on the
 * right, each half with an image and a title. Clicks on either half are turned back into the flat
 * item index and passed to the single listener set through setOnItemClickListener.
 */
package com.gq.qihuoopen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gq.qihuoopen.R;
import com.gq.qihuoopen.fragment.model.FirstTitle;

import java.util.List;

public class JingXuanAdapter extends BaseAdapter {

    private Context context;
    private List<FirstTitle> titles;
    /**
     * Row count last computed by getCount; it is rewritten on each call.
     */
    private int rowCount;
    private OnItemClickListener clickListener;

    /**
     * Receives the clicked half's view and its index into the flat titles list, not the row
     * position.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public JingXuanAdapter(Context context, List<FirstTitle> titles) {
        super();
        this.context = context;
        this.titles = titles;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        // Rows are the item count divided by two, rounded up: 4 items give 2 rows, 5 give
        // floor(2.5)+1 = 3, and an empty list gives 0.
        int count = titles.size();
        if (count % 2 == 0) {

            rowCount = count / 2;
        } else {
            rowCount = (int) Math.floor(((double) count) / 2) + 1;
        }
        return rowCount;
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JingxuanViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new JingxuanViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.zyw_main_jingxuan_item3, null, false);
            //左边的标题
            viewHolder.leftItem = (LinearLayout) view.findViewById(R.id.zyw_main_jingxuan_item3_llyt_left);
            viewHolder.rightItem = (LinearLayout) view.findViewById(R.id.zyw_main_jingxuan_item3_llyt_right);
            viewHolder.leftImage = (ImageView) view.findViewById(R.id.iv_left_tt);
            viewHolder.rightImage = (ImageView) view.findViewById(R.id.iv_right_tt);
            viewHolder.leftTitle = (TextView) view.findViewById(R.id.tv_left_tt);
            //右边的标题
            viewHolder.rightTitle = (TextView) view.findViewById(R.id.tv_right_tt);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (JingxuanViewHolder) convertView.getTag();
        }
        //加载左边的图片和标题
        Glide.with(context)
                .load(titles.get(position * 2).getImg_url())
                .into(viewHolder.leftImage);
        viewHolder.leftTitle.setText(titles.get(position * 2).getTitle());
        // Only the last row of an odd-sized list reaches index == size; with 5 items, row 2 has
        // left index 4 and right index 5.
        int index = position * 2 + 1;
        if (index==titles.size()) {
            // INVISIBLE rather than GONE keeps the right half's space in the layout.
            viewHolder.rightItem.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set back on every bind because a recycled row may have been hidden
            // while it showed an earlier last row.
            viewHolder.rightItem.setVisibility(View.VISIBLE);
            //加载右边的图片和标题
            Glide.with(context)
                    .load(titles.get((index)).getImg_url())
                    .into(viewHolder.rightImage);

            viewHolder.rightTitle.setText(titles.get(index).getTitle());
        }

        //点击事件
        viewHolder.leftItem.setOnClickListener(new LeftTitleClickListener(position));
        // New listeners are attached on each bind, replacing those from the row's previous
        // position.
        viewHolder.rightItem.setOnClickListener(new RightTitleClickListener(position));
        return view;
    }

    class LeftTitleClickListener implements View.OnClickListener {

        private int position;

        public LeftTitleClickListener(int position) {
            // Row 2's left half maps to index 4; the right listener below maps the same row to 5.
            this.position = position * 2;
        }

        // :执行了点击事件之后执行这个方法
        @Override
        public void onClick(View v) {
            // The listener field is read at click time, so a listener set after the rows were
            // bound still receives clicks; with none set, clicks do nothing.
            if (clickListener != null) {
                clickListener.onItemClick(v, position);
            }
        }
    }

    class RightTitleClickListener implements View.OnClickListener {

        private int position;

        public RightTitleClickListener(int position) {
            this.position = position * 2 + 1;
        }

        // :执行了点击事件之后执行这个方法
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, position);
            }
        }
    }

    public class JingxuanViewHolder {
        private LinearLayout leftItem;
        private LinearLayout rightItem;
        private ImageView leftImage;
        private ImageView rightImage;
        private TextView leftTitle;
        private TextView rightTitle;

    }
}
