/*
 * Builds the home screen: a rotating picture banner, five shortcut tiles that each open their own
 * activity, and a featured-news list that grows page by page on pull-up. onCreateView finds the
 * widgets, attaches lunBoView and jingXuanView to their presenters, resets the list state in
 * initAdapter and only then starts both requests in loadData, so the callbacks find the adapter
 * and banner lists ready. Picture results are copied into three parallel lists of image, title and
 * link, and the banner, its page listener and its click listener all index them by the same
 * position. Title results append to titleList and record the page id each response returns;
 * onLoadmore walks those ids to request further pages once refreshHandler has handed them over.
 */
package com.gq.qihuoopen.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gq.qihuoopen.R;
import com.gq.qihuoopen.adapter.JingXuanAdapter;
import com.gq.qihuoopen.fragment.click.CaijingActivity;
import com.gq.qihuoopen.fragment.click.GonggaoActivity;
import com.gq.qihuoopen.fragment.click.HotMoreActivity;
import com.gq.qihuoopen.fragment.click.JingXuanXQActivity;
import com.gq.qihuoopen.fragment.click.LunBoActivity;
import com.gq.qihuoopen.fragment.click.QihuoFenxiActivity;
import com.gq.qihuoopen.fragment.click.YiwenActivity;
import com.gq.qihuoopen.fragment.model.FirstTitle;
import com.gq.qihuoopen.fragment.model.InformationPicture;
import com.gq.qihuoopen.fragment.model.LunBoFirst;
import com.gq.qihuoopen.fragment.model.TitlesList;
import com.gq.qihuoopen.fragment.presenter.JingXuanPresenter;
import com.gq.qihuoopen.fragment.presenter.LunBoPresenter;
import com.gq.qihuoopen.fragment.utils.ViewPagerIndicator;
import com.gq.qihuoopen.fragment.view.JingXuanView;
import com.gq.qihuoopen.fragment.view.LunBoView;
import com.gq.qihuoopen.utils.ToastUtils;
import com.lwj.widget.bannerview.BannerPictureLoader;
import com.lwj.widget.bannerview.BannerView;
import com.lwj.widget.bannerview.OnBannerPageSelectedListener;
import com.lwj.widget.bannerview.OnBannerPictureClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 - 内容：首页
 */
public class HomeFragment extends Fragment implements View.OnClickListener, JingXuanAdapter.OnItemClickListener, OnLoadmoreListener {

    private LinearLayout hotMoreLayout;//热门更多
    private LinearLayout caijingLayout;//财经
    private LinearLayout qihuoFenxiLayout;//期货分析
    private LinearLayout gonggaoLayout;//公告
    private LinearLayout yiwenLayout;//疑闻

    private TextView titleText;
    private BannerView bannerView;
    private TextView bannerTitleText;
    private ViewPagerIndicator pageIndicator;
    private ListView listView;
    private SmartRefreshLayout refreshLayout;

    /**
     * Scratch objects used while copying responses; each loop iteration replaces them with a new
     * instance, so entries already added to the lists are not overwritten.
     */
    private LunBoFirst currentBanner;
    private FirstTitle currentTitle;

    /**
     * 轮播图集合
     */
    private ArrayList<String> bannerImages;
    /**
     * bannerImages, bannerTitles and bannerUrls are filled in step, so one banner position indexes
     * all three; they are created in initAdapter, which must run before the picture response
     * arrives.
     */
    private ArrayList<String> bannerTitles;
    private ArrayList<String> bannerUrls;


    /**
     * Built over titleList and refreshed with notifyDataSetChanged after rows are appended to that
     * list.
     */
    private JingXuanAdapter jingXuanAdapter;

