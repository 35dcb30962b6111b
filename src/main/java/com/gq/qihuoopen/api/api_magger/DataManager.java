/*
 * Wraps a Retrofit-generated client for the server's endpoints and exposes one method per
 * endpoint, each returning an RxJava Observable of the parsed model. The constructor builds
 * Retrofit with a Gson converter and an RxJava call adapter, then creates the ApiService proxy
 * that every public method delegates to. The base URL comes from the system property qihuo.server
 * when it is set, and from the built-in default otherwise. No request is sent until a caller
 * subscribes to the returned Observable.
 */
package com.gq.qihuoopen.api.api_magger;

import android.content.Context;

import com.gq.qihuoopen.fragment.model.BaiYinList;
import com.gq.qihuoopen.fragment.model.FindInfPic;
import com.gq.qihuoopen.fragment.model.GoldList;
import com.gq.qihuoopen.fragment.model.HotList;
import com.gq.qihuoopen.fragment.model.InformationPicture;
import com.gq.qihuoopen.fragment.model.QihuoList;
import com.gq.qihuoopen.fragment.model.TheNewsMsg;
import com.gq.qihuoopen.fragment.model.TitlesList;
import com.gq.qihuoopen.fragment.model.Yiwen;
import com.gq.qihuoopen.login.model.AppId;
import com.gq.qihuoopen.login.model.LoginReg;
import com.gq.qihuoopen.login.model.PhoneCode;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 网络数据管理：每个方法对应服务器的一个接口，返回的Observable由订阅器订阅。
 * 服务器地址取系统属性qihuo.server（以/结尾），没有时用正式服务器。
 */
public class DataManager {

    private static final String BASE_URL = "http://203.0.113.10/";

    private ApiService apiService;

    /**
     * context可以为null，接口请求不需要它
     */
    public DataManager(Context context) {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException if the URL can't be parsed or
        // if its path doesn't end in '/'. A bad qihuo.server value therefore fails here, at
        // construction, rather than on the first request.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("qihuo.server", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // create returns a dynamic proxy for the interface, and each call on it builds a request
        // from that method's annotations.
        apiService = retrofit.create(ApiService.class);
    }

    public Observable<LoginReg> login(String phone, String password) {
        return apiService.login(phone, password);
    }

    /**
     * 参数顺序与登录页一致：手机号、验证码、密码
     */
    public Observable<LoginReg> register(String phone, String code, String password) {
        // All three parameters are Strings, so swapping arguments at a call site compiles without
        // error and sends the wrong fields.
        return apiService.register(phone, code, password);
    }

    public Observable<PhoneCode> fetchSmsCode(String phone) {
        return apiService.sms(phone);
    }

    public Observable<AppId> getAppId(String appid) {
        return apiService.appId(appid);
    }

    public Observable<BaiYinList> fetchBaiyinTitles(int page) {
        return apiService.silverList(page);
    }

    public Observable<GoldList> fetchGoldTitles(int page) {
        return apiService.goldList(page);
    }

    public Observable<HotList> fetchHotTitles(int page) {
        return apiService.hotList(page);
    }

    /**
     * @param url 热门文章的地址
     */
    public Observable<TheNewsMsg> fetchHotMsg(String url) {
        // The url is passed as a query parameter, not as the request path, so Retrofit URL-encodes
        // it into the query string.
        return apiService.hotArticle(url);
    }

    /**
     * @param page 0为第一页，之后为上一页返回的data.id
     */
    public Observable<TitlesList> fetchTitles(int type, int page) {
        // type selects the category; the precious-metals list, for example, passes 2 with page 0
        // on its first request.
        return apiService.picks(type, page);
    }

    public Observable<InformationPicture> fetchCarousel() {
        return apiService.carousel();
    }

    public Observable<FindInfPic> fetchNewsCarousel() {
        return apiService.newsCarousel();
    }

    public Observable<QihuoList> fetchQihuoTitles(int page) {
        return apiService.analysisList(page);
    }

    public Observable<TheNewsMsg> fetchQihuoMsg(String url, int type) {
        // This uses the same TheNewsMsg model as the hot and news article endpoints, so all three
        // detail calls yield article HTML in data.
        return apiService.analysisArticle(url, type);
    }

    public Observable<TheNewsMsg> fetchWnMsg(String id) {
        return apiService.newsArticle(id);
    }

    /**
     * @param page 0为第一页，之后为上一页返回的data.id
     */
    public Observable<TitlesList> fetchWnTitles(int type, int page) {
        return apiService.newsTitles(type, page);
    }

    public Observable<Yiwen> fetchYiwen() {
        return apiService.yiwen();
    }

    interface ApiService {

        /**
         * This is a form-encoded POST, so phone and password travel in the request body rather
         * than in the URL.
         */
        @FormUrlEncoded
        @POST("index.php/home/api/login")
        Observable<LoginReg> login(@Field("phone") String phone, @Field("password") String password);

        @FormUrlEncoded
        @POST("index.php/home/api/register")
        Observable<LoginReg> register(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

        @FormUrlEncoded
        @POST("index.php/home/api/sms")
        Observable<PhoneCode> sms(@Field("phone") String phone);

        @GET("index.php/home/api/app_id")
        Observable<AppId> appId(@Query("appid") String appid);

        @GET("index.php/home/api/silver_list")
        Observable<BaiYinList> silverList(@Query("page") int page);

        @GET("index.php/home/api/gold_list")
        Observable<GoldList> goldList(@Query("page") int page);

        @GET("index.php/home/api/hot_list")
        Observable<HotList> hotList(@Query("page") int page);

        @GET("index.php/home/api/hot_article")
        Observable<TheNewsMsg> hotArticle(@Query("url") String url);

        /**
         * Both ints are appended as query parameters; type 2 with page 0, for example, becomes
         * ?type=2&page=0.
         */
        @GET("index.php/home/api/picks")
        Observable<TitlesList> picks(@Query("type") int type, @Query("page") int page);

        @GET("index.php/home/api/carousel")
        Observable<InformationPicture> carousel();

        @GET("index.php/home/api/news_carousel")
        Observable<FindInfPic> newsCarousel();

        @GET("index.php/home/api/analysis_list")
        Observable<QihuoList> analysisList(@Query("page") int page);

        @GET("index.php/home/api/analysis_article")
        Observable<TheNewsMsg> analysisArticle(@Query("url") String url, @Query("type") int type);

        @GET("index.php/home/api/news_article")
        Observable<TheNewsMsg> newsArticle(@Query("id") String id);

        @GET("index.php/home/api/news_titles")
        Observable<TitlesList> newsTitles(@Query("type") int type, @Query("page") int page);

        @GET("index.php/home/api/yiwen")
        Observable<Yiwen> yiwen();
    }
}
