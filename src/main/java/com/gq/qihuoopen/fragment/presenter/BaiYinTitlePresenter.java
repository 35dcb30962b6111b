/*
 * Fetches one page of BaiYinList data through DataManager and hands it to an attached
 * BaiYinTitleView. The required order is constructor, initialize, attachView, then loadList, and
 * detachView ends all requests started so far. Each request runs on an IO thread and reports back
 * on the Android main thread. There onNext stores the result in a field and onCompleted pushes it
 * to the view.
 */
package com.gq.qihuoopen.fragment.presenter;

import android.content.Context;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.fragment.model.BaiYinList;
import com.gq.qihuoopen.fragment.view.BaiYinTitleView;
import com.gq.qihuoopen.login.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BaiYinTitlePresenter {
    private BaiYinTitleView view;
    private CompositeSubscription subscriptions;
    private DataManager dataManager;
    private Context context;
    /**
     * Holds the last item delivered by onNext, and it is not cleared between loadList calls.
     */
    private BaiYinList list;

    public BaiYinTitlePresenter(Context context) {
        this.context = context;
    }

    public void initialize() {//初始化公共数据
        dataManager = new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void loadList(int page) {//获取列表数据
        // Needs initialize to have run first, because subscriptions and dataManager stay null
        // until then.
        subscriptions.add(dataManager.fetchBaiyinTitles(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaiYinList>() {
                    @Override
                    public void onNext(BaiYinList l) {
                        list = l;
                    }

                    @Override
                    public void onCompleted() {
                        if (list != null) {
                            view.showBaiYinList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whatever its cause, reaches the view as the same fixed
                        // message.
                        view.showError("请求失败");
                    }
                })
        );
    }

    public void attachView(View v) {//通过View层接口与界面模块相互建立关联
        view = (BaiYinTitleView) v;
    }

    /**
     * 取消未完成的请求，页面销毁后不再回调视图
     */
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
