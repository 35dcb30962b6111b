/*
 * Fetches one page of QihuoList via DataManager.fetchQihuoTitles and shows it on a QihuoTitleView.
 * The constructor only keeps the Context. initialize creates the DataManager and
 * CompositeSubscription, and attachView supplies the view, and both must happen before loadList.
 * The stream runs on an IO thread and reports to the main thread, where onNext saves the list and
 * onCompleted displays it.
 */
package com.gq.qihuoopen.fragment.presenter;

import android.content.Context;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.fragment.model.QihuoList;
import com.gq.qihuoopen.fragment.view.QihuoTitleView;
import com.gq.qihuoopen.login.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class QihuoTitlePresenter {
    private CompositeSubscription subscriptions;
    private QihuoTitleView view;
    private Context context;
    private DataManager dataManager;
    private QihuoList list;

    public QihuoTitlePresenter(Context context) {
        this.context = context;
    }


    public void initialize() {
        dataManager = new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void loadList(int page) {
        // Every call adds to the same CompositeSubscription, so detachView later cancels all
        // requests started since initialize.
        subscriptions.add(dataManager.fetchQihuoTitles(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QihuoList>() {
                    @Override
                    public void onNext(QihuoList l) {
                        list = l;
                    }

                    @Override
                    public void onCompleted() {
                        if (list != null) {
                            view.showQihuoList(list);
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
        // Throws ClassCastException if v is not a QihuoTitleView.
        view=(QihuoTitleView)v;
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