    /**
     * 用于加载轮播图数据
     */
    private LunBoPresenter lunBoPresenter = new LunBoPresenter(getActivity());
    /**
     * 用于加载精选标题数据
     */
    private JingXuanPresenter jingXuanPresenter = new JingXuanPresenter(getActivity());
    /**
     * 轮播图数据
     */
    private List<LunBoFirst> bannerList = new ArrayList<>();
    /**
     * 精选标题数据
     */
    private List<FirstTitle> titleList = new ArrayList<>();

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //初始化轮播图集合和标题集合
        bannerImages = new ArrayList<>();
        bannerTitles = new ArrayList<>();
        bannerUrls = new ArrayList<>();

        jingXuanAdapter = new JingXuanAdapter(getActivity(), titleList);
        jingXuanAdapter.setOnItemClickListener(this);
        // titleList and the page ids are fields that outlive the view, so the titles and pages of
        // an earlier view creation are dropped here.
        titleList.clear();
        loadedIds.clear();
        pageIndex = 0;
        // listView is looked up in onCreateView before initAdapter is called, so it is non-null
        // here.
        listView.setAdapter(jingXuanAdapter);
    }

    /**
     * 加载网络数据
     */
    private void loadData() {
        //加载轮播图片
        lunBoPresenter.loadPictures();
        //加载精选标题
        jingXuanPresenter.loadTitles(1, 0);
    }


    /**
     * 轮播图数据回调更新视图
     */
    private LunBoView lunBoView = new LunBoView() {

        // Turns each response item into a LunBoFirst, then copies image, title and link into the
        // three parallel lists, so index i in all three refers to response item i. Those lists are
        // not cleared here, so a second response appends after the first; bannerList is emptied
        // only after loadBanner has read its size.
        @Override
        public void showPictures(InformationPicture picture) {

            for (int i = 0; i < picture.getData().size(); i++) {
                currentBanner = new LunBoFirst();
                currentBanner.setImg(picture.getData().get(i).getImg());
                currentBanner.setTitle(picture.getData().get(i).getTitle());
                currentBanner.setUrl(picture.getData().get(i).getUrl());
                bannerList.add(currentBanner);
            }
            //初始化轮播图标题和图片
            for (int i = 0; i < bannerList.size(); i++) {
                bannerImages.add(bannerList.get(i).getImg());
                bannerTitles.add(bannerList.get(i).getTitle());
                bannerUrls.add(bannerList.get(i).getUrl());
            }

            loadBanner();
            bannerList.clear();
        }

        @Override
        public void showError(String msg) {
            ToastUtils.show("轮播" + msg);
        }
    };

    /**
     * 精选标题回调数据更新视图
     */
    private JingXuanView jingXuanView = new JingXuanView() {
        // Records the response's page id in loadedIds before appending rows, so onLoadmore can use
        // it for the following request. Each row's numeric id is stored as a String, the form
        // onItemClick passes on as news_id.
        @Override
        public void showTitlesList(TitlesList list) {
            Log.e("HomeFragment", "onJingXuanSucess: 为您精选\t" + list.getData().getList());
            loadedIds.add(list.getData().getId());
            for (int i = 0; i < list.getData().getList().size(); i++) {
                currentTitle = new FirstTitle();
                currentTitle.setId(String.valueOf(list.getData().getList().get(i).getId()));
                currentTitle.setImg_url(list.getData().getList().get(i).getImage());
                currentTitle.setTitle(list.getData().getList().get(i).getNewsTitle());
                Log.e("aaa", list.getData().getList().get(i).getImage() + "--id:" + list.getData().getList().get(i).getId()+"--title:"+list.getData().getList().get(i).getNewsTitle());

                titleList.add(currentTitle);

            }
            jingXuanAdapter.notifyDataSetChanged();
            // A Thread can be started only once, so start() succeeds for the first response and
            // throws IllegalThreadStateException on later ones, which is caught here. One run is
            // enough because the handler makes pageIds the same list object as loadedIds.
            try {
                refreshThread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showError(String msg) {
            ToastUtils.show(msg);
        }
    };

    /**
     * 加载轮播图
     */
    private void loadBanner() {

        //设置Fragment管理器
        bannerView.setFragmentManager(getChildFragmentManager());
        //设置图片路径集合
        bannerView.setPictureUrl(bannerImages);
        // All pictures, loader and listeners are set before start(); the child fragment manager is
        // passed because the banner receives its pages as Fragment objects inside this fragment.
        bannerView.setCircle(true);
        bannerView.setDurationFavor(4f);
        bannerView.setInitItem(0);

        //设置切换动画插值器类型
        bannerView.setInterpolatorType(3);
        //设置图片加载器
        bannerView.setPictureLoader(new BannerPictureLoader() {
            @Override
            public void showPicture(Fragment context, ImageView imageView, String url) {
                // Glide is bound to the banner's page fragment, so the load follows that
                // fragment's lifecycle.
                Glide.with(context).load(url).into(imageView);
            }
        });
        //设置图片点击回调监听器
        bannerView.setPictureClickListener(new OnBannerPictureClickListener() {
            @Override
            public void onPictureClick(Fragment context, int position, List<String> pictureList) {
                Log.e("HomeFragment", "onPictureClick: " + position);
                Intent intent = new Intent(getActivity(), LunBoActivity.class);
                // position indexes bannerUrls, which is in the same order as the images given to
                // setPictureUrl.
                intent.putExtra("lunbo_url", bannerUrls.get(position));
                HomeFragment.this.startActivity(intent);
            }
        });
        //设置轮播图翻页回调监听器
        bannerView.setOnBannerPageSelectedListener(new OnBannerPageSelectedListener() {
            @Override
            public void onPageSelected(int position, String pageStatus) {
                // Keeps the caption under the banner in step with the picture shown, by the same
                // index into bannerTitles.
                bannerTitleText.setText(bannerTitles.get(position));
            }
        });
        bannerView.start();
        bannerView.startAutoPlay();
        //设置指示器与ViewPager关联
        pageIndicator.setViewPager(bannerView.getViewPager(), true);
        pageIndicator.setViewPager(bannerView.getViewPager(), false);
        // bannerList still holds this response's items here, since showPictures clears it only
        // after loadBanner returns; a response of 4 pictures gives the indicator a count of 4.
        pageIndicator.setCount(bannerList.size());
    }

    /**
     * 初始化View
     *
     * @param inflater           用于创建资源layout的
     * @param container          页面视图的父亲容器
     * @param savedInstanceState 保存的状态
     * @return 页面视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters below: presenters are attached and the adapter is set before loadData,
        // because either response callback touches jingXuanAdapter or the banner lists.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        //设置头标题
        titleText = (TextView) view.findViewById(R.id.title_text);
        titleText.setText("首页");
        //轮播图
        bannerView = (BannerView) view.findViewById(R.id.banner_view);
        bannerTitleText = (TextView) view.findViewById(R.id.banner_title_text);
        pageIndicator = (ViewPagerIndicator) view.findViewById(R.id.page_indicator);
        //精选列表
        listView = (ListView) view.findViewById(R.id.listview);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.home_refreshlayout);
        refreshLayout.setOnLoadmoreListener(this);
        //热门更多，财经，期货分析，公告，疑闻
        hotMoreLayout = (LinearLayout) view.findViewById(R.id.hot_more_layout);
        hotMoreLayout.setOnClickListener(this);
        caijingLayout = (LinearLayout) view.findViewById(R.id.home_center_caijing);
        caijingLayout.setOnClickListener(this);
        qihuoFenxiLayout = (LinearLayout) view.findViewById(R.id.home_center_qihuofenxi);
        qihuoFenxiLayout.setOnClickListener(this);
        gonggaoLayout = (LinearLayout) view.findViewById(R.id.home_center_gonggao);
        gonggaoLayout.setOnClickListener(this);
        yiwenLayout = (LinearLayout) view.findViewById(R.id.home_center_yiwen);
        yiwenLayout.setOnClickListener(this);
        //初始化轮播图订阅器并绑定
        lunBoPresenter.initialize();
        lunBoPresenter.attachView(lunBoView);
        //初始化精选订阅器并绑定
        jingXuanPresenter.initialize();
        jingXuanPresenter.attachView(jingXuanView);
        //初始化适配器
        initAdapter();
        //加载网络数据
        loadData();

        return view;
    }

    /**
     * 取消未完成的请求；重建视图时onCreateView会重新初始化订阅器
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lunBoPresenter.detachView();
        jingXuanPresenter.detachView();
    }

    /**
     * 精选列表item回调
     *
     * @param view     当前控件的实例对象
     * @param position 列表点击项
     */
    @Override
    public void onItemClick(View view, int position) {
        Log.e("HomeFragment", "onItemClickListen: 第\t" + position);
        Intent intent = new Intent(getActivity(), JingXuanXQActivity.class);
        // position indexes titleList in the order rows were appended; the id sent is the String
        // set in showTitlesList.
        intent.putExtra("news_id", titleList.get(position).getId());
        startActivity(intent);
    }

    //已返回的分页id及当前请求的分页下标
    List<Integer> loadedIds = new ArrayList<>();
    /**
     * Starts as its own empty list, so onLoadmore requests nothing until refreshHandler replaces
     * it with loadedIds.
     */
    List<Integer> pageIds = new ArrayList<>();
    /**
     * Index into pageIds of the next page id to request; reset to 0 in initAdapter.
     */
    int pageIndex = 0;

    /**
     * 为智能刷新布局页面加载更多的回调
     *
     * @param refreshLayout 智能布局
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        //每次上拉按已返回的分页id请求下一页数据
        // pageIndex advances when the request is sent, not when it returns. Example: the first
        // response has id 7, so loadedIds is [7]. The first load-more sends 7 and pageIndex
        // becomes 1. The next load-more needs loadedIds[1], which exists only once the previous
        // page has answered; until then a pull asks for nothing.
        if (pageIndex < pageIds.size()) {
            jingXuanPresenter.loadTitles(1, pageIds.get(pageIndex));
            pageIndex++;
        }
        jingXuanAdapter.notifyDataSetChanged();
        // finishLoadmore(2000) closes the pull-up indicator after 2000 ms whether or not a request
        // was sent.
        this.refreshLayout.finishLoadmore(2000);
    }

    /**
     * Only posts message 1 to refreshHandler, so the pageIds assignment runs on the handler's
     * thread rather than this one.
     */
    Thread refreshThread = new Thread(new Runnable() {
        @Override
        public void run() {

            Message msg = new Message();
            msg.what = 1;
            refreshHandler.sendMessage(msg);
        }
    });
    /**
     * Handler() with no argument binds to the Looper of the thread that creates the fragment, so
     * handleMessage runs there; message 1 is the only case acted on.
     */
    @SuppressLint("HandlerLeak")
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    // Assigns the same list object, not a copy, so page ids later added to
                    // loadedIds are visible to onLoadmore without another message.
                    pageIds = loadedIds;
                    jingXuanAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * 界面点击事件事件监听处理
     *
     * @param v 当前控件的实例对象
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        // Each tile id maps to one activity; clicks from any other view reach default and do
        // nothing.
        switch (v.getId()) {
            case R.id.hot_more_layout:
                intent = new Intent(getActivity(), HotMoreActivity.class);
                startActivity(intent);
                break;
            case R.id.home_center_caijing:
                intent = new Intent(getActivity(), CaijingActivity.class);
                startActivity(intent);
                break;
            case R.id.home_center_qihuofenxi:
                intent = new Intent(getActivity(), QihuoFenxiActivity.class);
                startActivity(intent);
                break;
            case R.id.home_center_gonggao:
                intent = new Intent(getActivity(), GonggaoActivity.class);
                startActivity(intent);
                break;
            case R.id.home_center_yiwen:
                intent = new Intent(getActivity(), YiwenActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
