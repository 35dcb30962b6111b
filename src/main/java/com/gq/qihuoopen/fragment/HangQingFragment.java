/*
 * Lists market quote pages by name from a string-array resource and opens the quote screen with
 * the matching URL when one is tapped. Names and URLs come from two parallel arrays that are
 * paired by index.
 */
package com.gq.qihuoopen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gq.qihuoopen.R;
import com.gq.qihuoopen.fragment.click.HQActivity;

/**
 - 内容：行情
 */
public class HangQingFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * 行情页地址，与列表中的名称一一对应
     */
    private String[] quoteUrls;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hangqing, container, false);
        TextView titleText = (TextView) view.findViewById(R.id.title_text);
        titleText.setText("行情");
        // The URLs are loaded before the listener is set. hangqing_urls needs at least as many
        // entries as hangqing_names, or tapping a later row throws ArrayIndexOutOfBoundsException.
        quoteUrls = getResources().getStringArray(R.array.hangqing_urls);
        ListView listView = (ListView) view.findViewById(R.id.hangqing_listview);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.hangqing_names)));
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), HQActivity.class);
        // position indexes both arrays, because the ArrayAdapter rows follow the order of the
        // names array.
        intent.putExtra("url", quoteUrls[position]);
        startActivity(intent);
    }
}
