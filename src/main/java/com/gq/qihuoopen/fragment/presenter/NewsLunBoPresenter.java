/*
 * Loads carousel images as a FindInfPic through DataManager.fetchNewsCarousel and hands them to a
 * NewsLunBoView. The order is initialize, attachView, loadPictures, detachView, since loadPictures
 * uses the subscriptions and dataManager that initialize creates. Results arrive on the main
 * thread, and the view is updated from onCompleted only after a successful finish.
 */
package com.gq.qihuoopen.fragment.presenter;

import android.content.Context;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.fragment.model.FindInfPic;
import com.gq.qihuoopen.fragment.view.NewsLunBoView;
import com.gq.qihuoopen.login.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewsLunBoPresenter {
    private NewsLunBoView view;
    private Context context;
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    /**
     * Written in onNext and read in onCompleted, and it is not reset between calls.
     */
    private FindInfPic picture;

    public NewsLunBoPresenter(Context context) {
        this.context = context;
    }

    public void initialize(){
        dataManager=new DataManager(context);
        subscriptions=new CompositeSubscription();
    }

    public void attachView(View v){
        view=(NewsLunBoView)v;
    }

    /**
     * 取消未完成的请求，页面销毁后不再回调视图
     */
    public void detachView() {
        if (subscriptions != null) {
            // The null check covers a detachView call made without a prior initialize.
            subscriptions.unsubscribe();
        }
    }

    public void loadPictures(){
        subscriptions.add(dataManager.fetchNewsCarousel()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<FindInfPic>() {
            @Override
            public void onNext(FindInfPic p) {
                picture=p;
            }

            @Override
            public void onCompleted() {
                if (picture!=null){
                    view.showFindPics(picture);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is ignored, and only a fixed message reaches the view.
                view.showError("请求失败");
            }
        })
        );
    }
}
