/*
 * Builds the news screen: a captioned picture banner, a horizontal strip of hot articles with a
 * button to the full list, and five tab pages in a ViewPager linked to a TabLayout. prepareView
 * finds the widgets, and loadData, which needs them, creates the banner lists and adapter, fills
 * tabPages and only then calls initPresenters to start the two requests. The picture response is
 * copied into parallel image, title and link lists that the banner and OnBannerClick index by
 * position, while the hot-list response appends to titleList behind newsAdapter. A pull-up
 * load-more is handed to whichever tab page viewPager reports as current.
 */
package com.gq.qihuoopen.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gq.qihuoopen.R;
import com.gq.qihuoopen.adapter.BaseFragmentAdapter;
import com.gq.qihuoopen.adapter.NewsAdapter;
import com.gq.qihuoopen.base.BaseLjzFragment;
import com.gq.qihuoopen.fragment.click.HotMoreActivity;
import com.gq.qihuoopen.fragment.click.HotNewsXQActivity;
import com.gq.qihuoopen.fragment.click.NewsLunBoActivity;
import com.gq.qihuoopen.fragment.model.FindInfPic;
import com.gq.qihuoopen.fragment.model.FirstTitle;
import com.gq.qihuoopen.fragment.model.HotList;
import com.gq.qihuoopen.fragment.model.LunBoFirst;
import com.gq.qihuoopen.fragment.presenter.HotNewsTitlePresenter;
import com.gq.qihuoopen.fragment.presenter.NewsLunBoPresenter;
import com.gq.qihuoopen.fragment.utils.ChildViewPage;
import com.gq.qihuoopen.fragment.utils.MyScroView;
import com.gq.qihuoopen.fragment.view.HotNewsTitleView;
import com.gq.qihuoopen.fragment.view.NewsLunBoView;
import com.gq.qihuoopen.utils.HorizontalListView;
import com.gq.qihuoopen.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 - 内容：资讯
 */
public class NewsFragment extends BaseLjzFragment implements AdapterView.OnItemClickListener, OnBannerListener {

    private NewsAdapter newsAdapter;

    /**
     * 轮播图
     */
    private Banner banner;
    /**
     * 热门标题列表
     */
    private HorizontalListView categoryList;
    /**
     * 热门更多按钮
     */
    private TextView moreButton;

    /**
     * 页面视图
     */
    private View fragmentView;
    /**
     * 头标题
     */
    private TextView titleText;

    /**
     * 智能刷新
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * 自定义ViewPager
     */
    private ChildViewPage viewPager;
    /**
     * 设置和使用TabLayout
     */
    TabLayout tabLayout;
    /**
     * 自定义滚动视图
     */
    private MyScroView scrollView;

    /**
     * 正在组装的轮播项
     */
    private LunBoFirst currentBanner;
    /**
     * 正在组装的热门标题
     */
    private FirstTitle currentTitle;

    /**
     * 轮播图集合
     */
    private ArrayList<String> bannerImages;
    /**
     * Filled in step by showFindPics, so index i in bannerImages, bannerTitles and bannerUrls
     * refers to the same picture; created in loadData before any request starts.
     */
    private ArrayList<String> bannerTitles;
    private ArrayList<String> bannerUrls;


    /**
     * 为资讯轮播图的订阅器用于加载轮播图数据
     */
    private NewsLunBoPresenter newsLunBoPresenter = new NewsLunBoPresenter(getActivity());
    /**
     * 用于加载热门标题列表中的数据
     */
    private HotNewsTitlePresenter hotTitlePresenter = new HotNewsTitlePresenter(getActivity());
    /**
     * 轮播图数据
     */
    private List<LunBoFirst> bannerList = new ArrayList<>();
    /**
     * 热门标题列表数据
     */
    private List<FirstTitle> titleList = new ArrayList<>();

    //Tab页Fragment数组
    private Fragment[] tabFragments = new Fragment[5];
    //ViewPager的页面Fragment
    private List<BaseLjzFragment> tabPages = new ArrayList<>();

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * fragment; used only to delay the current-page update.
     */
    private Handler handler = new Handler();

