/*
 * Loads one page of GoldList through DataManager.fetchGoldTitles and shows it on a GoldTitleView.
 * initialize must run before loadList, and attachView must run before a reply arrives. The request
 * is subscribed on the IO scheduler and observed on the main thread. onNext keeps the item in
 * list, onCompleted passes it to showGoldList, and onError sends a fixed failure message instead,
 * while detachView unsubscribes every pending request at once.
 */
package com.gq.qihuoopen.fragment.presenter;

import android.content.Context;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.fragment.model.GoldList;
import com.gq.qihuoopen.fragment.view.GoldTitleView;
import com.gq.qihuoopen.login.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GoldTitlePresenter {
    private GoldTitleView view;
    private CompositeSubscription subscriptions;
    private DataManager dataManager;
    private Context context;
    private GoldList list;

    public GoldTitlePresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void loadList(int page) {
        subscriptions.add(dataManager.fetchGoldTitles(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoldList>() {
                    @Override
                    public void onNext(GoldList l) {
                        // Only the last item is kept if the Observable emits more than one before
                        // completing.
                        list = l;
                    }

                    @Override
                    public void onCompleted() {
                        if (list != null) {
                            view.showGoldList(list);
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
        // Casts without a check, so an argument that is not a GoldTitleView throws
        // ClassCastException.
        view=(GoldTitleView)v;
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
