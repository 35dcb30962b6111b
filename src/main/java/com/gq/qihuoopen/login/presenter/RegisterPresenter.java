/*
 * Runs the registration request with account, code and password, following the same sequence as
 * the login presenter. init must come before register. The request runs on the IO scheduler, and
 * results arrive on the main thread. The emitted LoginReg is stored in a field and shown through
 * the attached RegisterView only on completion, and any error becomes a fixed message.
 */
package com.gq.qihuoopen.login.presenter;

import android.content.Context;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.login.model.LoginReg;
import com.gq.qihuoopen.login.view.RegisterView;
import com.gq.qihuoopen.login.view.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RegisterPresenter  {

	private RegisterView registerView;
	private CompositeSubscription subscriptions;
	private LoginReg loginReg;	//存放注册返回值信息
	private Context context;
	private DataManager dataManager;

	public RegisterPresenter(Context context) {
		this.context = context;
	}
	public void init() {
		dataManager =new DataManager(context);
		subscriptions = new CompositeSubscription();
	}

	public void attachView(View view) {
		// Unchecked cast, so attaching a view of another type throws ClassCastException.
		registerView = (RegisterView) view;
	}

	/**
	 * 取消未完成的请求，页面销毁后不再回调视图
	 */
	public void detachView() {
		if (subscriptions != null) {
			subscriptions.unsubscribe();
		}
	}

	public void register(String account, String code, String password) {
		Subscription registerSubscription = dataManager.register(account,code,password)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<LoginReg>() {
					@Override
					public void onNext(LoginReg loginReg) {
						// The qualified name is needed because the parameter shadows the
						// presenter's field of the same name.
						RegisterPresenter.this.loginReg = loginReg;
					}

					@Override
					public void onCompleted() {
						// Reads the field, not a parameter, so it holds whatever the last onNext
						// stored.
						if (loginReg != null) {
							registerView.showRegisterResult(loginReg);
						}
					}

					@Override
					public void onError(Throwable e) {
						registerView.showError("请求失败");
					}
				});
		// Added to the composite so detachView cancels it. Once detachView has run, a newly added
		// subscription is cancelled at once.
		subscriptions.add(registerSubscription);
	}
}