    /**
     * 设置智能刷新页面
     */
    private void setupRefresh() {
        // Blocking descendant focus keeps the tab pages from taking focus inside the pager.
        viewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // A limit of 5 pages on each side keeps all five tab pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(5);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // getCurrent is updated 200 ms after a page is selected, so a pull-up within that
                // window goes to the previously shown tab. tabPages is filled later in loadData,
                // right after this listener is registered.
                tabPages.get(viewPager.getCurrent()).refreshData();
                Log.i("NewsFragment", String.valueOf(viewPager.getCurrent()));
                // The indicator closes after 2000 ms regardless of whether the tab page has
                // finished loading.
                refreshLayout.finishLoadmore(2000);
            }
        });
    }

    /**
     * 初始化订阅器
     */
    private void initPresenters() {
        //将轮播图订阅器和热门标题列表订阅器绑定
        newsLunBoPresenter.initialize();
        // Each view is attached before its load call below, so the response has a callback to
        // reach.
        newsLunBoPresenter.attachView(newsLunBoView);
        hotTitlePresenter.initialize();
        hotTitlePresenter.attachView(hotNewsTitleView);
        //启动轮播图加载网络加载并更新视图
        newsLunBoPresenter.loadPictures();
        //启动热门标题列表加载网络加载并更新视图
        hotTitlePresenter.loadList(1);
    }

    /**
     * 为资讯轮播图订阅器加载图片网络数据回调更新视图
     */
    private NewsLunBoView newsLunBoView = new NewsLunBoView() {
        @Override
        public void showFindPics(FindInfPic pic) {
            // Response items become LunBoFirst objects, then their fields are copied into the
            // three parallel lists. Those lists are not cleared, so a repeated response appends
            // and the banner restarts with the combined set; bannerList is emptied after
            // setupBanner.
            for (int i = 0; i < pic.getData().size(); i++) {
                currentBanner = new LunBoFirst();
                currentBanner.setImg(pic.getData().get(i).getImg());
                currentBanner.setTitle(pic.getData().get(i).getTitle());
                currentBanner.setUrl(pic.getData().get(i).getUrl());
                bannerList.add(currentBanner);
            }
            //初始化轮播图标题和图片
            for (int i = 0; i < bannerList.size(); i++) {
                bannerImages.add(bannerList.get(i).getImg());
                bannerTitles.add(bannerList.get(i).getTitle());
                bannerUrls.add(bannerList.get(i).getUrl());
            }
            setupBanner();
            bannerList.clear();
        }

        @Override
        public void showError(String msg) {
            ToastUtils.show("轮播" + msg);
        }
    };


    /**
     * 轮播图加载
     */
    private void setupBanner() {
        // Style, loader, titles and timing must all be set before start(), which begins showing
        // pages.
        banner.setBannerStyle(5);
        banner.setImageLoader(new MyLoader());
        //效果
        banner.setBannerAnimation(Transformer.Default);
        //标题
        banner.setBannerTitles(bannerTitles);
        // Each picture stays 3000 ms before auto-play moves to the next.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.setImages(bannerImages).setOnBannerListener(this).start();

    }

    @Override
    protected void onInvisible() {

    }


    /**
     * 为热门标题列表数据订阅器加载热门列表网络数据回调更新视图
     */
    private HotNewsTitleView hotNewsTitleView = new HotNewsTitleView() {
        @Override
        public void showHotList(HotList list) {
            Log.e("NewsFragment", "onHotNewsTitleSuccess: 热门文章\t" + list.getData().toString());
            // Each hot item becomes a FirstTitle with title, thumbnail and page URL; that URL is
            // what onItemClick forwards.
            for (int i = 0; i < list.getData().size(); i++) {
                currentTitle = new FirstTitle();
                currentTitle.setTitle(list.getData().get(i).getTitle());
                currentTitle.setImg_url(list.getData().get(i).getI_thumbnail());
                currentTitle.setUrl(list.getData().get(i).getPageUrl());
                titleList.add(currentTitle);
            }
            newsAdapter.notifyDataSetChanged();
        }

        @Override
        public void showError(String msg) {
            ToastUtils.show("热门文章\t" + msg);
        }
    };

    /**
     * 视图界面分配
     */
    @Override
    protected void loadData() {

        titleText.setText("资讯中心");

        //默认设置
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        tabFragments[0] = TabFragment.newInstance();
        tabFragments[1] = TabFragment.newInstance();
        tabFragments[2] = TabFragment.newInstance();
        tabFragments[3] = TabFragment.newInstance();
        tabFragments[4] = TabFragment.newInstance();

        //初始化轮播图集合和热门列表标题集合
        bannerImages = new ArrayList<>();
        bannerTitles = new ArrayList<>();
        bannerUrls = new ArrayList<>();

        // newsAdapter is built over titleList before initPresenters runs, so showHotList finds an
        // adapter to notify.
        newsAdapter = new NewsAdapter(getActivity(), titleList);
        categoryList.setOnItemClickListener(this);
        categoryList.setAdapter(newsAdapter);

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HotMoreActivity.class);
                startActivity(intent);
            }
        });
        //设置智能刷新布局
        setupRefresh();

        viewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        //监听ViewPager页面切换
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(final int position) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrent(position);
                    }
                };
                // Several quick swipes each post their own update, and they run in order, so the
                // last one leaves getCurrent at the last page selected.
                handler.postDelayed(run, 200);
            }
        });


        //为ViewPager添加页面内容Fragment
        tabPages.add(new YaoWenFragment());
        tabPages.add(new GuiJInShuFragment());
        tabPages.add(new GoldFragment());
        tabPages.add(new BaiYinFragment());
        tabPages.add(new YuanYouFragment());
        // The child fragment manager is used because the pages are nested in this fragment; the
        // order added above is the tab order that getCurrent indexes into tabPages.
        BaseFragmentAdapter pageAdapter = new BaseFragmentAdapter(tabPages, getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        // Requests start only after the pager, lists and adapter exist, so both callbacks can
        // update their widgets.
        initPresenters();

        //将TabLayout和ViewPager进行关联，让两者联动起来
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void refreshData() {

    }

    /**
     * 实现视图布局的加载
     *
     * @param inflater           用于创建资源layout的
     * @param container          页面视图的父亲容器
     * @param savedInstanceState 保存的状态
     * @return 页面视图
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_center, container, false);
    }

    /**
     * 实现界面视图控件的初始化
     */
    @Override
    protected void prepareView() {
        //初始化头标题
        titleText = (TextView) findView(R.id.title_text);
        //初始化轮播图
        banner = (Banner) findView(R.id.news_banner);
        //初始化热门标题列表
        categoryList = (HorizontalListView) findView(R.id.category_listview);
        //初始化更多按钮
        moreButton = (TextView) findView(R.id.category_more_button);
        viewPager = (ChildViewPage) findView(R.id.tab_content_Viewpager);
        refreshLayout = (SmartRefreshLayout) findView(R.id.news_refreshLayout);
        tabLayout = (TabLayout) findView(R.id.news_TabLayout);

        scrollView = (MyScroView) findView(R.id.news_scro_view);
    }

    /**
     * 轮播图点击回调监听跳转对应界面
     *
     * @param position 选中的图片位
     */
    @Override
    public void OnBannerClick(int position) {
        Intent intent = new Intent(getActivity(), NewsLunBoActivity.class);
        // position indexes bannerUrls in the same order as the images passed to setImages.
        intent.putExtra("lunbo_url", bannerUrls.get(position));
        startActivity(intent);
    }

    /**
     * 释放布局视图控件实例对象
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fragmentView != null) {
            ((ViewGroup) fragmentView.getParent()).removeView(fragmentView);
        }
    }

    /**
     * 取消未完成的轮播图和热门标题请求
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching happens in onDestroy, not onDestroyView, so the presenters stay attached while
        // only the view is torn down.
        newsLunBoPresenter.detachView();
        hotTitlePresenter.detachView();
    }

    /**
     * 热门标题列表页面item点击监听跳转对应界面
     *
     * @param parent   标题列表控件
     * @param view     当前控件的实例对象
     * @param position 列表项的位置
     * @param id       列表项的id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), HotNewsXQActivity.class);
        // position indexes titleList in arrival order; the stored page URL is passed on as
        // hot_newsurl.
        intent.putExtra("hot_newsurl", titleList.get(position).getUrl());
        startActivity(intent);
    }

    /**
     * 轮播图图片加载器
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Uses the application context, so the load is not tied to the activity's lifecycle;
            // the String cast holds because setImages received bannerImages, a list of Strings.
            Glide
                    .with(context.getApplicationContext())
                    .load((String) path)
                    .into(imageView);
        }
    }
}
