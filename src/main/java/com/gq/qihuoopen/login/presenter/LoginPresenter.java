/*
 * Drives the login screen. After construction, init must run before login, because login uses the
 * DataManager and CompositeSubscription that init creates. login runs the request on the IO
 * scheduler, delivers results on the Android main thread, keeps the last emitted LoginReg, and
 * passes it to the attached LoginView only when the stream completes.
 */
package com.gq.qihuoopen.login.presenter;

import android.content.Context;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.login.model.LoginReg;
import com.gq.qihuoopen.login.view.LoginView;
import com.gq.qihuoopen.login.view.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter  {

	private LoginView loginView;
	private CompositeSubscription subscriptions;
	private LoginReg loginReg;	//存放登录返回值信息
	private Context context;
	private DataManager dataManager;

	public LoginPresenter(Context context) {
		this.context = context;
	}
	public void init() {
		dataManager =new DataManager(context);
		subscriptions = new CompositeSubscription();
	}

	public void attachView(View view) {
		// Unchecked cast, so a View that is not a LoginView throws ClassCastException here.
		loginView = (LoginView) view;
	}

	/**
	 * 取消未完成的请求，页面销毁后不再回调视图
	 */
	public void detachView() {
		if (subscriptions != null) {
			// After this, RxJava unsubscribes anything later added to the same composite
			// immediately, so a reused presenter needs init again.
			subscriptions.unsubscribe();
		}
	}

	public void login(String account, String password) {
		Subscription loginSubscription = dataManager.login(account,password)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<LoginReg>() {
					@Override
					public void onNext(LoginReg regLogin) {
						loginReg = regLogin;
					}
					@Override
					public void onCompleted() {
						// Completion without any emission leaves the view untouched.
						if (loginReg != null) {
							loginView.showLoginResult(loginReg);
						}
					}
					@Override
					public void onError(Throwable e) {
						loginView.showError("请求失败");
					}
				});
		// Tracked so detachView can cancel it if the page goes away first.
		subscriptions.add(loginSubscription);
	}
}
