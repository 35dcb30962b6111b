/*
 * Fetches a TitlesList for a type and page through DataManager.fetchWnTitles and shows it on a
 * WanNengTitleView. initialize must run before loadTitles, and a view must be attached before the
 * response comes back. The request runs on an IO thread and reports on the main thread. onNext
 * saves titles, onCompleted hands them to showTitlesList, and onError shows a fixed message.
 */
package com.gq.qihuoopen.fragment.presenter;

import android.content.Context;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.fragment.model.TitlesList;
import com.gq.qihuoopen.fragment.view.WanNengTitleView;
import com.gq.qihuoopen.login.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WanNengTitlePresenter {
    private WanNengTitleView view;
    private CompositeSubscription subscriptions;
    private DataManager dataManager;
    private Context context;
    /**
     * Holds the last TitlesList from onNext across calls, so with several loads in flight each
     * completion shows whichever arrived last.
     */
    private TitlesList titles;

    public WanNengTitlePresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void loadTitles(int type, int page) {
        subscriptions.add(dataManager.fetchWnTitles(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TitlesList>() {

                    @Override
                    public void onNext(TitlesList t) {
                        titles = t;
                    }

                    @Override
                    public void onCompleted() {
                        if (titles != null) {
                            view.showTitlesList(titles);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("请求失败");
                    }
                })
        );
    }

    public void attachView(View v) {
        view=(WanNengTitleView)v;
    }

    /**
     * 取消未完成的请求，页面销毁后不再回调视图
     */
    public void detachView() {
        if (subscriptions != null) {
            // Once unsubscribed, the composite cancels anything added later, so loads only work
            // again after initialize creates a new one.
            subscriptions.unsubscribe();
        }
    }
}
